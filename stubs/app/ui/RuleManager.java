// Stands in for the AppBrain SDK's app-alert rule engine: the rules from the SDK's settings (none without its server) are checked against a trigger; matches are logged and kept.
package app.ui;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.proto.Rule;

public final class RuleManager {
    public static final class Holder {
        public static final RuleManager INSTANCE = new RuleManager();
    }

    /** Decides whether a rule applies. */
    public interface Matcher {
        boolean accepts(Rule rule);
    }

    public final List<Rule> rules = new ArrayList<>();
    public final List<Rule> matched = new ArrayList<>();

    public synchronized void applyRules(Activity activity, int trigger, Matcher matcher) {
        for (Rule rule : rules) {
            if (rule.trigger == trigger && matcher.accepts(rule)) {
                matched.add(rule);
                Log.println(Log.DEBUG, "AppBrain", "Rule matched for " + activity.getClass().getName());
            }
        }
    }
}
