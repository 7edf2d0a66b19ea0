// Stand-in for an R8-named class in androidx.lifecycle that the game uses as a Runnable run after its assets load (type only here).
package androidx.lifecycle;

public abstract class s_2 implements Runnable {
}
