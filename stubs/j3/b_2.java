// Stand-in for libGDX Sound: the file must exist; f(volume) = play does nothing audible.
package j3;

public class b_2 implements i4.f_2 {
    public final m3.a_2 file;
    private long lastId;

    public b_2(m3.a_2 file) {
        if (!file.b()) {
            throw new i4.i("Couldn't load sound: " + file.h());
        }
        this.file = file;
    }

    /** play(volume): returns the play id */
    public long f(float volume) {
        return ++lastId;
    }

    /** dispose */
    public void a() {
    }
}
