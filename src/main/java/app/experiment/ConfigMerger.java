package app.experiment;

import java.util.Collections;
import java.util.Map;

import config.ExperimentConfig;
import config.Variant;

import messages.GrowableIntList;
import messages.MessageBase;
import messages.MessageFields;
import messages.MutableListBase;

public final class ConfigMerger {
    /**
     * Copies into the builder each old variant whose id the builder lacks, so variants already in
     * the builder win. The config is marked merged even when nothing was copied.
     */
    public static final void mergeVariants(ExperimentConfig.Builder configBuilder, ExperimentConfig oldConfig) {
        for (Map.Entry entry : Collections.unmodifiableMap(oldConfig.variants).entrySet()) {
            Long variantId = (Long) entry.getKey();
            Variant oldVariant = (Variant) entry.getValue();
            if ((Variant) Collections.unmodifiableMap(Collections.unmodifiableMap(((ExperimentConfig) configBuilder.instance).variants)).get(variantId) == null) {
                // Variants carried over from the old config are tagged with flag 3
                if (!oldVariant.flags.contains(3)) {
                    // Only variants that lack flag 3 are rebuilt, so the flag is never added
                    // twice.
                    MessageBase.BuilderBase variantBuilder = (Variant.Builder) oldVariant.toBuilder();
                    variantBuilder.copyOnWrite();
                    Variant variant = (Variant) variantBuilder.instance;
                    Variant defaultVariant = Variant.DEFAULT_INSTANCE;
                    MessageFields.IntSequence flags = variant.flags;
                    // The flags list may be immutable, so it is replaced with a mutable copy
                    // before adding.
                    if (!((MutableListBase) flags).mutable) {
                        variant.flags = MessageBase.mutableCopy(flags);
                    }
                    ((GrowableIntList) variant.flags).addInt(3);
                    oldVariant = (Variant) variantBuilder.build();
                }
                configBuilder.putVariant(variantId, oldVariant);
            }
        }
        configBuilder.copyOnWrite();
        ((ExperimentConfig) configBuilder.instance).merged = true;
    }
}
