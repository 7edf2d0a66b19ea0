// Stand-in for a libGDX scene2d utility task base (j() = run).
package h4;

public abstract class e_2 {
    public abstract void j();
}
