/*
 * Tests how TrackActivityReceiver handles a broadcast carrying a target intent in EXTRA_INTENT, a
 * "label" and a "min_version". With min_version 235 it starts the target if it is one of the app's
 * own activities and logs an open event; with 236 it shows please_update and opens the store page
 * instead, falling back to the web page when no market app resolves. receive sends the broadcast
 * and idles the main looper so the receiver runs before the checks, and events collects the
 * messages logged under the "Analytics" tag.
 */
package com.zalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.alarms.AlarmScheduler;

import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A tap on a game notification, through TrackActivityReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MonsterMatchApplication.class)
public class TrackActivityReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        return events;
    }

    private void receive(Intent target, int minVersion) {
        app.sendBroadcast(new Intent(app, TrackActivityReceiver.class)
                .putExtra(Intent.EXTRA_INTENT, target).putExtra("label", "missing_you").putExtra("min_version", minVersion));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnTheNotificationOpensTheGame() throws Exception {
        // onAlarm with id 1 posts the notification that the next line finds under id 1337, and
        // sending its content intent plays the tap.
        AlarmScheduler.getInstance().onAlarm(1, new Bundle());
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1337).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, MainActivityWithAds.class), started.getComponent());
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
        // context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Events read "category/action/label value": here action open, label missing_you, value 1.
        assertTrue(events().contains("notification/open/missing_you 1"));
    }

    @Test
    public void belowMinVersionItAsksForTheUpdateAndOpensTheMarketPage() {
        // min_version 236 takes the update path; the other tests pass 235 and get the target
        // started.
        receive(new Intent(app, MainActivityWithAds.class), 236);

        assertEquals(app.getString(R.string.please_update), ShadowToast.getTextOfLatestToast());
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://details?id=" + app.getPackageName() + "&referrer="));
        // The referrer appended to the market link ends in gcm-notification.
        assertTrue(market.getDataString().endsWith("gcm-notification"));
        // Only the market page starts; the target activity is not started when an update is
        // requested.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events().contains("notification/googleplay/missing_you 1"));
    }

    @Test
    public void onlyOwnActivitiesStartAndWithoutUriGrants() {
        receive(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")), 235);
        // A VIEW intent for an outside web address is not started.
        assertNull(shadowOf(app).getNextStartedActivity());

        receive(new Intent(app, MainActivityWithAds.class).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), 235);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityWithAds.class.getName(), started.getComponent().getClassName());
        // The app's own activity still starts, but the read URI grant flag is cleared from it.
        assertEquals(0, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void withoutAMarketAppTheUpdateOpensTheStoreWebPage() {
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // market link cannot open.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // The browser only answers https VIEW intents, so the store web page resolves while the
        // market scheme does not.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        receive(new Intent(app, MainActivityWithAds.class), 236);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertTrue(page.getDataString().startsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "&referrer="));
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
