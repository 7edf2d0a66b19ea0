package app.ui;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for registering lifecycle listeners for activities. This class is used to pass lifecycle
 * events to listeners registered through {@link #register}. The listeners are associated with the
 * given activity and events will get stopped being passed through when the activity is destroyed.
 */
public final class ActivityLifecycleRegistry {
  /**
   * Created on the first register call, together with the single ActivityTracker hooked into the
   * application.
   */
  public static ActivityLifecycleRegistry instance;
  // We use weak hash maps here so that the listeners will be GCed with the
  // activity
  public final WeakHashMap<Activity, Set<LifecycleListener>> lifecycleListeners =
      new WeakHashMap<>();

  /**
   * Registers a lifecycle listener to receive callbacks for the given activity. The
   * listener will not receive further events when the activity is destroyed.
   */
  public static void register(Activity activity,
                              LifecycleListener listener) {
    // With no activity there is nothing to tie the listener to, so it is only warned about and
    // dropped.
    if (activity == null) {
      Log.w("AppBrain", "Activity not found from Context, couldn't register lifecycle listener. "
          + "Mediated ads may not work optimally.");
      return;
    }
    // Callbacks are registered on the application only once, when the registry is first created.
    if (instance == null) {
      instance = new ActivityLifecycleRegistry();
      Application application = activity.getApplication();
      application.registerActivityLifecycleCallbacks(new ActivityTracker(instance));
    }
    // If the activity is destroyed, don't bother registering it.
    if (activity.isDestroyed()) {
      return;
    }
    Map<Activity, Set<LifecycleListener>> lifecycleListeners = instance.lifecycleListeners;
    Set<LifecycleListener> listeners = lifecycleListeners.get(activity);
    if (listeners == null) {
      listeners = new HashSet<>();
      lifecycleListeners.put(activity, listeners);
    }
    // The set makes registering the same listener twice a no-op.
    listeners.add(listener);
  }

  /**
   * Unregisters a {@link LifecycleListener} so it no longer will receive callbacks.
   */
  public static void unregister(LifecycleListener listener) {
    // Nothing has been registered yet, so there is nothing to remove.
    if (instance == null) {
      return;
    }
    // Listeners are stored without their activity, so the listener is removed from every
    // activity's set.
    for (Set<LifecycleListener> listeners : instance.lifecycleListeners.values()) {
      listeners.remove(listener);
    }
  }

  /**
   * Listener for activity lifecycle events.
   */
  public interface LifecycleListener {
    void onResume();

    void onDestroy();

    void onPause();
  }
}
