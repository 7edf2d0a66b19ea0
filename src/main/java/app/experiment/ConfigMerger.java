/*
 * Copies into a configuration builder each variant from the old config whose id the builder lacks,
 * then marks the built config as merged.
 */
package app.experiment;

import java.util.Collections;
import java.util.Map;

import config.ExperimentConfig;
import config.Variant;


public final class ConfigMerger {
    public static final void mergeVariants(ExperimentConfig.Builder configBuilder, ExperimentConfig oldConfig) {
        for (Map.Entry entry : Collections.unmodifiableMap(oldConfig.variants).entrySet()) {
            Long variantId = (Long) entry.getKey();
            Variant oldVariant = (Variant) entry.getValue();
            // Ids already present in the builder keep the builder's variant, and the old one is
            // dropped. Example: the builder has id 1 and the old config has ids 1 and 2, so only 2
            // is copied.
            if ((Variant) Collections.unmodifiableMap(Collections.unmodifiableMap(((ExperimentConfig) configBuilder.b).variants)).get(variantId) == null) {
                // Variants carried over from the old config are tagged with flag 3
                if (!oldVariant.flags.contains(3)) {
                    // A variant lacking flag 3 is rebuilt through its builder with the flag added,
                    // and that copy is stored.
                    u7.l_2.a_2 variantBuilder = (Variant.Builder) oldVariant.w();
                    variantBuilder.m();
                    Variant variant = (Variant) variantBuilder.b;
                    Variant defaultVariant = Variant.DEFAULT_INSTANCE;
                    u7.n_2.c_2 flags = variant.flags;
                    if (!((u7.c_2) flags).a) {
                        variant.flags = u7.l_2.p(flags);
                    }
                    ((u7.m_2) variant.flags).d(3);
                    oldVariant = (Variant) variantBuilder.k();
                }
                configBuilder.putVariant(variantId, oldVariant);
            }
        }
        // The builder's config is marked merged even when no variant was copied.
        configBuilder.m();
        ((ExperimentConfig) configBuilder.b).merged = true;
    }
}
