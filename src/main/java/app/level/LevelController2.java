package app.level;

import app.billing.ConnectRunnable;
import app.core2.Log2;
import app.game.screen.BlasterActor;
import app.map.GameScreen;
import app.map.PlayfieldScreen;
import app.telemetry.BoosterType;
import app.telemetry.Feature;
import app.telemetry.Grid;
import app.telemetry.LevelData;
import app.telemetry.LevelProgressProto;
import app.telemetry.SpawnConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

/**
 * Runs one level: builds the board and its rules from the level data, takes the player's chains
 * and booster taps through the move simulation, shuffles a board without chains, applies the
 * pre-level boosters and ends the level once the objective is met or the moves are used up.
 */
public final class LevelController2 {
   public static final Runnable NO_OP = new Runnable() {
      public final void run() {
      }
   };
   public final LevelTracker tracker;
   public LevelEventListener listener;
   public LevelView view;
   public LevelState state;
   public BannerLoader tileGrid;
   public boolean selecting;
   public boolean inputBlocked;

   public LevelController2(LevelTracker tracker) {
      this.tracker = tracker;
   }

   /**
    * Builds the board, the level state and the move simulation for one level. Balls the level
    * file leaves without a colour are coloured so that the board starts with a chain.
    */
   public final void startLevel(LevelData level, BlasterActor.BlasterListener cells, HashSet<Feature> features, HashSet<BoosterType> boosters) {
      Board board = GridBuilder.buildCellArrays(level, cells);
      CellGrid grid = new CellGrid(board);
      LevelState levelState = new LevelState(level, board, features, boosters);
      BannerLoader loader = new BannerLoader();
      loader.board = board;
      loader.cellGrid = grid;
      loader.levelState = levelState;
      loader.levelTarget = level.getGoalType();
      loader.cellLabel = new CellLabel(board, grid);
      loader.recolorPlanner = new RecolorPlanner(board, grid, loader.random);
      Grid predefined = (level.bitField0_ & 0x800) == 0x800 && level.grid_ != null ? level.grid_ : Grid.DEFAULT_INSTANCE;
      loader.levelRandom = new LevelRandom(predefined, grid, levelState.availableFeatures.contains(Feature.FEATURE_BLASTER), loader.random);
      // The chain rules' spreader also plays out every other solver's selection.
      loader.pathBuilder.init(board, grid);
      loader.updateSolver();
      ArrayList<Board.Cell> uncolored = new ArrayList<>();
      for (Board.Cell ball : (ArrayList<Board.Cell>) board.getBalls()) {
         if (!ball.getItem().hasColor()) {
            uncolored.add(ball);
         }
      }
      if (!uncolored.isEmpty()) {
         loader.planMoves(uncolored, loader.worldScoreConfig.difficulty, true);
      }
      this.state = levelState;
      this.tileGrid = loader;
      this.selecting = false;
      this.inputBlocked = false;
   }

   /**
    * Plays a finished selection as one move. A refused selection changes nothing. A booster's
    * move costs no move and switches the booster off; a chain uses one move. The level ends
    * once the objective is met or no move is left.
    */
   public final BannerLoader.MoveResult finishSelection(int x, int y, ArrayList<Point2> selection) {
      this.selecting = false;
      BannerLoader.MoveResult result = this.tileGrid.computeMove(x, y, selection);
      if (!result.success) {
         return result;
      }
      if (result.activeBooster != null) {
         this.state.points += result.score;
         this.state.diamondsDroppedCount += result.moveCount;
         this.setBoosterActive(result.activeBooster, false);
         this.recordBoosterUse(result.activeBooster);
      } else {
         this.state.applyMove(result);
         // A tutorial level restricts each move to its own step's cells.
         this.tileGrid.updateSolver();
      }
      final BannerLoader.MoveResult move = result;
      Runnable afterMove = new Runnable() {
         public final void run() {
            if (view != null) {
               // The counters take the move (a big one is praised), and a tutorial shows its next
               // step or lets go of the board once its steps are done.
               GameScreen screen = (GameScreen) view;
               screen.onTurnFinished(move, true);
               if (screen.selectionOverlay != null) {
                  screen.setPickTarget(state.hasTutorialStep() ? state.getExplanation() : null);
               }
            }
            if (state.isObjectiveComplete() || state.getRemainingMoves() <= 0) {
               new TurnRunner(LevelController2.this).run();
            } else if (view != null) {
               new ContinueRunnable(LevelController2.this, NO_OP).run();
            } else {
               runShuffle(LevelController2.this, NO_OP);
            }
         }
      };
      if (this.view != null) {
         ((GameScreen) this.view).playActions(result.moves, afterMove);
      } else {
         afterMove.run();
      }
      return result;
   }

   /**
    * Marks the cells a selection would sweep with its blasters, for the view to highlight.
    */
   public final void applyTileEffects(ArrayList<Point2> selection) {
      Board board = this.tileGrid.board;
      board.resetBoard();
      if (!selection.isEmpty()) {
         SelectionSpreader spreader = this.tileGrid.cascadeGenerator;
         spreader.reportCells(spreader.computeSelection(selection, 0.0F), new TileHighlighter(this.tileGrid));
      }
   }

   /**
    * An in-level booster replaces the chain rules by its own solver while it is active.
    */
   public final void setBoosterActive(Boosters.BoosterInfo booster, boolean active) {
      this.tileGrid.activeInfoBooster = active ? (Boosters.InfoBooster) booster : null;
      this.tileGrid.updateSolver();
      // On the level screen an active booster dims the board under its overlay, which names it.
      if (this.view != null) {
         GameScreen screen = (GameScreen) this.view;
         if (screen.boardOverlay != null) {
            screen.boardOverlay.N();
            screen.boardOverlay = null;
         }
         if (active) {
            Board board = this.tileGrid.board;
            screen.boardOverlay = new PlayfieldScreen(screen.game.scene.getUiContext(), board.width, board.height,
                  screen.boardInput, (Boosters.InfoBooster) booster);
            screen.h0(screen.boardOverlay);
            screen.layoutScreen();
         }
      }
   }

   /**
    * A used booster costs one of the player's boosters; the use goes to the level's telemetry and,
    * once per booster type, to the synced list of used boosters.
    */
   public final void recordBoosterUse(Boosters.BoosterInfo booster) {
      if (this.tracker != null) {
         this.tracker.statsStore.addToCount(booster, -1);
         this.tracker.addLevelAction(booster.type, this.state);
      }
      if (this.listener instanceof LevelController) {
         new ActionConsumer(0, this.listener, booster.type).accept(Boolean.TRUE);
      }
   }

   public final void onLevelCrash(RuntimeException e) {
      Log2.logWarn("level crashed", e);
      this.selecting = false;
      if (this.listener != null) {
         this.listener.onLevelFinished(true, LevelProgressProto.LevelOutcome.CRASH);
      }
   }

   /**
    * Stars by score: one for each of the level's three star thresholds (its starsinfo) that the
    * points, with the minimum-points correction, reach.
    */
   public static int starsFor(LevelState state) {
      int points = state.points + state.pointsCorrection;
      SpawnConfig thresholds = state.level.getConfig();
      int stars = 0;
      for (int threshold : new int[]{thresholds.star1, thresholds.star2, thresholds.star3}) {
         if (points >= threshold) {
            stars++;
         }
      }
      return stars;
   }

   /**
    * Ends the level: won when the objective is met, failed when it is not.
    */
   public static void completeLevel(LevelController2 controller) {
      LevelState levelState = controller.state;
      controller.inputBlocked = true;
      if (levelState.isObjectiveComplete()) {
         if (controller.listener != null) {
            controller.listener.onLevelWon(levelState);
         }
      } else if (controller.view != null) {
         // Out of moves: the dialog offers more moves before the level counts as failed.
         new ConnectRunnable(controller.view, levelState, new LevelFailListener(controller), 1).run();
      } else if (controller.listener != null) {
         controller.listener.onLevelFinished(true, LevelProgressProto.LevelOutcome.FAIL);
      }
   }

   /**
    * Shuffles the board when no chain is left, while moves remain, then goes on with next.
    */
   public static void runShuffle(LevelController2 controller, Runnable next) {
      BannerLoader loader = controller.tileGrid;
      if (controller.state.getRemainingMoves() > 0 && loader.cellLabel.findLargeGroups(true).isEmpty()) {
         RandomSolver shuffle = new RandomSolver();
         shuffle.init(loader.board, loader.cellGrid);
         SolveResult result = shuffle.solve(new ArrayList<Point2>());
         if (controller.view != null) {
            ((GameScreen) controller.view).playActions(result.steps, next);
            return;
         }
      }
      next.run();
   }

   /**
    * Applies the first of the chosen pre-level boosters, then removes it and goes on with the
    * rest: extra moves, a blaster on the board, or one colour taken out of the level.
    */
   public static void runPreLevelBooster(LevelController2 controller, Runnable next) {
      LevelState levelState = controller.state;
      if (levelState.preLevelBoosters.isEmpty()) {
         next.run();
         return;
      }
      Boosters.BoosterInfo booster = levelState.preLevelBoosters.get(0);
      BannerLoader loader = controller.tileGrid;
      ArrayList<GameAction> actions = new ArrayList<>();
      loader.progress.value = 0.0F;
      switch (booster.type) {
         case ADDITIONAL_MOVES:
            levelState.addedMoves += EXTRA_MOVES;
            break;
         case BLASTER:
            // The booster's blaster flies in from the middle of the board.
            loader.placeBlaster(actions, loader.worldScoreConfig.difficulty,
                  loader.cellGrid.cellAt(loader.board.width / 2, loader.board.height / 2));
            break;
         case REMOVE_COLOR:
            removeColor(loader, loader.random);
            break;
         default:
            Log2.checkFatal("not a pre-level booster: " + booster.type, false);
      }
      controller.recordBoosterUse(booster);
      RemoveListenerTask rest = new RemoveListenerTask(controller, booster, next);
      if (controller.view != null && !actions.isEmpty()) {
         ((GameScreen) controller.view).playActions(actions, rest);
      } else {
         rest.run();
      }
   }

   /** Moves the extra-moves booster adds, as many as the out-of-moves offer. */
   public static final int EXTRA_MOVES = 3;

   /**
    * Takes one ball colour out of the level: refills no longer draw it, and the balls that have
    * it are coloured anew.
    */
   public static void removeColor(BannerLoader loader, Random random) {
      double[] distribution = loader.colorRoulette.distribution;
      int removed = random.nextInt(distribution.length);
      double share = 1.0 / (distribution.length - 1);
      double sum = 0.0;
      for (int i = 0; i < distribution.length; i++) {
         if (i != removed) {
            sum += share;
         }
         distribution[i] = i == distribution.length - 1 ? 1.0 : sum;
      }
      ArrayList<Board.Cell> recolor = new ArrayList<>();
      for (Board.Cell ball : (ArrayList<Board.Cell>) loader.board.getBalls()) {
         if (ball.getItem().hasColor() && ball.getItem().color == removed) {
            recolor.add(ball);
         }
      }
      loader.assignRandomColors(recolor);
   }

   /**
    * What the level screen does for the controller.
    */
   public interface LevelView {
   }

   /**
    * Told when a level ends: won, failed, aborted or crashed.
    */
   public interface LevelEventListener {
      void onLevelFinished(boolean shouldReport, LevelProgressProto.LevelOutcome finishType);

      /** The objective was met; a listener that only follows outcomes hears a SUCCESS. */
      default void onLevelWon(LevelState state) {
         onLevelFinished(true, LevelProgressProto.LevelOutcome.SUCCESS);
      }
   }
}
