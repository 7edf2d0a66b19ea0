package app.level;

import ads.GameConfig;
import ads.LevelProgress;
import ads.AdCallbacks;
import analytics.FeatureFlags;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import config.EventSink;
import events.NullEventSink;
import games.internal.AppConstants;
import levels.LevelConfig;
import app.map.BarrierDialog;
import app.map.MainScreen;
import app.map.MapScreen;
import app.telemetry.BoosterType;
import app.telemetry.LevelData;
import app.telemetry.LevelProgressProto;
import app.save.GameProgressManager;
import screen.GameMessageScreen;
import app.game.screen.GameView;
import app.game.screen.RefillDialog;
import app.screens.DialogWindow;
import util.Callback;
import app.core2.Log2;

import java.util.Random;

public final class LevelController implements LevelController2.LevelEventListener {
    public static final int initialState;

    static {
        initialState = 0;
    }

    public final MatchGame game;
    public final Callback levelDoneReporter = new Callback() {
        @Override
        public void accept(Object value) {
            Integer levelId = (Integer) value;
            // Only levels up to 10 and every tenth level are reported, for example 7 and 20 but
            // not 15.
            if (levelId <= 10 || levelId % 10 == 0) {
                GameProgressManager instance = game.services;
                // latestDate in ms
                long latestDate = instance.getLastPlayTime();
                // Whole hours since the last play, floored and never negative. For example,
                // 5,400,000 ms gives 1.
                int durationInHours = (int) Math.max(0L, (System.currentTimeMillis() - latestDate) / 1000L / 3600L);

                String eventName = String.format("l%s_done", levelId);
                EventSink sink;
                if (FeatureFlags.instance.isEnabled()) {
                    // Created lazily under the class lock so concurrent callers share one
                    // instance.
                    synchronized (AdCallbacks.class) {
                        if (AdCallbacks.instance == null) {
                            AdCallbacks.instance = new AdCallbacks();
                        }
                        sink = AdCallbacks.instance;
                    }
                } else {
                    // With the flag off, events go to a NullEventSink.
                    sink = new NullEventSink();
                }
                sink.logEvent(durationInHours, eventName);

                GameConfig.getInstance();
            }
        }
    };
    public final LevelController2 flow;
    public final MapScreen.MapListener emptyCallback = new MapScreen.MapListener() {
    };
    public LevelConfig.Difficulty pendingReward;
    public int lastLevel;

    public LevelController(MatchGame game) {
        this.game = game;
        game.scene.setup();
        flow = new LevelController2(game.popups);
        flow.listener = this;
    }

    public void onLevelFinished(boolean shouldReport, LevelProgressProto.LevelOutcome finishType) {
        if (shouldReport) {
            // ABORT is reported as finishing; any other outcome is not.
            reportStoreFailure(finishType == LevelProgressProto.LevelOutcome.ABORT);
        }
        if (finishType != null) {
            game.popups.finishLevel(flow.state, finishType, null, false);
        }
        // The same level is started again after every finish.
        startLevel(flow.state.level, new ControllerRefreshTask(this));
        game.sessionState.register(new BooleanResultConsumer());
    }

    public void reportStoreFailure(boolean isFinishing) {
        // Nothing is recorded for a locked level; the fatal check always fires.
        if (!game.actionStore.isLevelUnlocked(flow.state.level.levelLimit_)) {
            int storeFailureCode = AppConstants.storeFailureCode;
            Log2.checkFatal("omitting storeFailure in prod", false);
            return;
        }
        // pendingReward must be set before this point.
        game.services.recordLevelResult(flow.state.level, null,
                pendingReward.value,
                isFinishing, levelDoneReporter);
    }

    public void showMainScreen() {
        game.navigateTo(new MapScreen(game, null, emptyCallback));
    }

    public boolean hasUnlockedItem(int levelId, BoosterType item) {
        LevelProgress progress = game.levelSelector;
        return progress.unlockedItems(progress.getLevel(levelId)).contains(item);
    }

    public void awardCoins(int amount, String source) {
        GameProgressManager services = game.services;
        // Adding and saving under one lock means the save includes the new coins.
        synchronized (services) {
            services.addCoins(amount);
            services.save();
        }
        game.popups.recordCount(amount, game.popups.context.getString(R.string.event_earned_coins));
        game.popups.logEvent("coins", "earned", source, amount);
    }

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
            // Without lives, the refill dialog starts the level later. The callback runs only on
            // this path.
            DialogWindow transition = new RefillDialog(game, new DeferredTask(this, levelData));
            if (callback != null) {
                transition.postRunnable(callback);
            }
            game.pushScreen(transition);
        } else {
            game.navigateTo(new MainScreen(game, levelData));

        }
    }

    public void grantBooster(int categoryIndex) {
        String message;
        // Index 1 awards 50 coins. Any other index gives a random booster unlocked at level index
        // times 20, for example 3 gives level 60.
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
            // At least one booster must be unlocked, since nextInt(0) would throw.
            Log2.checkFatal("boosters must not be empty", unlockedBoosters.b > 0);
            boosterInfo = unlockedBoosters.get(rng.nextInt(unlockedBoosters.b));
            game.services.addToCount(boosterInfo, boosterInfo.unlockLevel);

            message = game.getFormattedString(R.string.booster_added,
                    game.getString((Integer) Boosters.nameResIds.lookup(boosterInfo.type)));
        } else {
            awardCoins(50, "barrier_unlock");
            message = game.getFormattedString(R.string.coins_added, 50);
        }
        GameView screen = game.scene;

        GameMessageScreen notice = new GameMessageScreen(screen, message, new BarrierDialog.Callback() {
        });
        game.navigateTo(notice);
    }
}
