package app.ui;

import android.app.Activity;

import app.proto.Rule;

/**
 * Holds a flag and a matcher of rules against an activity class.
 */
public final class ActivityFilter {
	public boolean enabled;

	public static final class ActivityMatcher implements RuleManager.Matcher {
		public final String className;
		public final boolean result;

		public ActivityMatcher(Activity activity, boolean result) {
			// The runtime class's fully qualified name, so a subclass is matched by its own name.
			this.className = activity.getClass().getName();
			this.result = result;
		}

		@Override
		public final boolean accepts(Rule scriptResult) {
			// Only condition case 7 carries an activity condition. Other cases use the default
			// instance, whose flag and pattern then decide.
			int conditionCase = scriptResult.conditionCase;
			Rule.ActivityCondition acceptNavigation =
					conditionCase == 7
							? (Rule.ActivityCondition) scriptResult.condition
							: Rule.ActivityCondition.DEFAULT_INSTANCE;
			if (this.result != acceptNavigation.flag) {
				return false;
			}
			// matches() needs the whole class name to match the pattern. A malformed pattern
			// throws.
			acceptNavigation =
					conditionCase == 7
							? (Rule.ActivityCondition) scriptResult.condition
							: Rule.ActivityCondition.DEFAULT_INSTANCE;
			// The condition holds a regular expression for the class name.
			return this.className.matches(acceptNavigation.activityPattern);
		}
	}
}
