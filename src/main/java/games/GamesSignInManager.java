/*
 * Wraps a GameHelper for Play Games sign-in: the constructor builds its API client, and this class
 * registers itself as the helper's listener, acting on sign-in events before forwarding them to
 * the caller's listener. Opening achievements or leaderboards while disconnected stores a
 * PendingAction and starts sign-in; success runs that action, failure offers a retry dialog that
 * can re-arm it. The pendingAction field is the state shared between these paths and the dialog
 * listeners, and sign-in outcomes go to Analytics and to the "social" preferences.
 */
package games;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import apis.OptionalApi;

import com.zalnonex.match.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.r0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.games.zzcc;

import app.core2.AppDialogs;
import app.core2.Callback;

import helper.GameHelper;

import games.internal.AppConstants;

import java.util.HashSet;
import java.util.List;

import z6.h_2;
import play.GamePlayer;

import app.experiment.TaskRunnable;

import app.analytics.Analytics;

/**
 * Handles Google Play Games sign-in and the achievements and leaderboards screens.
 */
public final class GamesSignInManager implements GameTypes, GameHelper.GameHelperListener {

    /**
     * Pending User action will be performed when signed-in event occurs.
     */
    public class PendingAction implements Runnable {

        /**
         * Used as the action name in the success and fail Analytics events; the base run does
         * nothing.
         */
        public final String label;

        public PendingAction(String label) {
            this.label = label;
        }

        @Override
        public void run() {
        }
    }

    public static final int NO_STATUS = 0;

    public final Activity activity;
    public final SharedPreferences prefs;
    public final GameHelper gameHelper;
    public final GameHelper.GameHelperListener listener;
    public final Callback<Runnable> pendingTasks;

    /**
     * Action to run after the next sign-in; both outcome handlers clear it.
     */
    public PendingAction pendingAction;
    public final PendingAction achievementsAction = new PendingAction("achievments") {
        @Override
        public void run() {
            showAchievements();
        }
    };
    public final PendingAction leaderboardAction = new PendingAction("leaderboard") {
        @Override
        public void run() {
            showLeaderboards();
        }
    };

    /**
     * Keeps the empty base run, so success only logs it, and onSignInFailed shows no retry dialog
     * for it.
     */
    public final PendingAction autoConnectAction = new PendingAction("auto_connect_with_dialog");

    public GamesSignInManager(Activity activity, GameHelper.GameHelperListener signInListener, Callback<Runnable> callback) {
        this.activity = activity;
        listener = signInListener;
        pendingTasks = callback;
        gameHelper = new GameHelper(activity);
        GameHelper helper = gameHelper;
        int mode = AppConstants.MODE;
        // Setup may run once per helper; the end of this constructor sets setupDone, so reusing a
        // helper throws here.
        if (helper.setupDone) {
            throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
        }
        // Sign-in events reach this manager first; it forwards them to the listener passed in.
        helper.listener = this;
        if (helper.builder == null) {
            if (helper.setupDone) {
                throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(helper.context);
            builder.l.add(helper);
            builder.m.add(helper);
            // requestedClients is a bitmask: bit 1 adds the games API with its options, implied
            // scopes and scope, bit 8 adds the optional API and its scope; e.g. a value of 9 takes
            // both branches, 8 only the second.
            int clients = helper.requestedClients;
            HashSet hashSet = builder.a;
            if ((clients & 1) != 0) {
                Api api = h_2.API;
                Preconditions.checkNotNull(api, "Api must not be null");
                h_2.Options options = helper.gamesOptions;
                Preconditions.checkNotNull(options, "Null options are not permitted for this Api");
                builder.g.put(api, options);
                Api.BaseClientBuilder clientBuilder = api.a;
                Preconditions.checkNotNull(clientBuilder, "Base client builder must not be null");
                List<Scope> impliedScopes = clientBuilder.getImpliedScopes(options);
                builder.b.addAll(impliedScopes);
                hashSet.addAll(impliedScopes);
                Scope scope = h_2.SCOPE;
                if (scope == null) {
                    throw new NullPointerException("Scope must not be null");
                }
                hashSet.add(scope);
            }
            if ((clients & 8) != 0) {
                Scope scope2 = OptionalApi.SCOPE;
                if (scope2 == null) {
                    throw new NullPointerException("Scope must not be null");
                }
                hashSet.add(scope2);
                builder.a(OptionalApi.API);
            }
            helper.builder = builder;
        }
        // helper.apiClient is taken from the builder before the builder is cleared and setupDone
        // is set.
        helper.apiClient = helper.builder.d();
        helper.builder = null;
        helper.setupDone = true;
        // Mode 0 is private; the "social" file holds the connectOnStart flag written on sign-in
        // success and by the cancel button.
        prefs = activity.getSharedPreferences("social", 0);
    }

    public static void reportStat(GamesSignInManager gamesSignInManager, String str, float f, float f2) {
        gamesSignInManager.getClass();
        // A value of -1 is skipped; otherwise f is multiplied by the scale f2 and truncated to
        // long, e.g. 0.237 at scale 100 logs 23.
        if (f != -1.0f) {
            Analytics.logEvent("player", "stats", str, (long) (f2 * f));
        }
    }

    public final GoogleApiClient getClient() {
        r0_2 client = gameHelper.apiClient;
        if (client == null) {
            throw new IllegalStateException("No GoogleApiClient. Did you call setup()?");
        }
        return client;
    }

    public final GameTypes.SignInInformation getSignInInformation() {
        boolean signedIn = false;
        GameHelper helper = gameHelper;
        r0_2 apiClient = helper.apiClient;
        // Same connection test as isConnected; failing it returns the EMPTY snapshot.
        if (apiClient != null && apiClient.l()) {
            signedIn = true;
        }
        if (!signedIn) {
            return GameTypes.SignInInformation.EMPTY;
        }
        zzcc players = h_2.PLAYERS;
        r0_2 client = helper.apiClient;
        if (client != null) {
            GamePlayer currentPlayer = players.getCurrentPlayer(client);
            // A connected session with no current player still reports signedIn, with null name
            // and ids.
            if (currentPlayer != null) {
                return new GameTypes.SignInInformation("gp:", currentPlayer.getDisplayName(), currentPlayer.getPlayerId(), signedIn);
            }
            return new GameTypes.SignInInformation("gp:", null, null, signedIn);
        }
        throw new IllegalStateException("No GoogleApiClient. Did you call setup()?");
    }

    public final boolean isConnected() {
        r0_2 client = gameHelper.apiClient;
        return client != null && client.l();
    }

    @Override
    public final void onSignInSucceeded() {
        // Records success so connectOnStart is set for later starts.
        prefs.edit().putBoolean("connectOnStart", true).apply();
        // The action runs before it is logged; its label is read afterwards, so the event names
        // whatever pendingAction holds after run.
        if (pendingAction != null) {
            pendingAction.run();
        }
        if (pendingAction != null) {
            Analytics.logEvent("social", pendingAction.label, "success", 1L);
        }
        // Cleared after running, so an action runs at most once per sign-in.
        pendingAction = null;
        if (listener != null) {
            listener.onSignInSucceeded();
        }
        // Player stats are requested here and logged when PlayerStatsCallback receives the result.
        h_2.STATS.loadPlayerStats(getClient(), false).setResultCallback(new PlayerStatsCallback(this));
    }

    @Override
    public final void onSignInFailed() {
        if (listener != null) {
            listener.onSignInFailed();
        }
        if (pendingAction != null) {
            Analytics.logEvent("social", pendingAction.label, "fail", 0L);
        }
        // Only actions the user asked for get a retry dialog; its listeners capture pendingAction
        // now because it is cleared just below. Retry re-arms it and signs in again; cancel turns
        // connectOnStart off.
        if (pendingAction != null && pendingAction != autoConnectAction) {
            AppDialogs.DialogHelper dialog = AppDialogs.getInstance().createHelper(activity);
            dialog.builder.setTitle(R.string.login_to_google_games_failed);
            dialog.builder.setMessage(R.string.retry_login_message);
            dialog.builder.setPositiveButton(R.string.try_again, new RetryClickListener(this, pendingAction));
            dialog.builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
            dialog.builder.create().show();
        }
        pendingAction = null;
    }

    public final void showAchievements() {
        // When connected the screen opens at once; otherwise this action is stored and runs again
        // from onSignInSucceeded.
        if (isConnected()) {
            activity.startActivityForResult(h_2.f.getAchievementsIntent(getClient()), GameHelper.REQUEST_CODE);
        } else {
            pendingAction = achievementsAction;
            beginUserInitiatedSignIn();
        }
    }

    public final void showLeaderboards() {
        // Mirrors showAchievements for the leaderboards screen.
        if (isConnected()) {
            activity.startActivityForResult(h_2.h.getAllLeaderboardsIntent(getClient()), GameHelper.REQUEST_CODE);
        } else {
            pendingAction = leaderboardAction;
            beginUserInitiatedSignIn();
        }
    }

    /**
     * Starts the game helper's sign-in flow on the UI thread.
     */
    public final void beginUserInitiatedSignIn() {
        activity.runOnUiThread(new TaskRunnable(gameHelper, 1));
    }
}
