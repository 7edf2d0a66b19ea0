package particle.config;

import i4.CoordinateMapper;
import i4.OptionsScreen;

import particles.loading.AbstractParticleLoader;

/**
 * Reads the minimum and maximum particle counts from the parameters.
 */
public abstract class ParticleCountConfig extends AbstractParticleLoader {
    /**
     * Resolves minParticleCount and then maxParticleCount as int values through the reductor.
     */
    @Override
    public final void configure(OptionsScreen reductor, CoordinateMapper params) {
        reductor.resolve(int.class, null, params.getParam("minParticleCount")).intValue();
        reductor.resolve(int.class, null, params.getParam("maxParticleCount")).intValue();
    }
}
