// Stands in for the AppBrain SDK's mediation network selector: hands out a config's networks one at a time, each pick weighted by the config's weights.
package mediation;

import java.util.ArrayList;
import java.util.Random;

import app.message.BoosterCatalog;
import app.message.MediationConfig;

public final class ResponseQueue {
    private final ArrayList<BoosterCatalog> entries = new ArrayList<>();
    private final ArrayList<Float> weights = new ArrayList<>();
    private final Random random = new Random();

    /** Queues every network of the config; a network without a weight counts as weight 1. */
    public void add(MediationConfig config) {
        for (int i = 0; i < config.networks.size(); i++) {
            entries.add(config.networks.get(i));
            weights.add(i < config.weights.size() ? config.weights.get(i) : 1f);
        }
    }

    /** The next network to try, or null when all were handed out. */
    public BoosterCatalog next() {
        if (entries.isEmpty()) {
            return null;
        }
        float total = 0f;
        for (float w : weights) {
            total += Math.max(w, 0f);
        }
        int index = 0;
        if (total > 0f) {
            float pick = random.nextFloat() * total;
            for (int i = 0; i < weights.size(); i++) {
                pick -= Math.max(weights.get(i), 0f);
                if (pick < 0f) {
                    index = i;
                    break;
                }
            }
        }
        weights.remove(index);
        return entries.remove(index);
    }
}
