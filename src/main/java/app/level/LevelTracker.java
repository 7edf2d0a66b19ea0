/*
 * Records one level attempt at a time in a LevelProgressProto builder and turns it into telemetry.
 * startLevel sets levelId and the start time, creates the builder and sends a type-1 LevelEvent.
 * addLevelAction, setRoundProgress and accumulateTime then add to that builder. finishLevel stamps
 * the outcome, stats and duration, logs analytics, may bump a games event counter and sends a
 * type-2 event carrying the progress. Each event includes totals read from GameProgressManager
 * under its lock, and sendEvent samples events before posting them to EventLogger's handler.
 */
package app.level;

import android.content.Context;

import game.scoring.Settings2;
import app.core.TextFormatUtil;
import app.core2.Log2;
import app.logging.EventLogger;
import app.logging.Sampling;
import app.logging.proto.LogEventProto;
import app.save.GameProgressManager;
import app.screens.AnalyticsSink;
import app.tasks.SystemRunnable;
import app.telemetry.AttemptProto;
import app.telemetry.BoosterType;
import app.telemetry.GameState;
import app.telemetry.LevelData;
import app.telemetry.LevelEventProto;
import app.telemetry.LevelProgressProto;
import app.telemetry.LevelStatProto;
import app.telemetry.ProgressTotalsProto;
import app.telemetry.RoundStatsProto;
import app.analytics.Analytics;
import app.wallet.CoinAmountProto;
import com.zalnonex.match.R;
import games.GameTypes;
import games.GamesSignInManager;

import java.util.Collection;
import java.util.Locale;

public class LevelTracker {
  public final AnalyticsSink analytics;
  public final GameProgressManager statsStore;
  public final GameTypes adProvider;
  public final Context context;
  /**
   * Null until startLevel runs, so every method that edits it needs startLevel first.
   */
  public LevelProgressProto.LevelProgressBuilder levelBuilder;
  public int levelId;
  /**
   * Start of the current uncounted play-time period, or null when there is none.
   */
  public Long pauseTimeMillis;
  /**
   * Set by startLevel and used only for durationSecs in finishLevel.
   */
  public long startTimeMillis;

  /**
   * The objective progress is cast to float, so 3 of 4 gives 0.75 rather than 0; a target of 0
   * gives Infinity or NaN instead of throwing.
   */
  public static RoundStatsProto buildRoundStats(LevelState state) {

    u7.l_2.a_2 builder = RoundStatsProto.newBuilder();

    int move = state.currentMove;
    builder.m();
    RoundStatsProto stats = (RoundStatsProto) builder.b;
    stats.bitField0_ |= 1;
    stats.move_ = move;

    // The same points-plus-correction sum is used as the score in setRoundProgress.
    int points = state.points + state.pointsCorrection;
    builder.m();
    stats = (RoundStatsProto) builder.b;
    stats.bitField0_ |= 4;
    stats.points_ = points;

    int addedMoves = state.addedMoves;
    builder.m();
    stats = (RoundStatsProto) builder.b;
    stats.bitField0_ |= 2;
    stats.addedMoves_ = addedMoves;

    float objectiveProgress = ((float)state.getObjectiveProgress()) / state.getObjectiveTarget();
    builder.m();
    stats = (RoundStatsProto) builder.b;
    stats.bitField0_ |= 8;
    stats.objectiveProgress_ = objectiveProgress;

    return (RoundStatsProto) builder.k();
  }

  /**
   * Appends the booster's numeric value with a round-stats snapshot taken now, so the action list
   * keeps the order of the calls.
   */
  public void addLevelAction(BoosterType boosterType, LevelState state) {
    u7.l_2.a_2 actionB = LevelProgressProto.LevelAction.newBuilder();
    actionB.m();
    LevelProgressProto.LevelAction current = (LevelProgressProto.LevelAction) actionB.b;
    current.bitField0_ |= 1;
    current.boosterType_ = boosterType.value;

    RoundStatsProto stats = buildRoundStats(state);
    actionB.m();
    current = (LevelProgressProto.LevelAction) actionB.b;
    current.stats_ = stats;
    current.bitField0_ |= 2;

    LevelProgressProto.LevelAction action = (LevelProgressProto.LevelAction) actionB.k();

    levelBuilder.m();
    LevelProgressProto progress = levelBuilder.b;
    u7.n_2.f_2<LevelProgressProto.LevelAction> actions = progress.actions_;
    // the action list is copied before the first write
    if (!((u7.c_2) actions).a) {
      progress.actions_ = u7.l_2.q(actions);
    }
    progress.actions_.add(action);
  }

  /**
   * Builds the common header: the given type (1 from startLevel, 2 from finishLevel), fresh
   * totals, levelId and, when non-null, the prefixed user id. The builder is returned unbuilt so
   * finishLevel can attach the progress first.
   */
  public final LevelEventProto.LevelEventBuilder buildLevelProgress(int type) {
    LevelEventProto.LevelEventBuilder builder = LevelEventProto.newBuilder();
    builder.m();
    LevelEventProto event = builder.b;
    event.bitField0_ |= 1;
    event.eventType_ = type;

    ProgressTotalsProto totals = this.buildProgressTotals();
    builder.m();
    event = builder.b;
    event.totals_ = totals;
    event.bitField0_ |= 0x10;

    int currentLevelId = this.levelId;
    builder.m();
    event = builder.b;
    event.bitField0_ |= 2;
    event.levelId_ = currentLevelId;

    // adProvider must be a GamesSignInManager; any other GameTypes throws ClassCastException here.
    GamesSignInManager gms = (GamesSignInManager) adProvider;
    String email = gms.getSignInInformation().prefixedUserId;
    if (email != null) {
      builder.m();
      event = builder.b;
      event.bitField0_ |= 0x20;
      event.email_ = email;
    }
    return builder;
  }

  public ProgressTotalsProto buildProgressTotals() {
    GameProgressManager store = statsStore;
    // Every total is read while holding the store's monitor, so other code synchronized on the
    // store cannot interleave.
    synchronized (store) {

      // Only stats with presence bit 2 count, and maxLevel stays -1 when none do. With finished
      // levels 1 (300 points, 2 stars) and 4 (500 points, 3 stars), the totals are maxLevel 4, 800
      // points and 5 stars.
      int maxTotalLevel = -1;
      int totalStars = 0;
      int totalPoints = 0;
      for (Object value : store.levelStats.values()) {
        LevelStatProto.LevelStatsBuilder levelStatsBuilder = (LevelStatProto.LevelStatsBuilder) value;
        LevelStatProto levelStats = levelStatsBuilder.b;
        boolean levelDone = (levelStats.bitField0 & 2) == 2;
        if (levelDone) {
          maxTotalLevel = Math.max(maxTotalLevel, levelStats.levelId);
          totalPoints = totalPoints + levelStatsBuilder.b.getScore().score;
          totalStars = totalStars + levelStatsBuilder.b.getScore().stars;
        }
      }

      u7.l_2.a_2 builder = ProgressTotalsProto.newBuilder();
      builder.m();
      ProgressTotalsProto totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 1;
      totals.maxLevel_ = maxTotalLevel;
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 2;
      totals.totalStars_ = totalStars;
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 4;
      totals.totalPoints_ = totalPoints;

      // the local entry plus every other entry with a different id
      u7.l_2.a_2 localCoins = store.coinWallet.builder;
      // With a local positive of 10 and entries of 10 under the local key and 5 under another key,
      // the total is 15; skipping the matching key avoids counting the local amount twice.
      int coinTotal = ((CoinAmountProto) localCoins.b).positive;
      for (CoinAmountProto coinAmountProto : (Collection<CoinAmountProto>) store.coinWallet.entries.values()) {
        if (!coinAmountProto.key.equals(((CoinAmountProto) localCoins.b).key)) {
          coinTotal = coinTotal + coinAmountProto.positive;
        }
      }
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 8;
      totals.coins_ = coinTotal;

      u7.l_2.a_2 localStars = store.coinWallet.builder;
      // Stars repeat that scheme over the negative field.
      int starTotal = ((CoinAmountProto) localStars.b).negative;
      for (CoinAmountProto starAmountProto : (Collection<CoinAmountProto>) store.coinWallet.entries.values()) {
        if (!starAmountProto.key.equals(((CoinAmountProto) localStars.b).key)) {
          starTotal = starTotal + starAmountProto.negative;
        }
      }
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 0x10;
      totals.stars_ = starTotal;

      int maxStarsFilled = store.starWallet.currentValue();
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 0x20;
      totals.maxStars_ = maxStarsFilled;

      boolean gameActive = ((GameState) store.progressProtoBuilder.b).enabled;
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 0x40;
      totals.gameActive_ = gameActive;

      int outdoorLives = store.getLives();
      builder.m();
      totals = (ProgressTotalsProto) builder.b;
      totals.bitField0_ |= 0x80;
      totals.lives_ = outdoorLives;

      ProgressTotalsProto result = (ProgressTotalsProto) builder.k();
      return result;
    }
  }

  /**
   * Overwrites the single attempt field, so only the values from the latest call are kept.
   */
  public void setRoundProgress(LevelState state) {
    u7.l_2.a_2 builder = AttemptProto.newBuilder();

    int move = state.currentMove;
    builder.m();
    AttemptProto current = (AttemptProto) builder.b;
    current.bitField0_ |= 1;
    current.move_ = move;

    int score = state.points + state.pointsCorrection;
    builder.m();
    current = (AttemptProto) builder.b;
    current.bitField0_ |= 2;
    current.score_ = score;

    AttemptProto attempt = (AttemptProto) builder.k();
    this.levelBuilder.m();
    LevelProgressProto progress = this.levelBuilder.b;
    progress.attempt_ = attempt;
    progress.bitField0_ |= 0x20;
  }

  /**
   * Adds the whole seconds since pauseTimeMillis to playTimeSecs_ and clears the marker, so a
   * second call before resetStartTime adds nothing. A period of 12,500 ms adds 12 seconds, and the
   * remainder is lost.
   */
  public synchronized void accumulateTime() {
    if (pauseTimeMillis != null) {
      long pausePeriodSecs = (System.currentTimeMillis() - pauseTimeMillis) / 1000;

      int previousSeconds = levelBuilder.b.playTimeSecs_;
      int totalSeconds = previousSeconds + (int) pausePeriodSecs;
      levelBuilder.m();
      LevelProgressProto progress = levelBuilder.b;
      progress.bitField0_ |= 0x40;
      progress.playTimeSecs_ = totalSeconds;
      pauseTimeMillis = null;
    }

  }

  /**
   * Checks that the state's level matches levelId, then stores the outcome, any extra moves, a
   * final stats snapshot and the whole seconds since startLevel. When limit is true it also stores
   * the level's stored attempts count.
   */
  public void finishLevel(LevelState state, LevelProgressProto.LevelOutcome outcome, Integer extraMoves, boolean limit) {
    int stateLevelNo = state.level.levelLimit_;
    Log2.checkFormat(levelId == stateLevelNo, "bad levelId: %s, %s", levelId, stateLevelNo);
    int durationSecs = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);

    levelBuilder.m();
    LevelProgressProto current = levelBuilder.b;
    current.bitField0_ |= 4;
    current.status_ = outcome.value;
    if (extraMoves != null) {
      int extra = extraMoves.intValue();
      levelBuilder.m();
      current = levelBuilder.b;
      current.bitField0_ |= 8;
      current.extraMoves_ = extra;
    }

    RoundStatsProto stats = buildRoundStats(state);
    levelBuilder.m();
    current = levelBuilder.b;
    current.stats_ = stats;
    current.bitField0_ |= 0x10;

    levelBuilder.m();
    current = levelBuilder.b;
    current.bitField0_ |= 0x80;
    current.durationSecs_ = durationSecs;
    if (limit) {
      int adsMoveCount = statsStore.getLevelStats(stateLevelNo).attempts;

      levelBuilder.m();
      current = levelBuilder.b;
      current.bitField0_ |= 0x100;
      current.adsMoveCount_ = adsMoveCount;
    }

    LevelProgressProto progress = levelBuilder.k();

    final LevelProgressProto.LevelOutcome levelOutcome;
    final int statusValue = progress.status_;
    // Statuses 1, 2, 3 and 4 map to success, fail, abort and crash; any other value falls back to
    // SUCCESS for the label, so FAIL is logged as "fail".
    switch(statusValue) {
      case 1: {
        levelOutcome = LevelProgressProto.LevelOutcome.SUCCESS;
        break;
      }
      case 3: {
        levelOutcome = LevelProgressProto.LevelOutcome.ABORT;
        break;
      }
      case 2: {
        levelOutcome = LevelProgressProto.LevelOutcome.FAIL;
        break;
      }
      case 4: {
        levelOutcome = LevelProgressProto.LevelOutcome.CRASH;
        break;
      }
      default: {
        levelOutcome = null;
        break;
      }
    }
    LevelProgressProto.LevelOutcome localLevelOutcome2 = LevelProgressProto.LevelOutcome.SUCCESS;
    final LevelProgressProto.LevelOutcome outcome2;
    if (levelOutcome != null) {
      outcome2 = levelOutcome;
    } else {
      outcome2 = localLevelOutcome2;
    }
    String outcomeString = outcome2.name().toLowerCase(Locale.US);
    // Sent as a truncated percent, so 0.755 becomes 75.
    int difficultyPercent = (int) (((LevelProgressProto) levelBuilder.b).difficulty_ * 100.0f);
    logEvent("level", outcomeString, Integer.toString(levelId), difficultyPercent);

    final LevelProgressProto.LevelOutcome levelOutcome2;
    // The same mapping decides the solved-level counter, which only a success or unknown status
    // raises by one.
    switch(progress.status_) {
      case 1: {
        levelOutcome2 = LevelProgressProto.LevelOutcome.SUCCESS;
        break;
      }
      case 3: {
        levelOutcome2 = LevelProgressProto.LevelOutcome.ABORT;
        break;
      }
      case 2: {
        levelOutcome2 = LevelProgressProto.LevelOutcome.FAIL;
        break;
      }
      case 4: {
        levelOutcome2 = LevelProgressProto.LevelOutcome.CRASH;
        break;
      }
      default: {
        levelOutcome2 = null;
        break;
      }
    }

    // an unknown status counts as success
    if ((levelOutcome2 == null ? localLevelOutcome2 : levelOutcome2) == localLevelOutcome2) {
      recordCount(1, context.getString(R.string.event_solved_level));
    }
    // The finished progress rides in the type-2 event under presence bit 8.
    LevelEventProto.LevelEventBuilder levelEvent = buildLevelProgress(2);
    levelEvent.m();
    LevelEventProto event = levelEvent.b;
    event.progress_ = progress;
    event.bitField0_ |= 8;
    sendEvent(levelEvent.k());
  }

  /**
   * Any previous builder is replaced, so unfinished data from an earlier level is dropped;
   * resetStartTime then starts play-time counting from now.
   */
  public void startLevel(LevelData level, Settings2.Difficulty difficulty) {
    this.levelId = level.levelLimit_;
    this.startTimeMillis = System.currentTimeMillis();

    LevelProgressProto.LevelProgressBuilder builder = LevelProgressProto.newBuilder();
    int levelIndex = level.levelLimit_;
    builder.m();
    LevelProgressProto progress = builder.b;
    progress.bitField0_ |= 1;
    progress.levelIndex_ = levelIndex;
    builder.m();
    progress = builder.b;
    progress.bitField0_ |= 2;
    float difficultyValue = progress.difficulty_ = difficulty.value;

    this.levelBuilder = builder;

    this.resetStartTime();
    // Difficulty times 100, truncated, so 0.5 is sent as 50.
    logEvent("level", "start", Integer.toString(levelId), (int) (difficultyValue * 100.0f));

    LevelEventProto.LevelEventBuilder eventBuilder = this.buildLevelProgress(1);
    LevelEventProto event = eventBuilder.k();
    sendEvent(event);
  }

  public void logEvent(String category, String action, String label, long value) {
    Analytics.logEvent(category, action, label, value);
  }

  public void recordCount(int incrementAmount, String eventId) {

    GamesSignInManager gm = (GamesSignInManager) this.adProvider;
    // Only while connected; otherwise the increment is dropped, not queued.
    if (gm.isConnected()) {
      z6.h_2.g
              .increment(gm.getClient(), eventId, incrementAmount);
    }

  }

  /**
   * Nothing is sent when the logger has no uploader. An accepted event is wrapped with the current
   * time, a fixed source value, its payload and the shift used, and delivery is posted to the
   * logger's handler rather than run on the caller's thread.
   */
  public void sendEvent(LevelEventProto event) {

    TextFormatUtil.formatFields(0, event);
    u7.e_2.e_3 payload = event.e();

    final EventLogger logger = EventLogger.instance;

    int shift = logger.sampleShift;
    if (logger.uploader != null) {
      double sample = Sampling.random.nextDouble();
      // one event in 2^shift is kept, none for a negative shift
      double rate;
      if (shift < 0) {
        rate = 0.0;
      } else {
        rate = 1.0 / (double) (1L << shift);
      }
      // With a shift of 2 the rate is 0.25, so a draw of 0.3 drops the event and 0.1 keeps it.
      if (sample < rate) {
        long currentTimeMillis = System.currentTimeMillis();
        u7.l_2.a_2 builder = LogEventProto.newBuilder();
        builder.m();
        LogEventProto message = (LogEventProto) builder.b;
        message.bitField0_ |= 1;
        message.timestamp_ = currentTimeMillis;
        builder.m();
        message = (LogEventProto) builder.b;
        message.bitField0_ |= 0x10;
        message.source_ = 6;
        builder.m();
        message = (LogEventProto) builder.b;
        message.bitField0_ |= 8;
        message.payload_ = payload;
        builder.m();
        message = (LogEventProto) builder.b;
        message.bitField0_ |= 0x20;
        message.sampleShift_ = shift;

        LogEventProto telemetryEvent = (LogEventProto) builder.k();

        SystemRunnable task = new SystemRunnable(3, logger, telemetryEvent);

        logger.handler.post(task);
      }
    }

  }

  /**
   * Only stores its collaborators; levelBuilder stays null until startLevel runs.
   */
  public LevelTracker(Context appContext, GameProgressManager progressManager, AnalyticsSink analyticsTracker, GameTypes games) {
    super();
    this.context = appContext;
    this.analytics = analyticsTracker;
    this.statsStore = progressManager;
    this.adProvider = games;
  }

  /**
   * Marks now as the start of the period that accumulateTime measures; startTimeMillis is left
   * unchanged.
   */
  public synchronized void resetStartTime() {
    this.pauseTimeMillis = Long.valueOf(System.currentTimeMillis());
  }
}
