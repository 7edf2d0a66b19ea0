package particle.config;

import i4.n_2;
import i4.p_2;

import particles.loading.AbstractParticleLoader;

/**
 * Reads the minimum and maximum particle counts from the parameters.
 */
public abstract class ParticleCountConfig extends AbstractParticleLoader {
    /**
     * Resolves minParticleCount and then maxParticleCount as int values through the reductor.
     */
    @Override
    public final void d(n_2 reductor, p_2 params) {
        reductor.g(int.class, null, params.k("minParticleCount")).intValue();
        reductor.g(int.class, null, params.k("maxParticleCount")).intValue();
    }
}
