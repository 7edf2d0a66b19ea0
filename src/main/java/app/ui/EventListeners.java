/*
 * Registry that maps integer ids to InterstitialListener callbacks and turns ScreenEvent values
 * into listener calls. register returns an id at once but stores the entry through a task posted
 * with postToMain. dispatchEvent also posts, so the SparseArray is only read and written inside
 * those posted runnables. Each entry keeps created and clicked flags, so the load and click
 * callbacks fire at most once. A failure or dismiss event removes the entry, and later events for
 * that id are only logged.
 */
package app.ui;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import app.config.InterstitialListener;
import app.core2.Log2;
import app.core2.ThreadUtils;

public final class EventListeners {
    public static final SparseArray<ListenerEntry> listeners = new SparseArray<>();
    public static final AtomicInteger nextId = new AtomicInteger();

    public static int register(final InterstitialListener listener) {
        if (listener == null) return -1;
        // -1 means "no listener", so never hand it out
        int andIncrement;
        // After the counter wraps past Integer.MAX_VALUE it eventually reaches -1, and the loop
        // skips that value. The first id handed out is 1.
        do {
            andIncrement = nextId.incrementAndGet();
        } while (andIncrement == -1);

        final int id = andIncrement;
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public final void run() {
                listeners.put(id, new ListenerEntry(listener));
            }
        });
        return id;
    }

    public static void dispatchEvent(final int id, final ScreenEvent event) {
        if (id == -1) return;

        ThreadUtils.postToMain(new Runnable() {
            @Override
            public final void run() {
                ListenerEntry listenerEntry = listeners.get(id);
                // This happens when an event arrives after its entry was removed, or for an id
                // whose entry was never stored.
                if (listenerEntry == null) {
                    Log2.logDebugMessage("Event listener ID unknown: " + event + " id " + id);
                    return;
                }

                InterstitialListener listener = listenerEntry.listener;
                try {
                    // The cases follow ScreenEvent ordinals (0 CREATED, 1 CREATION_FAILED, 2
                    // DISMISSED, 3 AD_CLICKED), so reordering the enum changes which callback
                    // runs.
                    switch (event.ordinal()) {
                        case 0:
                            if (!listenerEntry.created) {
                                listenerEntry.created = true;
                                listener.onLoad();
                                break;
                            } else {
                                break;
                            }
                        case 1:
                            // A failure before CREATED is reported through onError, and one after
                            // CREATED is reported as a close. The finally block removes the entry
                            // even if the callback throws.
                            try {
                                if (listenerEntry.created) {
                                    listener.onClose(listenerEntry.clicked);
                                } else {
                                    listener.onError(InterstitialListener.AdError.ERROR);
                                }
                            } finally {
                                listeners.remove(id);
                            }
                            break;
                        case 2:
                            try {
                                listener.onClose(listenerEntry.clicked);
                            } finally {
                                listeners.remove(id);
                            }
                            break;
                        case 3:
                            if (!listenerEntry.clicked) {
                                listenerEntry.clicked = true;
                                listener.onClick();
                                break;
                            } else {
                                break;
                            }
                    }
                } catch (Throwable throwable) {
                    // Listener exceptions are printed and swallowed, so they never leave the
                    // posted runnable.
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static final class ListenerEntry {
        public final InterstitialListener listener;
        public boolean created;
        public boolean clicked;

        public ListenerEntry(InterstitialListener interstitialListener2) {
            this.listener = interstitialListener2;
        }
    }

    public enum ScreenEvent {
        CREATED,
        CREATION_FAILED,
        DISMISSED,
        AD_CLICKED;

    }
}
