// Stand-in for libGDX 3D particles Influencer (read by the game's JSON effect loader; only its type is used).
package w3;

public abstract class a_2 {
}
