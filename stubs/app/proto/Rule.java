// Stands in for the AppBrain SDK's app-alert rule message (its trigger and one condition; case 2 is a delay, case 7 an activity condition). Rules arrive with the SDK's settings from its server; nothing here parses them.
package app.proto;

public final class Rule {
    public int trigger;
    /** Which condition the oneof holds; 2 = Delay, 7 = ActivityCondition. */
    public int conditionCase;
    public Object condition;

    /** Applies once e ms have passed (since the user's last visit, for the activity trigger). */
    public static final class Delay {
        public static final Delay DEFAULT_INSTANCE = new Delay(0L);

        public final long e;

        public Delay(long e) {
            this.e = e;
        }
    }

    /** Matches activities whose class name matches activityPattern, with the given flag. */
    public static final class ActivityCondition {
        public static final ActivityCondition DEFAULT_INSTANCE = new ActivityCondition(false, "");

        public final boolean flag;
        public final String activityPattern;

        public ActivityCondition(boolean flag, String activityPattern) {
            this.flag = flag;
            this.activityPattern = activityPattern;
        }
    }
}
