/*
 * Game activity that adds ads, cloud save and re-engagement alarms to MatchActivity. onCreate
 * picks a rewarded-video provider by random draws against remotely configured rates and wraps it
 * for UI-thread use, and onStart creates the in-app and exit interstitials once.
 * createAccountHolder wires a cloud snapshot store into the shared GameProgressManager, and
 * onSignInSucceeded loads local and cloud progress through it. onPause schedules alarms for
 * barrier unlocks, life refills and long absences, and onResume cancels pending notifications and
 * alarms before resuming.
 */
package com.zalnonex.match;

import android.app.AlarmManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import helper.GameHelper;

import app.config.AppHost;

import app.support.AppUtils;

import com.google.android.gms.ads.MobileAds;

import app.ads2.InterstitialManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cloud.lanvotro.CloudStore;
import cloud.lanvotro.MergeUtil;
import cloud.lanvotro.SnapshotStore;

import ads.ActivityHolder;
import ads.AdCallbacks;
import ads.DelegatingAdHandler;
import ads.ListenerNotifier;
import ads.AdDataLoader;

import app.ads.AdConfig;
import app.ads.RewardedAdManager;
import app.ads.RewardedAdSource;
import app.ads.UiThreadRewardedAd;

import app.alarms.AlarmScheduler;

import app.level.BarrierUnlockListener;
import app.level.NotificationFactory;
import app.level.UnlockBarriers;


import app.random.RandomChooser;

import app.ui.SdkInitializer;

import experiments.ExperimentConfig;

import games.GamesSignInManager;
import games.internal.Placeholder;

import app.core2.Log2;

import app.save.GameProgressManager;
import app.save.LocalProgressCallback;
import app.save.SafeMergeCallback;

import app.telemetry.BarrierEntry;
import app.telemetry.GameState;

import tracking.InterstitialTracker;

public class MainActivityWithAds extends MatchActivity implements GameHelper.GameHelperListener {

    public static final int DEFAULT_FLAG = 0;

    public ExperimentConfig gameAdController;
    /**
     * After onCreate this is always a UiThreadRewardedAd wrapping a DelegatingAdHandler around the
     * chosen provider.
     */
    public RewardedAdSource rewardedVideoProvider;
    public InterstitialTracker interstitialTracker;

    /**
     * Both interstitials are created together in onStart; exitAds being null means they have not
     * been created yet.
     */
    public InterstitialManager.Interstitial inAppAds;
    public InterstitialManager.Interstitial exitAds;

    @Override
    public final void onSignInSucceeded() {
        GameProgressManager store = progressStore;
        boolean hasStores;
        // The readiness check holds the store's lock, but the loads below run outside it. Local
        // progress is loaded first, then the cloud snapshot is merged through SafeMergeCallback.
        synchronized (store) {
            hasStores = store.syncer != null && store.progressBuilder != null;
        }
        if (hasStores) {
            GameProgressManager progress = progressStore;
            LocalProgressCallback localCallback = new LocalProgressCallback(progress);
            progress.localStore.load(localCallback);
            SnapshotStore<GameState> cloudStore = progress.syncer;
            if (cloudStore != null) {
                cloudStore.load(new SafeMergeCallback(progress));
            }
        }
        // Listeners are notified through the pending queue whether or not the stores were ready.
        ListenerNotifier notifier = new ListenerNotifier();
        MatchActivity.pending.postRunnable(notifier);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.ensureInitialized2(this);
        gameAdController = new ExperimentConfig();
        AdConfig adConfig = new AdConfig();

        getString(R.string.unity_id);
        String admobId = getString(R.string.admob_rewarded_id);
        // An empty AdMob rewarded id leaves adConfig.name unset, which later disables the AdMob
        // branch.
        if (!admobId.isEmpty()) {
            adConfig.name = admobId;
        }

        ActivityHolder activityHolder = new ActivityHolder(this);
        AppHost appHost = AppUtils.getDispatcher();
        double ctrAdmob = 1.0;
        try {
            Double.parseDouble(appHost.getStringValue("unity_ads",
                    Double.toString(1.0d)));
        } catch (NumberFormatException e) {
        }
        // rewarded_admob_ads sets the AdMob weight; a remote value that fails to parse keeps the
        // default 1.0.
        try {
            ctrAdmob = Double.parseDouble(appHost.getStringValue(
                    "rewarded_admob_ads", Double.toString(1.0d)));
        } catch (NumberFormatException e) {
        }

        RewardedAdSource provider = new Placeholder();

        double ctrVideo = 0.0;
        try {
            // video_ads is the chance that a rewarded provider is chosen at all. Its default comes
            // from adConfig.scale, and an unparseable value leaves 0.0, so no provider is picked.
            ctrVideo = Double.parseDouble(appHost.getStringValue("video_ads",
                    Double.toString(adConfig.scale)));
        } catch (NumberFormatException e) {
        }

        // Math.random() returns values in [0,1), so a rate of 0.3 enters this branch about 30% of
        // the time and a rate of 1.0 always does.
        if (Math.random() < ctrVideo) {
            boolean hasAdmob = !TextUtils.isEmpty(adConfig.name);
            if (!hasAdmob) {
                ctrAdmob = 0.0;
            }
            // With no other weight added, totalValue equals ctrAdmob, so Math.random()*ctrAdmob <
            // ctrAdmob always holds when ctrAdmob > 0 and AdMob has an id; a zero weight yields 3.
            double totalValue = 0.0 + ctrAdmob;
            // 2 selects the AdMob rewarded ad, 3 selects none
            int choice = RandomChooser.ordinal(Math.random() * totalValue < ctrAdmob && hasAdmob ? 2 : 3);
            // Only result 1 builds the AdMob RewardedAdManager; 0 or 2 keep a Placeholder, and any
            // other result keeps the initial Placeholder.
            if (choice == 1) {
                RewardedAdManager admobManager = new RewardedAdManager(this, activityHolder, adConfig.name);
                // Wrapped in UiThreadRewardedAd unless it already is one, the same pattern used
                // for the final provider below.
                provider = (Object) admobManager instanceof UiThreadRewardedAd
                        ? admobManager : new UiThreadRewardedAd(admobManager);
            } else if (choice == 0 || choice == 2) {
                provider = new Placeholder();
            }
        }
        RewardedAdSource wrapper = new DelegatingAdHandler(provider);
        rewardedVideoProvider = wrapper instanceof UiThreadRewardedAd
                ? wrapper : new UiThreadRewardedAd(wrapper);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MatchGame game = this.game;
        ArrayList notifications = NotificationFactory.reengagementNotifications;
        // If a barrier can be unlocked, an alarm of type 3 is scheduled, carrying the barrier
        // number in extra_unlock_barrier.
        Integer nextUnlockBarrier = game.actionStore.getUnlockableBarrier();
        boolean scheduledItem = false;
        if (nextUnlockBarrier != null) {
            int barrier = nextUnlockBarrier;
            HashMap barrierEntries = game.services.barrierEntries;
            boolean hasEntry = barrierEntries.containsKey(barrier);
            Log2.checkWarn("Missing barrier reached time", hasEntry);
            // time is when the barrier was reached, in epoch seconds; with no entry it is now,
            // which gives the full 1209600-second wait.
            int time = !hasEntry ? (int) (System.currentTimeMillis() / 1000L)
                    : ((BarrierEntry) ((BarrierEntry.BarrierEntryBuilder) barrierEntries.get(Integer.valueOf(barrier))).b)
                            .timestamp;
            // The delay is 1209600 s minus the time already waited, clamped to 43200..604800 s.
            // Reached 2 days ago gives 1036800, cut to 604800; reached 1200960 s ago gives 8640,
            // raised to 43200.
            int delay = Math.min(604800, Math.max(43200, 1209600 - ((int) (System
                    .currentTimeMillis() / 1000L) - time)));
            Bundle extras = new Bundle();
            extras.putInt("extra_unlock_barrier", nextUnlockBarrier);
            AlarmScheduler scheduler = AlarmScheduler.getInstance();
            scheduler.schedule(3, extras, delay);
            scheduledItem = true;
        }
        // -1 means lives are full, and no refill alarm is set.
        int lifeUnlockDelay = -1;
        if (!game.services.isLivesFull()) {
            GameProgressManager actionStore = game.services;
            int refillSeconds;
            synchronized (actionStore) {
                int remainingSeconds = actionStore.getSecondsUntilRefill();
                if (remainingSeconds == 0) {
                    refillSeconds = 0;
                } else {
                    // Counts lives still missing beyond the one already refilling, against a cap
                    // of 5, and adds 1800 s for each. Example: count 2 and 600 s remaining gives 2
                    // missing and 600 + 3600 = 4200 s.
                    int missingLives = 5 - actionStore.progressBuilder.getCount() - 1;
                    refillSeconds = (int) (remainingSeconds + missingLives * 1800000L / 1000L);
                }
            }
            // The 300-second floor keeps the alarm at least five minutes out, including when the
            // refill is already due (0).
            lifeUnlockDelay = Math.max(refillSeconds, 300);
        }
        if (lifeUnlockDelay > 0) {
            AlarmScheduler scheduler = AlarmScheduler.getInstance();
            Bundle extras = new Bundle();
            scheduler.schedule(4, extras, lifeUnlockDelay);
        }

        UnlockBarriers originalGoal = game.services.barriers;
        // Long-absence alarms are set only while the reached level is below maxLevel.
        boolean notificationShown = originalGoal.getReachedLevel() >= originalGoal.maxLevel;
        if (!notificationShown) {
            // Type 1 (345600 s) is skipped when a barrier alarm was already scheduled, while type
            // 2 (1209600 s) is always set in this branch.
            if (!scheduledItem) {
                AlarmScheduler x = AlarmScheduler.getInstance();
                Bundle empty = new Bundle();
                x.schedule(1, empty, 345600);
            }
            AlarmScheduler x = AlarmScheduler.getInstance();
            Bundle empty = new Bundle();
            x.schedule(2, empty, 1209600);
        }

        AlarmScheduler.getInstance();
    }

    @Override
    public final void onResume() {
        ArrayList notifications = NotificationFactory.reengagementNotifications;
        AlarmScheduler scheduler = AlarmScheduler.getInstance();
        Map<Integer, AlarmScheduler.ScheduledNotification> scheduled = scheduler.scheduled;
        // Undoes what onPause scheduled: each tracked notification is first cancelled by id, then
        // the alarms are cancelled by rebuilding their PendingIntents from the request codes and
        // from every id in scheduler.ids.
        for (AlarmScheduler.ScheduledNotification notificationInfo : scheduled.values()) {
            int id = notificationInfo.notification.id;
            scheduler.notificationManager.cancel(id);
        }

        AlarmManager alarmManager = scheduler.alarmManager;
        for (AlarmScheduler.ScheduledNotification notificationInfo : scheduled.values()) {
            String key = notificationInfo.notification.tag;
            Bundle extras = new Bundle();
            alarmManager.cancel(scheduler.createPendingIntent(notificationInfo.requestCode, extras));
        }
        for (Integer id : scheduler.ids) {
            alarmManager.cancel(scheduler.createPendingIntent(id.intValue(), new Bundle()));
        }

        // A stored pref_unlock_barrier makes a BarrierUnlockListener attach to the progress store
        // before super.onResume runs.
        boolean hasBarrierUnlock = PreferenceManager.getDefaultSharedPreferences(this)
                .contains("pref_unlock_barrier");
        if (hasBarrierUnlock) {
            MatchGame game = this.game;
            GameProgressManager store = progressStore;
            store.addListener(new BarrierUnlockListener(this, game, store));
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Later starts reuse both interstitials; only the in-app one is set to reload
        // automatically.
        if (exitAds == null) {
            inAppAds = InterstitialManager.createInterstitial(this,
                    InterstitialManager.InterstitialLocation.IN_APP);
            exitAds = InterstitialManager.createInterstitial(this,
                    InterstitialManager.InterstitialLocation.EXIT);
            if (inAppAds != null) {
                inAppAds.autoReload = true;
            }
        }

        SdkInitializer.ensureInitialized2(this);
    }

    @Override
    public final GamesSignInManager createAccountHolder() {
        // Installs a CloudStore as progressStore.syncer, which onSignInSucceeded requires before
        // it loads anything.
        String syncedStateFile = MatchActivity.prefixedFileName("syncedstate");
        GamesSignInManager signinManager = new GamesSignInManager(this, this, MatchActivity.pending);
        MergeUtil.VersionedMerger merger = new MergeUtil.VersionedMerger<>();
        GameProgressManager store = progressStore;
        GameState defaultState = GameState.DEFAULT_INSTANCE;
        u7.y_2<GameState> parser = defaultState.l();
        MergeUtil.BinaryMerger resolver = merger.merger;
        // The local source reads the synced file with the same inner binary merger that the
        // CloudStore's merger holds.
        AdDataLoader localSource = new AdDataLoader(this, this, defaultState.l(),
                MatchActivity.syncedFileName(), resolver);
        store.syncer = new CloudStore<>(this, signinManager.getClient(), syncedStateFile, localSource,
                merger, parser);
        // When connectOnStart was saved, the auto-connect action is set as pending and a
        // connection starts at once.
        if (signinManager.prefs.getBoolean("connectOnStart", false)) {
            signinManager.pendingAction = signinManager.autoConnectAction;
            signinManager.gameHelper.connect();
        }
        return signinManager;
    }

    @Override
    public final void onSignInFailed() {}

    @Override
    public final void onBackPressed() {
        // Back only moves focus to the main view; super is not called, so Back does not finish the
        // activity.
        mainView.requestFocus();
    }

    @Override
    public final AdCallbacks createNavigator() {
        MobileAds.a(this);
        return new AdCallbacks(this, this);
    }
}
