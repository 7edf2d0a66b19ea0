/*
 * Runnable that gets the shared ObserverRegistry, creating it lazily under the class lock, and
 * walks its observers. It calls only getClass on each one, which throws if an entry is null.
 */
package ads;

import app.level.ObserverRegistry;
import i4.a_2;
import com.zalnonex.match.MainActivityWithAds;

public final class ListenerNotifier implements Runnable {
    @Override
    public final void run() {
        int id = MainActivityWithAds.DEFAULT_FLAG;
        ObserverRegistry registry;
        synchronized (ObserverRegistry.class) {
            if (ObserverRegistry.instance == null) {
                ObserverRegistry.instance = new ObserverRegistry();
            }
            registry = ObserverRegistry.instance;
        }
        a_2.b_2<ObserverRegistry.Observer> iterator = registry.observers.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }
}
