/*
 * Sets up the game when the activity is created and tears it down when it is destroyed, and keeps
 * saved state in step in between. onCreate must run first, because it builds every field the other
 * callbacks use: the progress manager over a device-local file, the action store, the MatchGame,
 * the graphics, input, audio and file objects, which it also publishes through static fields of
 * c7.g_2, and a layout of the game view above the banner. onResume runs a one-time barrier
 * migration, then reloads local and synced progress. onPause writes the action log.
 * onActivityResult finishes a sign-in resolution. onDestroy disconnects the games helper and ends
 * the billing connection.
 */
package com.zalnonex.match;

import android.app.backup.BackupManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.internal.r0_2;
import com.google.android.gms.internal.play_billing.zzb;

import ads.AdCallbacks;
import ads.GameLifecycle;
import ads.LevelLoadTask;
import ads.ProgressListener;
import app.SaveStorage;
import ads.SaveAdStateTask;

import backend.BackendConfig;
import backend.GameAudio;
import backend.GameGraphics;
import backend.LifecycleHandler;

import app.ads3.ScmBannerView;

import app.core2.AppInfo;
import app.core2.Callback;
import app.core2.Log2;

import games.internal.AppConstants;

import gamehelper.ResponseCodes;
import helper.GameHelper;

import games.GameTypes;
import games.GamesSignInManager;

import glview.GameSurfaceView;
import glview.ResolutionStrategy;

import app.billing.BillingManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.level.ActionStore;

import app.telemetry.Container;
import app.telemetry.GameState;
import app.telemetry.Timing;

import app.save.SafeMergeCallback;
import app.save.GameProgressManager;
import app.save.LocalProgressCallback;

import app.screens.AnalyticsSink;
import app.screens.BaseActivity;

import cloud.lanvotro.SnapshotStore;

import support.Bootstrap;

import tracking.PerformanceExtension;

/**
 * Base activity that wires the game, its services and the banner view together.
 */
public abstract class MatchActivity extends BaseActivity {

    /**
     * Collects runnables and posts them once the application is ready.
     */
    public static final class PendingRunnables implements Callback<Runnable> {
        /**
         * Holds runnables that arrive while ready is false or c7.g_2.b is null; access goes
         * through this instance's lock.
         */
        public final ArrayList<Runnable> pending = new ArrayList<>();

        /**
         * If ready is set and c7.g_2.b is non-null, the runnable goes to that object's g method.
         * Otherwise it is appended to pending. The method is synchronized, so the check and the
         * append cannot interleave with accept.
         */
        public final synchronized void postRunnable(final Runnable r) {
            if (ready) {
                final k3.b_2 application = c7.g_2.b;
                if (application != null) {
                    application.g(r);
                    return;
                }
            }
            pending.add(r);
        }

        /**
         * Starts false, so every runnable is queued until something sets this flag.
         */
        public boolean ready = false;

        /**
         * Follows the same rule as postRunnable, so this object can be handed out wherever a
         * Callback<Runnable> is expected.
         */
        @Override
        public final void accept(final Runnable runnable) {
            synchronized (this) {
                final k3.b_2 application;
                if (ready && (application = c7.g_2.b) != null) {
                    application.g(runnable);
                } else {
                    pending.add(runnable);
                }
            }
        }
    }

    /**
     * The main game controller.
     */
    public MatchGame game;

    /**
     * Static, so a single queue is shared by every instance of the activity.
     */
    public static final PendingRunnables pending = new PendingRunnables();

    /**
     * Gaming-account holder.
     */
    public GameTypes accountHolder;

    public BackupManager backupManager;

    /**
     * Save-game progress, used to exchange save-data.
     */
    public GameProgressManager progressStore;

    public GameSurfaceView mainView;

    /**
     * Persistent store for play actions.
     */
    public ActionStore progressLog;

    /**
     * The main UI.
     */
    public FrameLayout root;

    public abstract AdCallbacks createNavigator();

    public abstract GamesSignInManager createAccountHolder();

    public static String deviceLocalFileName() {
        return prefixedFileName("device_local.dat");
    }

    /**
     * Returns "prod_" followed by the argument, e.g. "synced.dat" gives "prod_synced.dat".
     */
    public static String prefixedFileName(final String prefix) {
        final int variant = AppConstants.variant;
        return "prod_".concat(prefix);
    }

    public static String syncedFileName() {
        return prefixedFileName("synced.dat");
    }

    @Override
    public void onCreate(final Bundle instance) {
        super.onCreate(instance);
        // Created first because the navigator is passed to MatchGame, and its primaryActivity
        // later hosts the banner view.
        final AdCallbacks navigator = createNavigator();

        // The view is tracked under "/" plus the runtime subclass's simple name, e.g. a subclass
        // Foo gives "/Foo".
        if (!BaseActivity.trackingDisabled) {
            final String screenName = "/".concat(getClass().getSimpleName());
            PerformanceExtension.ensureInitialized();
            PerformanceExtension.instance.trackView(screenName);
        }

        ads.GameConfig.getInstance();
        final BackendConfig config = new BackendConfig();
        // The compass and the accelerometer are turned off in the config that graphics, input and
        // audio all receive.
        config.useCompass = false;
        config.useAccelerometer = false;
        backupManager = new BackupManager(this);
        final String playerId = AppInfo.get().deviceIds.get().nscm;
        // The save storage writes to the device-local file name. deviceLocalListener is a field
        // initializer, so it is already non-null when it is registered here.
        progressStore = new GameProgressManager(new SaveStorage(this, this,
                Timing.DEFAULT_INSTANCE.l(), deviceLocalFileName()), playerId);
        // attach handler
        progressStore.addListener(deviceLocalListener);
        accountHolder = createAccountHolder();

        // The default container is kept when no action file exists, and also when reading fails;
        // other IO errors are only logged, so the activity still starts.
        Container actionBytes = Container.DEFAULT_INSTANCE;
        try {
            actionBytes = ActionStore.readActions(this);
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
            Log2.logWarn("loading actions failed", e);
        }
        progressLog = new ActionStore(this, actionBytes);

        // Built only after progressStore, accountHolder and progressLog exist, because the
        // constructor takes all three.
        game = new MatchGame(this, progressStore, accountHolder,
                new ProgressListener(this), progressLog, navigator);
        final GameLifecycle drawer = new GameLifecycle(game);

        l = new k3.b_2.Logger();
        final ResolutionStrategy strategy = config.resolutionStrategy;
        // Uses the config's resolution strategy when one is set, otherwise a new default one.
        graphics = new GameGraphics(this, config, strategy == null ? new ResolutionStrategy() : strategy);
        input = new k3.r_2(this, this, graphics.view, config);
        audio = new GameAudio(this, config);
        getFilesDir();
        files = new k3.h_2(getAssets(), this);
        new Bootstrap();
        listener = drawer;
        new Handler();
        final ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
        addLifecycleListener(new LifecycleHandler(this));
        // These static fields are read elsewhere: PendingRunnables and RewardedVideoTask call
        // c7.g_2.b.g, showScreen calls c7.g_2.c.d, and ContextLevelLoader reads c7.g_2.f. They are
        // set before the loading thread below starts.
        c7.g_2.b = this;
        c7.g_2.e = input;
        c7.g_2.d = audio;
        c7.g_2.f = files;
        c7.g_2.c = graphics;
        mainView = graphics.view;
        final k3.b_2 application = c7.g_2.b;
        final int variant = AppConstants.variant;
        application.k = 1;
        // Loading runs off the UI thread and starts after the statics are published, so anything
        // it reaches through the game can already see them.
        new Thread(new LevelLoadTask(game, 0)).start();

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the game view fill whatever space the wrap-content
        // banner below leaves over.
        layout.addView(mainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));

        configView = new ScmBannerView(navigator.primaryActivity, "scmpconf", "scmset");
        configView.setFocusable(false);
        configView.setFocusableInTouchMode(false);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(configView, layoutParams);

        // A FrameLayout wraps the column so that other views can later be layered over it.
        root = new FrameLayout(this);
        root.addView(layout);
        setContentView(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // This migration runs only once, guarded by a preference flag. For reached level L it
        // records barriers 1 through (L-1)/20. For example, L=45 gives 44/20=2, so barriers 1 and
        // 2 are recorded, while L=20 records none. It then records the unlockable barrier if there
        // is one and saves. The lock on the manager keeps these updates and the save together.
        if (!sp.getBoolean("pref_updated_barrier_times_2", false)) {
            final GameProgressManager hs = progressStore;
            final long millis = System.currentTimeMillis();
            synchronized (hs) {
                for (int i = 1; i <= (hs.barriers.getReachedLevel() - 1) / 20; ++i) {
                    hs.recordBarrierReached(i, millis);
                }
                final Integer level = hs.barriers.getUnlockableBarrier();
                if (level != null) {
                    hs.recordBarrierReached(level, millis);
                }
                hs.saveProgress();
            }
            // The flag is written only after saveProgress, so an interruption before this point
            // makes the migration run again on the next resume.
            sp.edit().putBoolean("pref_updated_barrier_times_2", true).apply();
        }
        final GameProgressManager s = progressStore;
        // On every resume, local progress is reloaded. The synced snapshot is merged through
        // SafeMergeCallback only when a syncer exists.
        final LocalProgressCallback onSync = new LocalProgressCallback(s);
        s.localStore.load(onSync);
        final SnapshotStore<GameState> deviceStore = s.syncer;
        if (deviceStore != null) {
            deviceStore.load(new SafeMergeCallback(s));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final ActionStore as = progressLog;
        try {
            // Failures are logged and swallowed so that pausing never throws; any unsaved actions
            // remain in memory.
            as.saveActions();
        } catch (IOException | RuntimeException e) {
            Log2.logWarn("saving actions failed", e);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        final GameHelper ghm = ((GamesSignInManager) accountHolder).gameHelper;
        final int resolveCode = GameHelper.RC_RESOLVE;
        if (requestCode != resolveCode) {
            String.valueOf(requestCode);
        }
        ResponseCodes.describe(resultCode);
        if (requestCode == resolveCode) {
            ghm.expectingResolution = false;
            if (!ghm.connecting) {
                if (resultCode == 10001) {
                    final r0_2 client = ghm.apiClient;
                    if (client != null && client.l()) {
                        ghm.apiClient.e();
                    }
                }
            } else if ((resultCode == RESULT_OK) || (resultCode == 10001)) {
                ghm.connect();
            } else if (resultCode == RESULT_CANCELED) {
                ghm.signInCancelled = true;
                ghm.connectOnStart = false;
                ghm.userInitiatedSignIn = false;
                ghm.signInFailureReason = null;
                ghm.connecting = false;
                ghm.apiClient.e();
                // count the cancelled sign-ins
                ghm.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0)
                        .getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                // The stored count is read and written back plus one with a synchronous commit,
                // e.g. 2 becomes 3. The listener is then told that sign-in failed.
                final int cancellations = ghm.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0)
                        .getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                final SharedPreferences.Editor editor =
                        ghm.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit();
                editor.putInt("KEY_SIGN_IN_CANCELLATIONS", cancellations + 1);
                editor.commit();
                ghm.notifyListener(false);
            } else {
                ResponseCodes.describe(resultCode);
                ghm.giveUp(new GameHelper.FailureReason(ghm.connectionResult.errorCode, resultCode));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the helper's connection flags and its activity reference, so the helper does not
        // keep this destroyed activity.
        final GameHelper ghm = ((GamesSignInManager) accountHolder).gameHelper;
        ghm.debugLog("onStop");
        if (ghm.apiClient.l()) {
            ghm.apiClient.e();
        }
        ghm.connecting = false;
        ghm.expectingResolution = false;
        ghm.activity = null;

        final BillingManager billing = game.iapClient;
        // Teardown happens only when F() reports true. Under the connection's lock, its listener
        // is cleared and it is marked disconnected before the service is unbound, so a late
        // callback finds it closed.
        if (billing.billingClient.F()) {
            final z1.b_2 client = billing.billingClient;
            try {
                client.e.b.destroy();
                if (client.h != null) {
                    final z1.s_2 connection = client.h;
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                if (client.h != null && client.service != null) {
                    zzb.zzn("BillingClient", "Unbinding from service.");
                    client.f.unbindService(client.h);
                    client.h = null;
                }
                client.service = null;
                final ExecutorService executor = client.executorService;
                if (executor != null) {
                    executor.shutdownNow();
                    client.executorService = null;
                }
            } catch (Exception e) {
                zzb.zzp("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Runs in finally, so b becomes 3 even if an earlier step threw.
                client.b = 3;
            }
        }
    }

    /**
     * Reacts only to DEVICE_LOCAL. It passes the last play time to a SaveAdStateTask on the
     * primary activity's UI thread. The cast requires game.screen.analytics to be an AdCallbacks;
     * onCreate passes its navigator to MatchGame as that sink.
     */
    public final GameProgressManager.StatusListener deviceLocalListener =
            new GameProgressManager.StatusListener() {
                @Override
                public final void onStatusChanged(final GameProgressManager.SaveStatus status) {
                    if (status != GameProgressManager.SaveStatus.DEVICE_LOCAL) {
                        return;
                    }
                    final MatchActivity activity = MatchActivity.this;
                    final AnalyticsSink sink = activity.game.screen.analytics;
                    final long lastSaveTime = activity.progressStore.getLastPlayTime();
                    final AdCallbacks navCallbacks = (AdCallbacks) sink;
                    final SaveAdStateTask task = new SaveAdStateTask(navCallbacks.primaryActivity, lastSaveTime);
                    navCallbacks.primaryActivity.runOnUiThread(task);
                }
            };

    /**
     * run checks that game is non-null, so calling it before onCreate has finished does nothing.
     */
    public final RewardedVideoTask rewardedVideoTask = new RewardedVideoTask(this);

    public ScmBannerView configView;
}
