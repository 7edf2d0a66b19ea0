/*
 * Matches a rule when the configured age reaches the rule's delay, where the delay is never
 * counted as less than 5000 ms.
 */
package app.ui;

import app.proto.Rule;

public final class MinAgeCondition implements RuleManager.Matcher {
    public final long minAgeMillis;

    public MinAgeCondition(long minAgeMillis) {
        this.minAgeMillis = minAgeMillis;
    }

    @Override
    public final boolean accepts(Rule offer) {
        Rule.Delay time;
        if (offer.conditionCase == 2) {
            time = (Rule.Delay) offer.condition;
        } else {
            time = Rule.Delay.DEFAULT_INSTANCE;
        }
        // Example: a delay value e of 2000 needs an age of at least 5000. A rule without a delay
        // condition uses the default delay, which this floor also lifts to at least 5000.
        long minTime = Math.max(time.e, 5000L);
        return minAgeMillis >= minTime;
    }
}
