/*
 * Builds and holds the objects the game runs on, and switches between screens. The constructor
 * builds them in order. The MatchScreen comes first, set up from the shared config's font
 * settings, because GameView needs it. Then come level tracking, level control, billing,
 * preferences, the share URL and a level selector backed by app-private level files. showScreen
 * records the transition, builds one action sequence for the new screen, drops open dialogs, and
 * then lets MatchScreen choose HUD and banner visibility. The remaining methods pass resource,
 * string, font and dialog lookups to the screen.
 */
package com.zalnonex.match;

import android.app.Activity;


import ads.ExecutorConsumer;
import ads.LevelProgress;
import ads.ProgressListener;

import app.core2.Log2;

import app.effects.BoneLink;
import effects.EventBus;

import app.feedback.FeedbackPrompter;

import games.GameTypes;


import app.game.screen.GameConfig;
import app.game.screen.GameView;
import app.game.screen.HudPanel;

import app.billing.BillingManager;

import java.util.Iterator;
import java.util.LinkedList;

import app.level.ActionStore;
import app.level.LevelController;
import app.level.LevelTracker;
import app.level.PreferenceHolder;
import app.level.UnlockBarriers;


import app.save.GameProgressManager;



import app.screens.AnalyticsSink;
import app.screens.DialogWindow;
import screens.NavigationLog;
import screens.TransitionEndTask;


import app.store.BillingEventHandler;
import app.store.BundleIds;



/**
 * Application-wide controller. Acts as a hub that links the screens, the stores and the services.
 */
public final class MatchGame {

    /**
     * Provides app context.
     */
    public final Activity activity;

    /**
     * To decide on the currently active application screen.
     */
    public final MatchScreen screen;

    /**
     * Save-game progress, local and synced.
     */
    public final GameProgressManager services;

    /**
     * This is the same barriers object held by services, not a separate copy.
     */
    public final UnlockBarriers actionStore;

    public final GameTypes purchases;

    /**
     * Marker for the menu navigation delegate.
     */
    public interface GameMarker {
    }

    /**
     * Menu navigation delegate.
     */
    public final GameMarker navigator;

    /**
     * Application preferences, to read or modify.
     */
    public final PreferenceHolder preferences;

    public final ActionStore progress;

    /**
     * The current HUD.
     */
    public HudPanel currentBoard;

    public final EventBus eventBus = new EventBus();

    public final LevelController actionManager;

    public BoneLink saveSlot;

    public final BillingManager iapClient;

    public final String shareUrl;

    public final GameView scene;

    public final LevelProgress levelSelector;

    public final LevelTracker popups;

    public FeedbackPrompter sessionState;

    /**
     * The final ads.GameConfig.getInstance() must be a MonsterMatchApplication.UpgradeGameConfig,
     * or the cast below throws ClassCastException.
     */
    public MatchGame(final Activity activity, final GameProgressManager progressStore,
                     final GameTypes analyticsSink,
                     final ProgressListener navigationCallbacks, final ActionStore store,
                     final AnalyticsSink appStateSink) {
        final ads.GameConfig config = ads.GameConfig.getInstance();
        this.activity = activity;
        this.services = progressStore;
        this.actionStore = progressStore.barriers;
        this.purchases = analyticsSink;
        this.navigator = navigationCallbacks;
        final GameConfig gameConfig = config.adSettings;
        final MatchScreen matchScreen = new MatchScreen(this, activity, appStateSink);
        final n3.a_2 buttonFontColor = n3.a_2.e;
        final g4.v_2 skin = matchScreen.registry;
        // Registers the colour in the screen's registry under "fontColorButton", keyed by its
        // runtime class.
        skin.d(buttonFontColor.getClass(), buttonFontColor, "fontColorButton");
        // The configured font name and its small, normal and large sizes are copied into the
        // screen's fields.
        matchScreen.fontName = gameConfig.fontName;
        matchScreen.smallGap = gameConfig.fontSizeSmall;
        matchScreen.mediumGap = gameConfig.fontSizeNormal;
        matchScreen.largeGap = gameConfig.fontSizeLarge;
        // The loading screen's images, loaded before the first stage is built.
        matchScreen.assetNames = gameConfig.loadingImages;
        this.screen = matchScreen;
        final ads.GameConfig upgradeConfig = (MonsterMatchApplication.UpgradeGameConfig) config;
        this.scene = new GameView(screen, upgradeConfig.adSettings);
        this.popups = new LevelTracker(activity, progressStore, appStateSink, analyticsSink);
        this.actionManager = new LevelController(this);

        final BillingEventHandler feedbackNotice = new BillingEventHandler(this);
        final ExecutorConsumer billingCallback = new ExecutorConsumer();
        this.iapClient = new BillingManager(activity, BundleIds.bundleIds, feedbackNotice,
                activity.getString(R.string.iab_id), billingCallback);

        this.preferences = new PreferenceHolder(activity);
        this.shareUrl = activity.getString(R.string.share_url);
        // Fails fatally with this message when the share_url resource is an empty string.
        Log2.checkFatal("please set share-url in the app project's ids.xml", !shareUrl.isEmpty());

        // Sound is on unless the "SoundEnabled" preference has been stored as false.
        this.screen.setSoundEnabled(preferences.prefs.getBoolean("SoundEnabled", true));

        final LevelLoader.ContextLevelLoader levelContext = new LevelLoader.ContextLevelLoader(activity);
        // Levels are read through ContextLevelLoader from the app's private files, with the
        // barriers' maxLevel as the limit.
        this.levelSelector = new LevelProgress(levelContext, progressStore.barriers.maxLevel);
        this.progress = store;
        // The screen starts inactive.
        this.screen.active = false;
    }

    /**
     * Fades in the given screen and removes everything else from the stage except the HUD.
     *
     * @param z
     *         the screen to show.
     */
    public final void showScreen(final e4.e_2 z) {
        final MatchScreen screen = this.screen;
        try {
            // Records "Old -> New", using "no_screen" when nothing is shown yet. A
            // RuntimeException only replaces the entry with a placeholder, so navigation still
            // goes ahead.
            final String s = screen.currentScreen == null
                    ? "no_screen" : screen.currentScreen.getClass().getSimpleName();
            NavigationLog.history.add(s + " -> " + z.getClass().getSimpleName());
        } catch (final RuntimeException e) {
            NavigationLog.history.add("error setting last navigate");
        }
        // keep only the last five transitions
        while (true) {
            final LinkedList<String> list = NavigationLog.history;
            if (list.size() <= 5) {
                break;
            }
            list.removeFirst();
        }
        // A single sequence is built and attached to z: first the action made with 0.2F, then one
        // action targeting each stage child, then a TransitionEndTask. So the old children are
        // handled only as this sequence runs.
        final f4.b_2 fadeIn = o3.i.k(0.2F);
        final f4.h_2 sequence = (f4.q) o3.i.d(f4.q.class);
        sequence.e(fadeIn);
        final i4.a_2.b_2<e4.b_2> children = screen.currentStage.d.s.iterator();
        while (children.hasNext()) {
            final e4.b_2 child = children.next();
            // The HUD is skipped so that it stays on the stage across screen changes.
            if (child != screen.game.currentBoard) {
                final e4.a_2 remove = (f4.j_2) o3.i.d(f4.j_2.class);
                remove.b = child;
                sequence.e(remove);
            }
        }
        sequence.e(o3.i.B(new TransitionEndTask(screen)));
        final l4.a_2 viewport = screen.currentStage.a;
        // z is placed at the origin over the viewport's b-by-c area before its sequence starts.
        z.Q(0.0F, 0.0F, viewport.b, viewport.c);
        z.R(1.0F, 1.0F, 1.0F, 0.0F);
        z.y(sequence);
        // Every open dialog is flagged as animating and the stack is emptied, so no dialog carries
        // over to the new screen.
        final Iterator iterator = screen.dialogStack.iterator();
        while (iterator.hasNext()) {
            ((DialogWindow) iterator.next()).animating = true;
        }
        screen.dialogStack.clear();
        // currentScreen must be set before restoreScreen, which picks HUD and banner visibility
        // from the screen it receives.
        screen.currentScreen = z;
        screen.showScreen(z);
        screen.restoreScreen(screen.currentScreen);
        screen.currentStage.s(screen.currentScreen);
        c7.g_2.c.d();
    }

    /**
     * @param className
     *         game resource name.
     * @return the region named {@code className}.
     */
    public final o3.b0_2 getRegion(final String className) {
        return screen.getRegion(className);
    }

    /**
     * Resolved localized resource.
     */
    public final String getString(final int id) {
        return screen.getString(id);
    }

    /**
     * Resolved and formatted localized resource.
     */
    public final String formatString(final int id, final Object... args) {
        return screen.getFormattedString(id, args);
    }

    /**
     * @param className
     *         font name.
     * @return the skin-resident font named {@code className}.
     */
    public final o3.b_2 getFont(final String className) {
        // Looked up in the registry by font class and name.
        return (o3.b_2) screen.registry.o(o3.b_2.class, className);
    }

    public final void showDialog(final DialogWindow z) {
        screen.showDialog(z);
    }
}
