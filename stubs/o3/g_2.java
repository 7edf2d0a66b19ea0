// Stand-in for libGDX ParticleEffectPool: copies of one effect, handed out by d() (obtain) and taken back by a_2.free().
package o3;

import java.util.ArrayList;

public class g_2 {
    /** PooledEffect */
    public class a_2 extends f_2 {
        a_2(f_2 effect) {
            super(effect);
        }

        public void free() {
            g_2.this.free(this);
        }
    }

    public final f_2 effect;
    public final ArrayList<a_2> freeObjects = new ArrayList<a_2>();
    public final int max;

    public g_2(f_2 effect) {
        this(effect, 16, Integer.MAX_VALUE);
    }

    public g_2(f_2 effect, int initialCapacity, int max) {
        this.effect = effect;
        this.max = max;
    }

    /** obtain: a free copy, reset, or a new one */
    public a_2 d() {
        a_2 pooled = freeObjects.isEmpty() ? new a_2(effect) : freeObjects.remove(freeObjects.size() - 1);
        pooled.reset();
        return pooled;
    }

    /** free */
    public void free(a_2 pooled) {
        if (pooled == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        if (freeObjects.size() < max) {
            freeObjects.add(pooled);
        }
    }
}
