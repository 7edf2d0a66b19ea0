/*
 * Keeps settings pushed by the server in two string pref stores, external and internal, and keeps
 * the times of the last updates in the SDK prefs. applyResponse writes an update's records, stamps
 * the times, posts an Evaluator to the main thread, then calls every listener registered through
 * settingsCallback.post on the calling thread. The static getters read the internal store, where
 * values are strings, and fall back to a default when a key is missing or does not parse.
 */
package app.ui;

import java.util.ArrayList;

import app.config.AppHost;
import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;

import app.model.ProtoRecord;
import app.model.ProtoUpdate;

/**
 * Holds the SDK settings received from the server and the times of their last updates.
 */
public final class AppSettings {
    /**
     * Restored from "remsetlut" on construction, changed only by responses with remoteSet, and
     * reported by settingsCallback.getTimeMillis.
     */
    public volatile long lastRemoteSetTime;
    /**
     * Set on every applied response and persisted as "last_rec_prf".
     */
    public volatile long lastRecordTime;

    public interface SettingsListener {
        void onSettingsChanged();
    }

    /**
     * Guarded by its own monitor; applyResponse copies the list under the lock and calls the
     * listeners outside it, so a registration made during a notification pass does not affect that
     * pass.
     */
    public final ArrayList<SettingsListener> listeners = new ArrayList<>();

    public static final class SettingsHolder {
        // This static initializer is executed on first use by the holder pattern, and is therefore thread safe and lazy
        public static final AppSettings instance = new AppSettings(); // initialized only once, on first use
    }

    /**
     * Both times read as 0 when they were never stored.
     */
    public AppSettings() {
        SdkPrefs g = SdkPrefs.INSTANCE;
        lastRemoteSetTime = g.getSdkPrefs().getLong("remsetlut", 0L);
        lastRecordTime = g.getSdkPrefs().getLong("last_rec_prf", 0L);
    }

    /**
     * post wraps each runnable in a SettingsCallbackAdapter and registers it as a listener; the
     * two value getters read the external store, and getValue returns null for a missing key.
     */
    public final AppHost settingsCallback =
            new AppHost() {
                @Override
                public void post(final Runnable settingsListener) {
                    // The listener is run after each applied settings update.
                    final SettingsCallbackAdapter callback = new SettingsCallbackAdapter(settingsListener);
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                }

                @Override
                public long getTimeMillis() {
                    return lastRemoteSetTime;
                }

                @Override
                public String getValue(String key) {
                    return SdkPrefs.PrefsStore.getPrefs(SdkPrefs.INSTANCE.externalPrefs).getString(key, null);
                }

                @Override
                public String getStringValue(String key, String defaultValue) {
                    return SdkPrefs.PrefsStore.getPrefs(SdkPrefs.INSTANCE.externalPrefs).getString(key, defaultValue);
                }
            };

    /**
     * Adds one to the integer stored under key in the SDK prefs and saves it through
     * applyOrCommit.
     */
    public static void incrementCount(String key) {
        final PrefStore preferences = SdkPrefs.INSTANCE.getSdkPrefs();
        final PrefsEditor editor = new PrefsEditor(preferences);
        editor.putInt(key, preferences.getInt(0, key) + 1);
        SdkPrefs.applyOrCommit(editor);
    }

    /** The SDK pref store. */
    public static PrefStore get() {
        return SdkPrefs.INSTANCE.getSdkPrefs();
    }

    public static String getString(String key, String defaultValue) {
        return SdkPrefs.INSTANCE.getInternalPrefs().getString(key, defaultValue);
    }

    /**
     * The default comes first here, unlike in getDouble and getLong. A stored "42" gives 42, while
     * a missing key or "4x" gives defaultValue.
     */
    public static int getInt(int defaultValue, String key) {
        String value = SdkPrefs.INSTANCE.getInternalPrefs().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        int intValue;
        try {
            intValue = Integer.parseInt(value);
        } catch (Throwable e) {
            intValue = defaultValue;
        }
        return intValue;
    }

    /**
     * A stored "1e3" gives 1000.0; a missing key, or text that Double.parseDouble rejects, gives
     * defaultValue.
     */
    public static double getDouble(String key, double defaultValue) {
        String value = SdkPrefs.INSTANCE.getInternalPrefs().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        double doubleValue;
        try {
            doubleValue = Double.parseDouble(value);
        } catch (Exception e) {
            doubleValue = defaultValue;
        }
        return doubleValue;
    }

    public static long getLong(String key, long defaultValue) {
        String value = SdkPrefs.INSTANCE.getInternalPrefs().getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        long longValue;
        try {
            longValue = Long.parseLong(value);
        } catch (Throwable e) {
            longValue = defaultValue;
        }
        return longValue;
    }

    public static String getReferrer() {
        return SdkPrefs.INSTANCE.getSdkPrefs().getString("ref", null);
    }

    public static PrefStore getPreferences() {
        return SdkPrefs.INSTANCE.getSdkPrefs();
    }

    // Applies a settings update from the server and notifies the listeners.
    public void applyResponse(ProtoUpdate response) {
        // Store the external records, clearing the old ones first if requested.
        if ((response.presentFields & 2) == 2 && response.clear
                || response.records.size() > 0) {
            PrefStore preferences = SdkPrefs.PrefsStore.getPrefs(SdkPrefs.INSTANCE.externalPrefs);
            PrefsEditor editor = new PrefsEditor(preferences);
            // Bit 2 of presentFields marks clear as set; clearing before the records are applied
            // makes the records the whole new contents. With bit 2 set, clear true and no records,
            // the external store is simply emptied.
            if ((response.presentFields & 2) == 2 && response.clear) {
                editor.clear();
            }
            applyRecords(response.records, editor);
            SdkPrefs.applyOrCommit(editor);
        }

        if ((response.presentFields & 1) == 1 && response.clearOther
                || response.otherRecords.size() > 0) {
            PrefStore preferences = SdkPrefs.INSTANCE.getInternalPrefs();
            PrefsEditor editor = new PrefsEditor(preferences);
            // The same rule applies to the internal store, using bit 1 and clearOther.
            if ((response.presentFields & 1) == 1 && response.clearOther) {
                editor.clear();
            }
            applyRecords(response.otherRecords, editor);
            SdkPrefs.applyOrCommit(editor);
        }
        PrefStore preferences = SdkPrefs.INSTANCE.getSdkPrefs();
        // Both timestamps take the same now value, so after a remoteSet response they are equal.
        long now = lastRecordTime = System.currentTimeMillis();
        PrefsEditor editor = new PrefsEditor(preferences);
        editor.putLong("last_rec_prf", lastRecordTime);
        if (response.remoteSet) {
            lastRemoteSetTime = now;
            editor.putLong("remsetlut", lastRemoteSetTime);
        }
        editor.apply();
        ThreadUtils.postToMain(new Evaluator());
        // Let the listeners know that settings have changed.
        ArrayList<SettingsListener> listenerList;
        synchronized (listeners) {
            listenerList = new ArrayList<>(listeners);
        }
        for (SettingsListener listener : listenerList) {
            listener.onSettingsChanged();
        }
    }

    public static void applyRecords(u7.n_2.f_2<ProtoRecord> records, PrefsEditor editor) {
        for (ProtoRecord record : records) {
            // Bit 4 of presentFields marks remove as set; a record with remove true but bit 4
            // clear is written with putString instead of being removed.
            if ((record.presentFields & 4) == 4 && record.remove) {
                editor.remove(record.key);
            } else {
                editor.putString(record.key, record.value);
            }
        }
    }

}
