/*
 * Serves a fixed mediation config from a local HttpServer, points the SDK's medserver pref at it,
 * and runs one interstitial registration with InMobi forced to no-fill. A polling loop idles the
 * main looper until the listener hears something. It then checks the single server request, the
 * order of network events, the network left as current and the cached prefs entry. Finally a fresh
 * MediationConfigStore answers a fetch while the request count stays at one.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.inmobi.ads.InMobiInterstitial;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AdId;
import app.config.InterstitialListener;
import app.core2.AppContext;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.message.BoosterCatalog;
import app.message.MediationConfig;
import app.ui.SdkState;
import proto.FloatValueList;

/**
 * AppBrain mediation of an interstitial: the config comes from the mediation server and is cached
 * in prefs; the networks are tried in the config's order and InMobi's no-fill moves on to AdMob.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationJobTest {

    /**
     * Builds one network entry of the config from its type, its token and a parameter string,
     * which goes into adUnitId.
     */
    private static BoosterCatalog network(int type, String token, String parameters) {
        BoosterCatalog.Builder b = BoosterCatalog.newBuilder();
        b.m();
        b.b.networkType = type;
        b.b.token = token;
        b.b.flags = 1;
        b.b.adUnitId = parameters;
        b.b.d = 1 | 2 | 4 | 8;
        return b.k();
    }

    /**
     * Serialises the server's answer: version 1 and cacheTtlSeconds 3600. It lists the "im"
     * network (type 6) and then the "am" network (type 3), with weights 100 and 0 in that order.
     */
    private static byte[] config() {
        MediationConfig.Builder b = MediationConfig.newBuilder();
        b.m();
        b.b.version = 1;
        b.b.cacheTtlSeconds = 3600;
        b.b.d = 1 | 2;
        b.b.networks = u7.l_2.q(b.b.networks);
        b.b.networks.add(network(6, "im", "{\"accountId\":\"acc\",\"placementId\":\"123\"}"));
        b.b.networks.add(network(3, "am", "admob-unit"));
        FloatValueList weights = new FloatValueList();
        weights.addFloat(100f);
        weights.addFloat(0f);
        b.b.weights = weights;
        return b.k().h();
    }

    @Test
    public void configIsFetchedAndCachedAndNoFillMovesToTheNextNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        final byte[] answer = config();
        final List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records each request's URI, drains
        // the body and replies 200 with the config bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Forces InMobi's interstitial to no fill; the finally block sets it back for later tests.
        InMobiInterstitial.noFill = true;
        try {
            PrefsEditor editor = new PrefsEditor(SdkPrefs.INSTANCE.getInternalPrefs());
            editor.putString("medserver", "http://127.0.0.1:" + server.getAddress().getPort());
            editor.commit();
            // Dropping the store singleton and clearing ab_mediation_cfg make this run fetch from
            // the server, not from an earlier run's cache.
            MediationConfigStore.instance = null;
            app.getSharedPreferences("ab_mediation_cfg", 0).edit().clear().commit();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final List<String> heard = new ArrayList<>();
            InterstitialListener listener = new InterstitialListener() {
                @Override public void onLoad() { heard.add("opened"); }
                @Override public void onError(AdError error) { heard.add("error " + error); }
                @Override public void onClick() { heard.add("click"); }
                @Override public void onDismissed() { heard.add("loaded"); }
                @Override public void onClose(boolean replaced) { heard.add("closed"); }
            };
            InterstitialMediator mediator = new InterstitialMediator(activity, new AdId(5, true, false), "unit-5", listener);
            new RegisterTask(mediator).run();
            // Polls for at most 300 rounds of about 10 ms each, idling the main looper every
            // round. This is needed because the fetch goes over a real loopback HTTP connection.
            for (int i = 0; i < 300 && heard.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(List.of("loaded"), heard);
            assertEquals(List.of("/api/mediation?action=conf"), requests);
            // There is one event per network tried, in the config's order: "im" first, then "am".
            assertEquals(List.of("im:3", "am:6"), MediationTracker.getInstance().findRecord("unit-5").events);
            assertEquals(3, mediator.requests.current.response.getNetworkType());
            assertFalse(mediator.isFirst);
            SharedPreferences cached = app.getSharedPreferences("ab_mediation_cfg", 0);
            // The cached value must be digits, an underscore, then anything; (?s) lets that tail
            // include newlines.
            assertTrue(cached.getString("INTERSTITIAL/5", "").matches("(?s)\\d+_.+"));

            // A new store (as after a restart) answers from the prefs without asking the server.
            MediationConfigStore.instance = null;
            final List<MediationConfig> answered = new ArrayList<>();
            // This uses the same AdId as the mediator, so it should hit the entry cached above.
            // The request count staying at 1 shows that no second fetch was made.
            new MediationConfigStore().fetchConfig(new AdId(5, true, false), 1, c -> answered.add((MediationConfig) c));
            assertEquals(2, answered.get(0).networks.size());
            assertEquals(1, requests.size());
        } finally {
            InMobiInterstitial.noFill = false;
            server.stop(0);
        }
    }
}
