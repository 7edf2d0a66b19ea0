// Stand-in for libGDX ParticleEffectLoader; only its parameter a_2 (k = atlas file) is used.
package h3;

public class h_2 {
    /** ParticleEffectParameter */
    public static class a_2 extends b8.a_2 {
        /** atlasFile */
        public String k;
    }
}
