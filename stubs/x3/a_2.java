// Stand-in for libGDX 3D particles ParticleControllerRenderer (read by the game's JSON effect loader; only its type is used).
package x3;

public abstract class a_2<D, T> {
}
