/*
 * Runnable whose kind selects its job. Kind 0 loads and checks every level of a MatchGame; any
 * other kind passes false to a Callback payload. Loading prefers levels the loader returns one by
 * one over the embedded level map. It records the level that first introduces each feature and
 * booster. Each board is then checked for features used too early, for exactly one implicit
 * objective that matches the explicit one, for duplicate layouts and for star thresholds. The game
 * screen is marked active only after every check passes.
 */
package ads;

import app.core.Defaults;
import app.core.FeatureRules;
import app.core2.Callback;
import app.core2.Log2;
import app.game.screen.BlasterActor;
import app.level.Board;
import app.level.GridBuilder;
import app.telemetry.BoosterType;
import app.telemetry.CellProto;
import app.telemetry.Feature;
import app.telemetry.LevelData;
import app.telemetry.Objective;
import app.telemetry.Size;
import app.telemetry.SpawnConfig;
import app.telemetry.TileType;
import com.zalnonex.match.LevelLoader;
import com.zalnonex.match.MatchGame;
import games.internal.AppConstants;
import c7.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class LevelLoadTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        int taskKind = kind;
        Object taskPayload = payload;
        switch (taskKind) {
            case 0:
                MatchGame game = (MatchGame) taskPayload;
                LevelProgress progress = game.levelSelector;
                LevelLoader loader = progress.owner;

                /* Load all the levels. */
                try {
                    // The embedded map must hold at least levelCount entries, because any level
                    // the loader does not return by number falls back to this map.
                    HashMap<Integer, LevelData> levelsById = loader.loadLevelMap();
                    int embeddedLevels = levelsById.size();

                    int expected = progress.levelCount;
                    Log2.checkFatal("you might need to run PackLevels.java", embeddedLevels >= expected);

                    ArrayList<LevelData> levels = new ArrayList<>();
                    // Level numbers run from 1 to levelCount inclusive, which matches getLevel
                    // reading index n-1.
                    for (int i = 1; i <= expected; i++) {
                        LevelData level = loader.loadLevel(i);
                        // A null result means there is no separate copy, so the embedded map entry
                        // is used. A non-null level is used as is and its number goes into
                        // featureSet.
                        if (level == null) {
                            level = levelsById.get(i);
                        } else {
                            k3.b_2 eventLogger = g_2.b;
                            level.toString();
                            eventLogger.m();
                            progress.featureSet.add(i);
                        }
                        levels.add(level);
                    }

                    /* Assign the results. */
                    progress.levels = levels;
                    // Both tables are cleared so that a second run rebuilds them from the new list
                    // instead of keeping entries from earlier levels.
                    HashMap<Feature, Integer> featureLevels = progress.featureLevels;
                    featureLevels.clear();
                    HashMap<BoosterType, Integer> boosterLevels = progress.boosterLevels;
                    boosterLevels.clear();
                    for (LevelData level : progress.levels) {
                        /* Remember feature levels. */
                        if ((level.bitField0_ & 0x400) != 0 &&
                                (level.getRules().bitField0_ & 1) != 0) {
                            // A level introduces a feature when bit 0x400 of the level and bit 1
                            // of its rules are set. An unknown rules number falls back to
                            // FEATURE_BLASTER. A second level claiming the same feature fails the
                            // format check.
                            Feature feature = Feature.forNumber(level.getRules().number);
                            if (feature == null) {
                                feature = Feature.FEATURE_BLASTER;
                            }
                            Log2.checkFormat(
                                !featureLevels.containsKey(feature),
                                "key already present: %s", feature
                            );
                            // Tables store levelLimit_, and later checks compare it with other
                            // levels' levelLimit_ as the level number.
                            featureLevels.put(feature, level.levelLimit_);
                        }

                        /* Remember booster levels. */
                        if ((level.bitField0_ & 0x8000) != 0) {
                            // Booster levels are marked by bit 0x8000 and need bit 1 in the timer
                            // config. Its number picks the booster type, with ADDITIONAL_MOVES as
                            // the fallback, and each type may be introduced only once.
                            Log2.checkFormat((level.getTimerConfig().bitField0_ & 1) != 0,
                                    "No booster type in %s", level.levelLimit_);
                            BoosterType boosterType = BoosterType.forNumber(level.getTimerConfig().number);
                            if (boosterType == null) {
                                boosterType = BoosterType.ADDITIONAL_MOVES;
                            }
                            Log2.checkFormat(!boosterLevels.containsKey(boosterType),
                                    "booster type already present %s", boosterType);
                            boosterLevels.put(boosterType, level.levelLimit_);
                        }
                    }

                    /* Check for consistency. */
                    int defaultSeed = Defaults.DEFAULT_VALUE;

                    /* Keep track of boards. */
                    HashMap<Integer, Integer> boards = new HashMap<>();

                    // boards maps each layout hash to the first level number that produced it.
                    for (LevelData level : progress.levels) {
                        // Each board is built with no listener, only so that its cells and counts
                        // can be inspected.
                        Board board = GridBuilder.buildCellArrays(level, BlasterActor.NO_LISTENER);

                        /* Make sure level objectives are valid. */
                        for (FeatureRules.FeatureRule feature : FeatureRules.RULES) {
                            // A feature recorded for a later level must not appear on this board.
                            // For example, a feature first introduced at level 12 fails the check
                            // on level 5 if matches(board) is true. Features with no recorded
                            // level are skipped.
                            Integer featureLevel = featureLevels.get(feature.feature);
                            if (featureLevel != null && featureLevel > level.levelLimit_) {
                                Log2.checkFormat(!feature.matches(board),
                                        "Feature %s discovered in level %s but only introduced in level %s",
                                        feature.feature, level.levelLimit_, featureLevel);
                            }
                        }

                        /* Make a list of the objectives used in this level. */
                        HashSet<Objective> actualObjectives = new HashSet<>();
                        // Each rule below adds the objective implied by the level data. DIAMONDS
                        // can be added by two rules, but the set keeps it once.
                        if ((level.bitField0_ & 0x10) != 0) {
                            actualObjectives.add(Objective.POINTS);
                        }
                        // Summing count over all width*height cells means a single nonzero cell
                        // adds CLEAR_SLIME.
                        int totalStones = 0;
                        for (int i = 0; i < board.width * board.height; i++) {
                            totalStones += board.cellStates[i].count;
                        }
                        if (totalStones > 0) {
                            actualObjectives.add(Objective.CLEAR_SLIME);
                        }
                        if (board.countDiamonds() > 0) {
                            actualObjectives.add(Objective.DIAMONDS);
                        }
                        if ((level.bitField0_ & 0x40) != 0) {
                            actualObjectives.add(Objective.DIAMONDS);
                        }
                        if (board.totalBrickHits() > 0) {
                            actualObjectives.add(Objective.BRICKS);
                        }

                        /* Make sure that the objectives are valid. */
                        Log2.checkFatal("Bad implicit objectives: " + actualObjectives,
                                actualObjectives.size() == 1);
                        // The fatal check above requires exactly one inferred objective. For
                        // example, a level with the points bit set and bricks on the board infers
                        // two and fails. The one that remains must equal getGoalType.
                        Objective objective = actualObjectives.iterator().next();
                        Log2.checkFormat(level.getGoalType() == objective,
                                "Explicit objective does not match implicit objective: %s vs. %s",
                                level.getGoalType(), objective);

                        /* Try to find duplicated boards. */
                        int hash = 1;
                        // The hash folds in column count, score, each size entry's mode and
                        // spacing, and every non-ball cell type, using the factor 31. Levels that
                        // differ only in ball placement therefore get the same hash.
                        hash = 31 * hash + level.columnCount_;
                        hash = 31 * hash + level.score_;
                        for (Size size : level.upper_) {
                            // Modes other than 1 and 2 are folded into 1, so mode 0 and mode 1
                            // give the same hash.
                            int mode;
                            if (size.mode == 1) {
                                mode = 1;
                            } else if (size.mode == 2) {
                                mode = 2;
                            } else {
                                mode = 0;
                            }
                            /* Other modes count as the first one. */
                            if (mode == 0) {
                                mode = 1;
                            }
                            hash = 31 * hash + com.google.android.gms.internal.ads.a_2.b(mode);
                            hash = 31 * hash + size.spacing;
                        }
                        for (CellProto cell : level.grids_) {
                            if (cell.getType() == TileType.BALL) {
                                /* Ignore ball placement. */
                                continue;
                            }
                            hash = 31 * hash + cell.getType().value;
                        }
                        // put returns the level already stored under this hash, so a non-null
                        // result names the earlier level. Two different boards that share a hash
                        // also trigger this check.
                        Integer duplicate = boards.put(hash, level.levelLimit_);
                        Log2.checkFormat(duplicate == null,
                                "same board found in two levels: %s and %s",
                                duplicate, level.levelLimit_);

                        int maxLevel = AppConstants.MAX_LEVEL;

                        /* Check that "starsinfo" is present. */
                        Log2.checkFatal("missing starsinfo",
                            (level.bitField0_ & 0x100) != 0);
                        // Star info needs bit 0x100 on the level, and its config must set bits 1,
                        // 2 and 4 for the three thresholds.
                        SpawnConfig stars = level.getConfig();
                        Log2.checkFatal("missing star1 thresh",
                            (stars.bitField0_ & 1) != 0);
                        Log2.checkFatal("missing star2 thresh",
                            (stars.bitField0_ & 2) != 0);
                        Log2.checkFatal("missing star3 thresh",
                            (stars.bitField0_ & 4) != 0);
                    }

                    /* Mark the levels as loaded. */
                    game.screen.active = true;
                } catch (IOException e) {
                    // run cannot declare IOException, so it is rethrown unchecked, and the screen
                    // is left inactive.
                    throw new RuntimeException(e);
                }
                break;

            // Every kind other than 0 treats the payload as a Callback and reports false to it.
            default:
                ((Callback) taskPayload).accept(false);
        }
    }

    /**
     * Note the argument order: payload comes first, then kind.
     */
    public LevelLoadTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
