// Stand-in for libGDX IntAction (i = start, j = end, k = value).
package f4;

public class e_2 extends s_2 {
    public int i, j, k;

    public e_2() {
        i = 0;
        j = 1;
    }

    public e_2(int start, int end) {
        i = start;
        j = end;
    }

    @Override
    public void e() {
        k = i;
    }

    @Override
    public void f(float percent) {
        k = percent == 0 ? i : percent == 1 ? j : (int) (i + (j - i) * percent);
    }
}
