/*
 * Runs a level's life cycle for the game: it starts a level or, when no lives are left, shows a
 * refill dialog, and it plays the level through the LevelController2 flow built in the
 * constructor. It records wins and other finishes in GameProgressManager and grants boosters or
 * coins. The controller is the flow's listener, and most methods read flow.state and
 * pendingReward, which playLevel sets, so a level must have been played before onLevelFinished or
 * reportStoreFailure run. Changes to saved progress happen under the services lock, and recorded
 * results report back through levelDoneReporter, which logs level-done events to EventLogger or to
 * a no-op sink.
 */
package app.level;

import ads.GameConfig;
import ads.LevelProgress;
import app.ui.EventLogger;
import app.ui.SdkState;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import app.config.ConversionListener;
import logging.NoopLogSink;
import games.internal.AppConstants;
import game.scoring.Settings2;
import app.map.BarrierDialog;
import app.map.MainScreen;
import app.map.MapScreen;
import app.telemetry.BoosterType;
import app.telemetry.LevelData;
import app.telemetry.LevelProgressProto;
import app.save.GameProgressManager;
import app.screens.MessageDialog;
import app.game.screen.GameView;
import app.game.screen.RefillDialog;
import app.screens.DialogWindow;
import app.core2.Callback;
import app.core2.Log2;

import app.game.screen.BlasterActor;
import app.game.screen.LevelResultScreen;
import app.map.GameScreen;
import app.telemetry.LevelScore;

import java.util.List;
import java.util.Random;

public final class LevelController implements LevelController2.LevelEventListener {
    public static final int initialState;

    static {
        initialState = 0;
    }

    public final MatchGame game;
    /**
     * Called with a level id once its result is recorded; it logs an l<id>_done event for ids up
     * to 10 and for every multiple of 10, so 7 and 30 are logged but 15 is not.
     */
    public final Callback levelDoneReporter = new Callback() {
        @Override
        public void accept(Object value) {
            Integer levelId = (Integer) value;
            if (levelId <= 10 || levelId % 10 == 0) {
                GameProgressManager instance = game.services;
                // latestDate in ms
                long latestDate = instance.getLastPlayTime();
                // Whole hours since the last play time, floored at zero so a later stored time
                // gives 0; for example 9,000,000 ms elapsed is 9,000 s, which is 2 hours after
                // integer division.
                int durationInHours = (int) Math.max(0L, (System.currentTimeMillis() - latestDate) / 1000L / 3600L);

                String eventName = String.format("l%s_done", levelId);
                ConversionListener sink;
                // When the SDK is on, the shared EventLogger is created lazily under its class
                // lock; otherwise each event goes to a new no-op sink.
                if (SdkState.instance.isEnabled()) {
                    synchronized (EventLogger.class) {
                        if (EventLogger.instance == null) {
                            EventLogger.instance = new EventLogger();
                        }
                        sink = EventLogger.instance;
                    }
                } else {
                    sink = new NoopLogSink();
                }
                sink.logEvent(durationInHours, eventName);

                GameConfig.getInstance();
            }
        }
    };
    public final LevelController2 flow;
    public final MapScreen.MapListener emptyCallback = new MapCallback(this);
    /**
     * Difficulty of the level in play, set by playLevel and passed as its value whenever results
     * are recorded; null until a level has been played.
     */
    public Settings2.Difficulty pendingReward;
    public int lastLevel;

    public LevelController(MatchGame game) {
        this.game = game;
        game.scene.getClass();
        // The flow shares the game's popups and calls back into this controller as its listener.
        flow = new LevelController2(game.popups);
        flow.listener = this;
    }

    /**
     * Ends the current level without a win: it optionally records the result, reports a given
     * outcome, then starts the same level again and shows the session state.
     */
    public void onLevelFinished(boolean shouldReport, LevelProgressProto.LevelOutcome finishType) {
        if (shouldReport) {
            // Only an ABORT outcome is recorded as finishing.
            reportStoreFailure(finishType == LevelProgressProto.LevelOutcome.ABORT);
        }
        // A null outcome skips the report, but the level still restarts.
        if (finishType != null) {
            game.popups.finishLevel(flow.state, finishType, null, false);
        }
        // If no lives remain, the refill dialog gets the task that returns to the map.
        startLevel(flow.state.level, new ControllerRefreshTask(this));
        game.sessionState.show(new BooleanResultConsumer());
    }

    /**
     * Records the current level's result with a null score and the pending difficulty, unless the
     * action store treats the level as locked.
     */
    public void reportStoreFailure(boolean isFinishing) {
        if (!game.actionStore.isLevelUnlocked(flow.state.level.levelLimit_)) {
            int storeFailureCode = AppConstants.storeFailureCode;
            Log2.checkFatal("omitting storeFailure in prod", false);
            return;
        }
        // pendingReward must already be set by playLevel, or reading its value throws
        // NullPointerException.
        game.services.recordLevelResult(flow.state.level, null,
                pendingReward.value,
                isFinishing, levelDoneReporter);
    }

    public void showMainScreen() {
        game.showScreen(new MapScreen(game, null, emptyCallback));
    }

    /**
     * True when the items unlocked at the level with this id include item.
     */
    public boolean hasUnlockedItem(int levelId, BoosterType item) {
        LevelProgress progress = game.levelSelector;
        return progress.unlockedItems(progress.getLevel(levelId)).contains(item);
    }

    public void awardCoins(int amount, String source) {
        GameProgressManager services = game.services;
        // Adding and saving share one lock hold, so no other code that locks services runs between
        // them.
        synchronized (services) {
            services.addCoins(amount);
            services.saveProgress();
        }
        // The popup counter and the coins event, with source as its label, are sent after the lock
        // is released.
        game.popups.recordCount(amount, game.popups.context.getString(R.string.event_earned_coins));
        game.popups.logEvent("coins", "earned", source, amount);
    }

    /**
     * Shows the level's start screen when the player has lives; otherwise shows a refill dialog,
     * and only that dialog receives callback.
     */
    public void startLevel(LevelData levelData, ControllerRefreshTask callback) {
        boolean playable = game.actionStore.isLevelUnlocked(levelData.levelLimit_);
        Log2.checkFormat(playable, "level %s not playable", levelData.levelLimit_);
        boolean hasLives = true;
        GameProgressManager services = game.services;
        synchronized (services) {
            if (services.getLives() <= 0) {
                hasLives = false;
            }
        }
        if (!hasLives) {
            // The refill dialog gets a DeferredTask bound to this controller and the level.
            DialogWindow transition = new RefillDialog(game, new DeferredTask(this, levelData));
            if (callback != null) {
                transition.postRunnable(callback);
            }
            game.showDialog(transition);
        } else {
            game.showScreen(new MainScreen(game, levelData));

        }
    }

    /**
     * Plays a level from its intro: builds the board and its rules, starts the level's telemetry
     * at the rules' difficulty and shows the level screen; the chosen pre-level boosters are
     * applied, then any tutorial step or booster introduction runs and the board takes input.
     */
    public void playLevel(LevelData levelData, List<Boosters.BoosterInfo> preLevelBoosters) {
        LevelProgress levels = game.levelSelector;
        flow.startLevel(levelData, new BlasterActor.BlasterListener(game.scene),
                LevelProgress.keysUpTo(levelData.levelLimit_, levels.featureLevels), levels.unlockedItems(levelData));
        // Stored on the flow state before runPreLevelBooster is called with the flow.
        flow.state.preLevelBoosters = preLevelBoosters;
        // Read from the flow's tile grid after flow.startLevel has run for this level.
        pendingReward = flow.tileGrid.worldScoreConfig.difficulty;
        game.popups.startLevel(levelData, pendingReward);
        game.services.markLevelStarted();
        final GameScreen screen = new GameScreen(game);
        flow.view = screen;
        game.showScreen(screen);
        // A booster introduction gives the board its input when its dialog is confirmed;
        // otherwise the board takes input once the pre-level boosters are in.
        final boolean boosterIntro = flow.state.shouldShowBoosterIntro();
        final BoosterIntroRunner intro = new BoosterIntroRunner(flow);
        LevelController2.runPreLevelBooster(flow, new Runnable() {
            @Override
            public void run() {
                // The pre-level boosters may have added moves or points.
                screen.updateCounters(false);
                intro.run();
                if (!boosterIntro) {
                    screen.enableInteraction.run();
                }
            }
        });
    }

    /**
     * A won level: its score and stars are recorded (the stored best keeps the better result),
     * the finish is reported and the result screen shows; its Next button goes on through
     * LevelCompletionHandler.
     */
    @Override
    public void onLevelWon(LevelState state) {
        LevelData level = state.level;
        int levelId = level.levelLimit_;
        GameProgressManager services = game.services;
        LevelScore best;
        // The score is points plus pointsCorrection, with stars from LevelController2.starsFor and
        // the current time.
        LevelScore score = LevelScore.newBuilder().setStars(LevelController2.starsFor(state))
                .setScore(state.points + state.pointsCorrection).setTimeMillis(System.currentTimeMillis()).k();
        synchronized (services) {
            // The previous best is read in the same lock hold, just before the new result is
            // recorded.
            best = services.getLevelScore(levelId);
            services.recordLevelResult(level, score, pendingReward.value, false, levelDoneReporter);
        }
        game.popups.finishLevel(state, LevelProgressProto.LevelOutcome.SUCCESS, null, false);
        // For example, a best of 1200 and a new 900 show 1200; with no stored best, the new score
        // is shown.
        int highScore = best == null ? score.score : Math.max(best.score, score.score);
        // The last argument is true only when no score was stored for this level before.
        SolveRequest request = new SolveRequest(this, levelId, best == null);
        game.showDialog(new LevelResultScreen(game, levelId, score, request, highScore, null));
    }

    /**
     * Category 1 gives 50 coins; any other category gives one pack of a booster chosen at random
     * among those unlocked at level categoryIndex × 20, so category 3 draws from level 60. A
     * message dialog shows the reward either way.
     */
    public void grantBooster(int categoryIndex) {
        String message;
        if (categoryIndex != 1) {
            int progress = categoryIndex * 20;
            Boosters.BoosterInfo boosterInfo = Boosters.extraMovesBooster;
            i4.a_2<Boosters.BoosterInfo> unlockedBoosters = new i4.a_2<>();
            for (Boosters.BoosterInfo booster : Boosters.boosterArray) {
                if (hasUnlockedItem(progress, booster.type)) {
                    unlockedBoosters.a(booster);
                }
            }

            Random rng = new Random();
            Log2.checkFatal("boosters must not be empty", unlockedBoosters.b > 0);
            boosterInfo = unlockedBoosters.get(rng.nextInt(unlockedBoosters.b));
            // The booster's pack size is added to its count.
            game.services.addToCount(boosterInfo, boosterInfo.packSize);

            message = game.formatString(R.string.booster_added,
                    game.getString((Integer) Boosters.boosterTitles.b(boosterInfo.type)));
        } else {
            awardCoins(50, "barrier_unlock");
            message = game.formatString(R.string.coins_added, 50);
        }
        MessageDialog.Builder notice = new MessageDialog.Builder(game.screen);
        notice.bottomImageName = message;
        notice.show();
    }

    /**
     * Shows the celebration dialog of a barrier that is being unlocked; its Continue button saves
     * the unlock through the BarrierCallback.
     */
    public void showPanel(int barrier) {
        game.showScreen(new BarrierDialog(game.scene, "barrier_" + barrier, new BarrierCallback(this, barrier)) {
        });
    }

    /**
     * Map screen listener: the map's level buttons start their level through {@code this$0}.
     */
    public static final class MapCallback implements MapScreen.MapListener {
        public final LevelController this$0;

        public MapCallback(LevelController controller) {
            this.this$0 = controller;
        }
    }

    /**
     * Barrier dialog listener: {@code val$a} is the barrier being unlocked, {@code this$0} the
     * controller that refreshes the map afterwards.
     */
    public static final class BarrierCallback implements BarrierDialog.Callback {
        public final LevelController this$0;
        public final int val$a;

        public BarrierCallback(LevelController controller, int barrier) {
            this.this$0 = controller;
            this.val$a = barrier;
        }
    }
}
