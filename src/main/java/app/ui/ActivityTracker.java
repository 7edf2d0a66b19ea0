/*
 * Forwards activity resume, pause and destroy callbacks to the listeners that
 * ActivityLifecycleRegistry keeps per activity in its shared lifecycleListeners map. Resume and
 * pause look up the activity and call each of its listeners from a snapshot list. Destroy removes
 * the activity's entry first, so later events for it reach no listener. Created, started, stopped
 * and save-state events are ignored.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.ActivityLifecycleRegistry.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * An activity lifecycle callback that gives event to listeners relevant for ad networks. This is
 * needed to give events from all activities to our listeners.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * The registry whose map is read on every callback; the registry creates this tracker once, when
   * the registry itself is first created.
   */
  public final ActivityLifecycleRegistry registry;

  public ActivityTracker(ActivityLifecycleRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // The set is copied into a list before any listener runs, so a listener that registers or
    // unregisters inside onResume does not change the set the loop is walking.
    Set<LifecycleListener> listeners = registry.lifecycleListeners.get(activity);
    List<LifecycleListener> listenersClone;
    if (listeners == null) {
      listenersClone = Collections.emptyList();
    } else {
      listenersClone = new ArrayList<>(listeners);
    }
    for (LifecycleListener listener : listenersClone) {
      listener.onResume();
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // The same snapshot as in onActivityResumed, taken here for pause.
    Set<LifecycleListener> listeners = registry.lifecycleListeners.get(activity);
    List<LifecycleListener> listenersClone;
    if (listeners == null) {
      listenersClone = Collections.emptyList();
    } else {
      listenersClone = new ArrayList<>(listeners);
    }
    for (LifecycleListener listener : listenersClone) {
      listener.onPause();
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // remove both fetches the listeners and drops the entry, so a null result means nothing was
    // registered for this activity.
    Set<LifecycleListener> listeners = registry.lifecycleListeners.remove(activity);
    if (listeners != null) {
      for (LifecycleListener listener : listeners) {
        listener.onDestroy();
      }
    }
  }
}
