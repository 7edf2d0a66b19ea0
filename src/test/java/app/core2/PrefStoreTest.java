/*
 * Covers two PrefStore paths. First, opening a name that has no store file imports the
 * SharedPreferences XML of that name, with booleans coming back as longs. Second, InitTask makes
 * an instance id once, keeps it in InstanceIdHolder and puts it in the SDK prefs store. A store
 * freshly opened from the file, once the save has caught up, holds the same id.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    @Test
    public void sharedPreferencesXmlIsImportedWhenNoStoreFileExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("legacy", Context.MODE_PRIVATE).edit()
                .putString("ref", "utm_source=x").putBoolean("flag", true).commit();
        PrefStore legacy = PrefStore.open(context, "legacy");
        assertEquals("utm_source=x", legacy.getString("ref", null));
        // The boolean true is imported as the long 1, so getLong reads it back.
        assertEquals(1L, legacy.getLong("flag", 0));
    }

    @Test
    public void instanceIdIsMadeOnceAndStoredInTheSdkPrefs() throws Exception {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        // Stores are cached per name for the process; earlier tests' stores live in their own dirs.
        PrefStore.INSTANCES.clear();
        new InitTask(SdkPrefs.INSTANCE).run();
        String id = InstanceIdHolder.instanceId.get();
        // The id starts with "2:". A second get returns the same string, showing it is made once.
        assertTrue(id.startsWith("2:"));
        assertEquals(id, InstanceIdHolder.instanceId.get());

        PrefStore sdkPrefs = SdkPrefs.INSTANCE.getSdkPrefs();
        // The id reaches the store asynchronously, so this polls every 20 ms for up to 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (sdkPrefs.getString("prefixed_instance_id_key", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(id, sdkPrefs.getString("prefixed_instance_id_key", null));
        // The saver's flush writes the file; a fresh store read from it has the same id.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        end = System.currentTimeMillis() + 5000;
        // Waits until savedCount catches up with changeCount, meaning every change so far has been
        // written, before a new store reads the file.
        while (sdkPrefs.savedCount.get() < sdkPrefs.changeCount.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        PrefStore fresh = PrefStore.open(AppContext.appContext, "ab_sdk_pref");
        assertEquals(id, fresh.getString("prefixed_instance_id_key", null));
    }
}
