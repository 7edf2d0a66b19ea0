// Stands in for the AppBrain SDK's ad keyword store (the keywords the app set for ad requests; none unless set).
package keywords;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public enum KeywordStore {
    INSTANCE;

    public final AtomicReference<Set<String>> keywords = new AtomicReference<Set<String>>();
}
