package com.zalnonex.match;

import android.app.Activity;

import actions.ActionGroup;
import actions.AlphaAction;
import actions.RemoveActorAction;
import actions.SequenceAction;

import app.AppConfig;
import ads.ExecutorConsumer;
import ads.LevelProgress;
import ads.ProgressListener;

import app.core2.Log2;

import games.internal.AppServices;

import app.effects.BoneLink;
import effects.EventBus;

import app.feedback.FeedbackPrompter;

import games.GameTypes;

import graphics.Region;

import hud.GameConfig;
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

import paint.Tint;

import app.save.GameProgressManager;

import render.Actions;
import render.BitmapFont;

import scene.Action;
import scene.Actor;
import scene.Group;

import app.screens.AnalyticsSink;
import app.screens.DialogWindow;
import screens.NavigationLog;
import screens.TransitionEndTask;

import skin.Skin;

import app.store.BillingEventHandler;
import app.store.BundleIds;

import utils.ItemArray;

import viewport.Viewport;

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
     * Order matters here. The screen field must be assigned before GameView reads it.
     * LevelController receives this object before iapClient, preferences, levelSelector and
     * progress are assigned, so it sees those fields as null during its own construction.
     */
    public MatchGame(final Activity activity, final GameProgressManager progressStore,
                     final GameTypes analyticsSink,
                     final ProgressListener navigationCallbacks, final ActionStore store,
                     final AnalyticsSink appStateSink) {
        final AppConfig config = AppConfig.getInstance();
        this.activity = activity;
        this.services = progressStore;
        this.actionStore = progressStore.barriers;
        this.purchases = analyticsSink;
        this.navigator = navigationCallbacks;
        final GameConfig gameConfig = config.gameConfig;
        final MatchScreen matchScreen = new MatchScreen(this, activity, appStateSink);
        final Tint buttonFontColor = Tint.DEFAULT;
        final Skin skin = matchScreen.skin;
        // The default Tint is registered under "fontColorButton", keyed by its runtime class.
        skin.add(buttonFontColor.getClass(), buttonFontColor, "fontColorButton");
        matchScreen.renderSnapshotInterval = gameConfig.renderSnapshotInterval;
        matchScreen.noPriorEventInterval = gameConfig.noPriorEventInterval;
        matchScreen.minEventInterval = gameConfig.minEventInterval;
        matchScreen.maxEventInterval = gameConfig.maxEventInterval;
        this.screen = matchScreen;
        // This cast requires the AppConfig singleton to be a
        // MonsterMatchApplication.UpgradeGameConfig. Any other config type throws
        // ClassCastException.
        final AppConfig upgradeConfig = (MonsterMatchApplication.UpgradeGameConfig) config;
        this.scene = new GameView(screen, upgradeConfig.gameConfig);
        this.popups = new LevelTracker(activity, progressStore, appStateSink, analyticsSink);
        this.actionManager = new LevelController(this);

        final BillingEventHandler feedbackNotice = new BillingEventHandler(this);
        final ExecutorConsumer billingCallback = new ExecutorConsumer();
        this.iapClient = new BillingManager(activity, BundleIds.bundleIds, feedbackNotice,
                activity.getString(R.string.iab_id), billingCallback);

        this.preferences = new PreferenceHolder(activity);
        this.shareUrl = activity.getString(R.string.share_url);
        // An empty share_url resource fails this fatal check.
        Log2.checkFatal("please set share-url in the app project's ids.xml", !shareUrl.isEmpty());

        // Sound is on unless the preference was explicitly stored as false.
        this.screen.setSoundEnabled(preferences.prefs.getBoolean("SoundEnabled", true));

        final LevelLoader.ContextLevelLoader levelContext = new LevelLoader.ContextLevelLoader(activity);
        this.levelSelector = new LevelProgress(levelContext, progressStore.barriers.barrierLevel);
        this.progress = store;
        this.screen.busy = false;
    }

    /**
     * Fades in the given screen and removes everything else from the stage except the HUD.
     *
     * @param z
     *         the screen to show.
     */
    public final void showScreen(final Group z) {
        final MatchScreen screen = this.screen;
        // Building the log entry is guarded, so a failure there never stops the navigation itself.
        try {
            final String s = screen.currentScreen == null
                    ? "no_screen" : screen.currentScreen.getClass().getSimpleName();
            NavigationLog.history.add(s + " -> " + z.getClass().getSimpleName());
        } catch (final RuntimeException e) {
            NavigationLog.history.add("error setting last navigate");
        }
        // keep only the last five transitions
        while (true) {
            final LinkedList<String> list = NavigationLog.history;
            // The history keeps at most five entries, dropping the oldest first.
            if (list.size() <= 5) {
                break;
            }
            list.removeFirst();
        }
        final AlphaAction fadeIn = Actions.fadeIn(0.2F);
        // The sequence fades the new screen in over 0.2 seconds, then removes every other stage
        // child except the HUD, then runs the transition-end task. Removal waits until the fade is
        // done.
        final ActionGroup sequence = (SequenceAction) Actions.action(SequenceAction.class);
        sequence.addAction(fadeIn);
        final ItemArray.ItemIterator<Actor> children = screen.stage.root.children.iterator();
        while (children.hasNext()) {
            final Actor child = children.next();
            if (child != screen.game.currentBoard) {
                // Targets are the children on the stage at the moment of this call.
                final Action remove = (RemoveActorAction) Actions.action(RemoveActorAction.class);
                remove.target = child;
                sequence.addAction(remove);
            }
        }
        sequence.addAction(Actions.run(new TransitionEndTask(screen)));
        final Viewport viewport = screen.stage.viewport;
        z.setBounds(0.0F, 0.0F, viewport.width, viewport.height);
        // The new screen starts fully transparent, so the fade goes from alpha 0 to 1.
        z.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        z.addAction(sequence);
        // Open dialogs are flagged closed and then dropped before the new screen becomes current.
        final Iterator iterator = screen.dialogs.iterator();
        while (iterator.hasNext()) {
            ((DialogWindow) iterator.next()).closed = true;
        }
        screen.dialogs.clear();
        screen.currentScreen = z;
        screen.attachScreen(z);
        // Runs after currentScreen is set, so the HUD and banner follow the new screen.
        screen.restoreScreen(screen.currentScreen);
        screen.stage.setFocus(screen.currentScreen);
        // Requests a frame so the change is drawn.
        AppServices.graphics.requestRendering();
    }

    /**
     * @param className
     *         game resource name.
     * @return the region named {@code className}.
     */
    public final Region getRegion(final String className) {
        return screen.findRegion(className);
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
        return screen.formatString(id, args);
    }

    /**
     * @param className
     *         font name.
     * @return the skin-resident font named {@code className}.
     */
    public final BitmapFont getFont(final String className) {
        return screen.getFont(className);
    }

    public final void showDialog(final DialogWindow z) {
        screen.showDialog(z);
    }
}
