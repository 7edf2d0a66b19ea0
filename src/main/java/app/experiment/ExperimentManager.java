/*
 * Process-wide hub that forwards each path, property and event call to every listener in the
 * shared set. onProperty also records the latest value for each key. onPath and onEvent first call
 * ensureStarted, which on its first call queues a StartupTask on the SDK's main-thread task queue
 * and starts the event tracker. Dispatch always iterates a copy of the listener set.
 */
package app.experiment;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.core2.SdkPrefs;

import app.ui.StartupTask;

import collections.CollectionUtils;

import kotlin.Unit;

import tracking.EventTracker;

public final class ExperimentManager implements ExperimentListener {
    public static volatile boolean started;
    public static volatile boolean loaded;
    /** Set once the first-open event was sent (StartupTask). */
    public static volatile boolean firstOpenSent;
    public static final ExperimentManager INSTANCE = new ExperimentManager();

    public static final LinkedHashMap properties = new LinkedHashMap();

    public static final LinkedHashSet listeners = new LinkedHashSet();

    public static void ensureStarted() {
        if (started) {
            return;
        }
        // The flag is set before the startup work, so calls made during that work return at the
        // check above.
        started = true;
        StartupTask startupTask = new StartupTask(1);
        // Kind 0 makes TaskRunnable pass the StartupTask to the dispatcher.
        TaskRunnable startupRunnable = new TaskRunnable(startupTask, 0);
        SdkPrefs prefs = SdkPrefs.INSTANCE;
        prefs.checkInitialized();
        // Run directly when the task could not be scheduled
        if (!SdkPrefs.TaskQueue.tryEnqueue(prefs.mainThreadTasks, startupRunnable)) {
            startupRunnable.run();
        }
        EventTracker.INSTANCE.start();
    }

    public static List snapshotListeners() {
        LinkedHashSet linkedHashSet = listeners;
        List list;
        synchronized (linkedHashSet) {
            // The copy is taken under the lock, so callbacks run without holding it and listeners
            // may change the set during dispatch.
            list = CollectionUtils.toList(linkedHashSet);
        }
        return list;
    }

    @Override
    public final void onPath(String path) {
        ensureStarted();
        for (ExperimentListener experimentListener : (List<ExperimentListener>) snapshotListeners()) {
            experimentListener.onPath(path);
        }
    }

    @Override
    public final void onProperty(String key, String value) {
        Map map = properties;
        synchronized (map) {
            // A repeated key overwrites its value but keeps its original position in the map's
            // order.
            map.put(key, value);
            Unit unit = Unit.INSTANCE;
        }
        // Unlike onPath and onEvent, this path never calls ensureStarted.
        for (ExperimentListener experimentListener : (List<ExperimentListener>) snapshotListeners()) {
            experimentListener.onProperty(key, value);
        }
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        ensureStarted();
        for (ExperimentListener experimentListener : (List<ExperimentListener>) snapshotListeners()) {
            experimentListener.onEvent(bundle, name);
        }
    }
}
