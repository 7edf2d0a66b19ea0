// Stand-in for libGDX scene2d EventListener (a(Event) = handle).
package e4;

public interface d_2 {
    boolean a(c_2 event);
}
