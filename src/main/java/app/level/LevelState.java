/*
 * Holds the running state of one level: move counter, added moves, points, diamond drops, and the
 * starting counts of marked and brick cells, alongside the level data and board. applyMove
 * advances this state after each successful move. The objective methods read it, per goal type, to
 * report completion, target and progress. Tutorial steps are indexed by currentMove, so both the
 * step shown and the booster intro depend on how far applyMove has advanced.
 */
package app.level;

import app.common.EnumOrdinals;
import app.core2.Log2;
import app.telemetry.Batch;
import app.telemetry.BoosterType;
import app.telemetry.Feature;
import app.telemetry.LevelData;
import app.telemetry.Objective;
import app.message.EnumMappers;
import com.zalnonex.match.R;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class LevelState {
    public final LevelData level;
    public final Board field;
    public final EnumSet<Feature> availableFeatures;
    public final Set<BoosterType> availableBoosters;
    public int currentMove;
    public int addedMoves;
    public int pointsCorrection;
    public int points;
    public int diamondsDroppedCount;
    /**
     * Taken at construction, so CLEAR_SLIME progress is measured against the board as it started.
     */
    public final int slimeFieldsAtStart;
    /**
     * Holds the starting brick-cell count, which is the BRICKS target and progress base.
     */
    public final int targetSlimeFields;
    public List<Boosters.BoosterInfo> preLevelBoosters;
    public boolean boosterIntroductionFinished = false;

    public LevelState(LevelData level, Board field, HashSet<Feature> availableFeatures, HashSet<BoosterType> availableBoosters) {
        this.level = level;
        this.field = field;
        this.currentMove = 0;
        this.points = 0;
        this.diamondsDroppedCount = 0;
        this.slimeFieldsAtStart = field.countMarkedCells();
        this.targetSlimeFields = field.countCells(Board.brickTypes);
        // EnumSet.copyOf rejects an empty plain collection, so the empty case uses noneOf.
        this.availableFeatures = availableFeatures.isEmpty() ? EnumSet.noneOf(Feature.class) : EnumSet.copyOf(availableFeatures);
        // Stored as the passed set, not copied, so the caller's changes show through.
        this.availableBoosters = availableBoosters;
        // Starts as an immutable empty list; assign a new list rather than adding to it.
        this.preLevelBoosters = Collections.emptyList();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LevelState{\n");
        sb.append("field=\n").append(field).append("\n");
        sb.append("level=").append(level.levelLimit_).append("\n");
        sb.append("availableFeatures=").append(availableFeatures).append("\n");
        sb.append("availableBoosters=").append(availableBoosters).append("\n");
        sb.append("currentMove=").append(currentMove).append("\n");
        sb.append("addedMoves=").append(addedMoves).append("\n");
        sb.append("pointsCorrection=").append(pointsCorrection).append("\n");
        sb.append("points=").append(points).append("\n");
        sb.append("diamondsDroppedCount=").append(diamondsDroppedCount).append("\n");
        sb.append("slimeFieldsAtStart=").append(slimeFieldsAtStart).append("\n");
        sb.append("preLevelBoosters=").append(preLevelBoosters).append("\n");
        sb.append("boosterIntroductionFinished=").append(boosterIntroductionFinished).append("\n");
        sb.append('}');
        return sb.toString();
    }

    public boolean hasTutorialStep() {
        return getCurrentTutorialStep() != null;
    }

    /**
     * A step exists only when level bit 0x400 is set and currentMove is below the step count; with
     * 3 steps, moves 0 to 2 have one.
     */
    public Batch getCurrentTutorialStep() {
        // level has no tutorial
        if ((this.level.bitField0_ & 0x400) != 0x400)
            return null;
        if (currentMove >= this.level.getRules().steps.size())
            return null;
        return this.level.getRules().steps.get(currentMove);
    }

    public IndexedItems getExplanation() {
        final Batch first = this.getCurrentTutorialStep();
        if (first != null) {

            List<Point2> pts = first.entries.stream().map(x -> new Point2(x.x, x.y))
                                           .collect(Collectors.toList());
            // When bit 1 of the step is clear, the points are returned with a null explanation.
            if ((first.bitField0_ & 1) == 0) {
                return new IndexedItems(new java.util.ArrayList<>(pts), null);
            }

            // A normalized code of 0 is treated as 1. The resulting ordinal must be 0 to 17 to
            // pick a string; any other ordinal throws.
            int code = EnumMappers.normalizeCode(first.kind_);
            @SuppressWarnings("MagicConstant")
            int lessonCode = code == 0 ? 1 : code;
            int explanation;
            switch (EnumOrdinals.ordinal(lessonCode)) {
                case 0:
                    explanation = R.string.tutorial_chains_1;
                    break;
                case 1:
                    explanation = R.string.tutorial_chains_2;
                    break;
                case 2:
                    explanation = R.string.tutorial_blasters_1;
                    break;
                case 3:
                    explanation = R.string.tutorial_blasters_2;
                    break;
                case 4:
                    explanation = R.string.tutorial_blasters_3;
                    break;
                case 5:
                    explanation = R.string.tutorial_slime_1;
                    break;
                case 6:
                    explanation = R.string.tutorial_slime_2;
                    break;
                case 7:
                    explanation = R.string.tutorial_diamonds_1;
                    break;
                case 8:
                    explanation = R.string.tutorial_diamonds_2;
                    break;
                case 9:
                    explanation = R.string.tutorial_blockers_1;
                    break;
                case 10:
                    explanation = R.string.tutorial_blockers_2;
                    break;
                case 11:
                    explanation = R.string.tutorial_double_blockers_1;
                    break;
                case 12:
                    explanation = R.string.tutorial_double_blockers_2;
                    break;
                case 13:
                    explanation = R.string.tutorial_double_slimes_1;
                    break;
                case 14:
                    explanation = R.string.tutorial_double_slimes_2;
                    break;
                case 15:
                    explanation = R.string.tutorial_bricks_1;
                    break;
                case 16:
                    explanation = R.string.tutorial_bricks_2;
                    break;
                case 17:
                    explanation = R.string.tutorial_bricks_3;
                    break;
                default:
                    throw new IllegalStateException("Unknown explanation: " + EnumMappers.getLevelName(lessonCode));
            }

            return new IndexedItems(new java.util.ArrayList<>(pts), explanation);
        } else
            return null;
    }

    public boolean shouldShowBoosterIntro() {
        if (this.boosterIntroductionFinished)
            return false;
        // The intro is shown only at move 0, with level bit 0x8000 set and the timer enabled,
        // until boosterIntroductionFinished is set.
        return (this.level.bitField0_ & 0x8000) == 0x8000 && this.level.getTimerConfig().enabled && this.currentMove == 0;
    }

    /**
     * Goal types not listed here are never complete.
     */
    public boolean isObjectiveComplete() {
        if (this.level.getGoalType() == Objective.POINTS) {
            return this.points >= this.level.rowCount_;
        } else if (this.level.getGoalType() == Objective.CLEAR_SLIME) {
            // CLEAR_SLIME is done when no marked cells remain; BRICKS, below, is done when no
            // brick cells remain.
            return this.field.countMarkedCells() == 0;
        } else if (this.level.getGoalType() == Objective.DIAMONDS) {
            return this.diamondsDroppedCount >= this.level.colorCount_;
        } else if (this.level.getGoalType() == Objective.BRICKS) {
            return this.field.countCells(Board.brickTypes) == 0;
        }
        return false;
    }

    /**
     * rowCount_ serves as the point target and colorCount_ as the diamond target; unknown goal
     * types throw.
     */
    public int getObjectiveTarget() {
        Objective objective = this.level.getGoalType();
        switch (objective) {
            case POINTS: return this.level.rowCount_;
            case CLEAR_SLIME: return this.slimeFieldsAtStart;
            case DIAMONDS: return this.level.colorCount_;
            case BRICKS: return this.targetSlimeFields;
            default:
                throw new IllegalStateException("Unknown objective: " + this.level.getGoalType());
        }
    }

    public int getObjectiveProgress() {
        Objective objective = this.level.getGoalType();
        switch (objective) {
            case POINTS:
                return this.points;
            case CLEAR_SLIME:
                // Clamped at zero: 10 at start with 12 marked now gives 0.
                return Math.max(0, this.slimeFieldsAtStart - this.field.countMarkedCells());
            case DIAMONDS:
                return this.diamondsDroppedCount;
            case BRICKS:
                return Math.max(0, this.targetSlimeFields - this.field.countCells(Board.brickTypes));
            default:
                throw new IllegalStateException("Unknown objective: " + this.level.getGoalType());
        }
    }

    public int getRemainingMoves() {
        // For example, goalCount_ 20 plus 5 added moves minus 23 made leaves 2.
        return this.level.goalCount_ + this.addedMoves - this.currentMove;
    }

    public void applyMove(BannerLoader.MoveResult result) {
        if (!result.success)
            return;
        // With no moves left this only warns; the score and drops are still applied, but
        // currentMove is not advanced.
        Log2.checkWarn("useMove without remaining moves", this.getRemainingMoves() > 0);
        if (this.getRemainingMoves() > 0) {
            this.currentMove += 1;
        }
        this.points += result.score;
        // The result's moveCount is added to the diamond tally.
        this.diamondsDroppedCount += result.moveCount;
        // When the objective is complete, level bit 0x100 is set and points fall short of the
        // minimum, the shortfall is recorded; for example, minimum 1000 and 800 points give 200.
        // points itself stays unchanged.
        if (this.isObjectiveComplete() && (this.level.bitField0_ & 0x100) == 0x100
                && this.points < this.level.getConfig().minimumPoints) {
            this.pointsCorrection = this.level.getConfig().minimumPoints - this.points;
        }
    }
}
