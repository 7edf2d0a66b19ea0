// Stand-in for libGDX 3D particles Emitter (read by the game's JSON effect loader; only its type is used).
package v3;

public abstract class a_2 {
}
