/*
 * Writes app settings into the SDK's prefs under the key for app id 4711. It then checks what
 * RestrictiveParams.loadRestrictiveParams builds from the restrictive_data_filter_params string
 * found there.
 */
package restrictive.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.internal.q;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m4.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class RestrictiveParamsTest {

    @Test
    public void loadsEntriesFromStoredSettingsAndAnswersLookups() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkConfig.sdkInitialize(context, "4711");
        // fb_mobile_purchase has one restrictive param and process_event_name true.
        // fb_mobile_search has only process_event_name false. The assertions expect only the
        // purchase event in restrictiveEntries and the search event in processEventNames.
        JSONObject params = new JSONObject()
                .put("fb_mobile_purchase", new JSONObject()
                        .put("restrictive_param", new JSONObject().put("card_number", "1"))
                        .put("process_event_name", true))
                .put("fb_mobile_search", new JSONObject().put("process_event_name", false));
        // The key ends in the app id given to sdkInitialize. The params are nested as a JSON
        // string, not as an object.
        context.getSharedPreferences(q.PREFS, Context.MODE_PRIVATE).edit()
                .putString("com.facebook.internal.APP_SETTINGS.4711",
                        new JSONObject().put("restrictive_data_filter_params", params.toString()).toString())
                .commit();

        RestrictiveParams.loadRestrictiveParams();

        assertEquals("1", RestrictiveParams.getRestrictiveParam("fb_mobile_purchase", "card_number"));
        assertNull(RestrictiveParams.getRestrictiveParam("fb_mobile_search", "card_number"));
        assertEquals(1, RestrictiveParams.restrictiveEntries.size());
        assertTrue(RestrictiveParams.processEventNames.contains("fb_mobile_search"));
    }
}
