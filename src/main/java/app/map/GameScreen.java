/*
 * Builds and runs the match-three level screen. The constructor connects the level's board model
 * to a tile view, a touch listener, the header, the footer and a decorative frame, and then places
 * the board background either in a tutorial overlay or in the plain board view. The level
 * controller sends each move as a flat list of GameAction objects. playActions groups that list by
 * tile, turns each tile's actions into one timed sequence, and runs onDone after the longest of
 * those sequences ends. updateCounters and setMovesLeft refresh the score, moves and objective
 * text after every turn, and setMovesLeft also decides whether the board is ready for input;
 * layoutScreen recomputes child bounds, sizing the board against a seven-column reference width.
 */
package app.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.zalnonex.match.MatchGame;

import app.effects.ActorEffects;
import app.screens.AbstractGame;
import app.screens.CounterLabel;
import app.screens.Dialogs;
import app.effects.AlphaAction;
import game.levels.GrassDecor;
import game.levels.LevelHeader;
import game.levels.LevelStage;
import backend.LifecycleHandler;
import app.level.BannerLoader;
import app.level.CreatorAction;
import app.level.ActionType;
import app.level.Board;
import app.level.ChangeAction;
import app.level.DestroyAction;
import app.level.GameAction;
import app.level.LevelController2;
import app.level.LevelState;
import app.level.IndexedItems;
import app.level.LevelController;
import app.level.HitBrickAction;
import app.billing.ActionRunnable;
import app.core2.Log2;
import app.telemetry.Direction;
import app.telemetry.Objective;
import app.telemetry.CellProto;
import app.telemetry.TileType;
import app.game.screen.ReleaseRunnable;
import app.game.screen.SlimeSprite;
import app.game.screen.ExplodeRunnable;
import app.game.screen.BoardLayout;
import app.game.screen.BoardTouchListener;
import app.game.screen.BoardView;
import app.game.screen.PraiseIntro;
import app.game.screen.IntTween;
import app.game.screen.BonusApplier;
import app.game.screen.SettingsMenu;
import app.game.screen.ObjectiveIcon;
import app.game.screen.DirectionHighlight;
import app.game.screen.SlimeLayer;
import app.game.screen.ExplodeSlimeRunnable;
import app.game.screen.ScoreText;
import app.game.screen.CountSourceProvider;
import app.game.screen.ObjectiveCounter;
import app.game.screen.ScoreBackdrop;
import app.game.screen.BoardScreen;
import app.game.screen.ResetRunnable;
import app.game.screen.BlasterActor;
import app.game.screen.GameView;

public final class GameScreen extends e4.e_2 implements LevelController2.LevelView
{

	/**
	 * Shared across all screens: each constructor takes the current value as its id and then
	 * increments it, so ids count up from 0 in creation order.
	 */
	public static int instanceCount;
	/**
	 * When non-null, layoutScreen fits its viewport to the board area and resizes it along with
	 * the other children.
	 */
	public PlayfieldScreen boardOverlay;
	public final Random random = new Random();
	/**
	 * Set back to true by EnableInteraction.
	 */
	public boolean interactive = true;
	public final EnableInteraction enableInteraction = new EnableInteraction();
	/**
	 * Registered while the screen is attached to a stage and removed when it is detached (see a0);
	 * only resume does any work.
	 */
	public final LifecycleHandler lifecycleListener = new LifecycleHandler(c7.g_2.b) {
		@Override
		public final void resume() {
			c7.g_2.c.d();
		}

		@Override
		public final void dispose() {}

		@Override
		public final void pause() {}
	};
	public final MatchGame game;
	public final AbstractGame assets;
	public final int id;
	public final LevelController2 level;
	public final BoardLayout boardArea;
	public final int footerHeight;
	public final LevelHeader header;
	public final SettingsMenu footer;
	public final app.game.screen.GameScreen boardView;
	public final BoardView boardBackground;
	public final BoardTouchListener boardInput;
	public final GrassDecor frame;
	/**
	 * Non-null only while the level has a tutorial step; setPickTarget(null) clears it, and
	 * layoutScreen and setPickTarget both read it.
	 */
	public BoardScreen selectionOverlay;

	public GameScreen(MatchGame game)
	{
		this.game = game;
		assets = game.scene.getUiContext();
		// Post-increment, so the first screen gets id 0.
		id = instanceCount++;
		LevelController session = game.actionManager;
		level = session.flow;
		// Columns come from the state's field and rows from the tile grid's board, so the two
		// boards are expected to have matching sizes.
		boardArea = new BoardLayout(level.state.field.width, level.tileGrid.board.height);
		GameView ui = game.scene;
		footerHeight = ui.iconSet.levelScreenBottomMargin;
		header = new LevelHeader(game);
		footer = new SettingsMenu(game);
		boardView = new app.game.screen.GameScreen(ui, session.flow.state.field);
		boardBackground = new BoardView(ui, level.state.field, boardArea);
		boardInput = new BoardTouchListener(boardBackground, level);
		// The touch listener is both the view's target and the object passed to z; playActions
		// later casts target back to BoardTouchListener to disable it.
		boardView.target = boardInput;
		boardView.z(boardInput);

		// every cell whose type is not hidden gets drawn on the tile layer
		Board board = boardView.board;
		Board.CellIterator cells = board.new CellIterator();
		while (cells.hasNext()) {
			Board.Cell cell = (Board.Cell) cells.next();
			BlasterActor tile = (BlasterActor) cell;
			if (Board.nullTypes.contains(cell.getType())) {
				continue;
			}
			boardView.nested.h0(tile);
		}

		frame = new GrassDecor(game);
		// The first entry of the tile icon names supplies the background drawable; it is added
		// ahead of the board view, frame pieces, header and footer.
		String background = ui.iconSet.tiles[0];
		h0(new SlimeSprite(assets.getDrawable(background)));
		h0(boardView);
		h0(frame.grassLeft);
		h0(frame.grassRight);
		h0(frame.topGreen);
		h0(header);
		h0(footer);
		// With a tutorial step, the board background goes into the overlay's header group;
		// otherwise it goes straight into the board view at index 0.
		if (level.state.hasTutorialStep()) {
			Board levelBoard = level.state.field;
			int columns = levelBoard.width;
			int rows = levelBoard.height;
			h0(selectionOverlay = new BoardScreen(this.game, columns, rows, boardInput, footer));
			selectionOverlay.headerGroup.h0(boardBackground);
		} else {
			selectionOverlay = null;
			boardView.i0(0, boardBackground);
		}
		// Non-animated, so the score, moves and goal text are set at once with no popups or
		// tweens.
		updateCounters(false);
		Dialogs.addBackKeyListener(this, new ActionRunnable(1, this, game));
		// This runs after updateCounters, whose setMovesLeft call may already have set readiness
		// to true, so the board always starts not ready.
		boardView.setReady(false);
	}

	/**
	 * Both branches dereference selectionOverlay, so this may only be called while a tutorial
	 * overlay exists. A null target ends the tutorial; any other target points the overlay at new
	 * items.
	 */
	public final void setPickTarget(IndexedItems target)
	{
		app.game.screen.GameScreen view = boardView;
		if (target == null) {
			// The overlay gets its closing sequence before the field is cleared. The board
			// background and the view's effects and grid layers are then handed back to the board
			// view.
			selectionOverlay.overlay.N();
			selectionOverlay.y(o3.i.E(o3.i.l(0.4F), o3.i.y()));
			selectionOverlay = null;
			view.i0(0, boardBackground);
			view.j0(view.effects, view.grid);
			SettingsMenu panel = footer;
			// The booster slots, disabled while the tutorial ran, take taps again.
			for (app.game.screen.BoosterPanel slot : panel.levelSlots) {
				slot.refresh();
			}
			g4.b_2 button = panel.soundToggle;
			// The toggle is updated only while its flag is still false, so calling this again does
			// not reapply the inverted sound setting.
			if (!button.g) {
				button.g = true;
				button.P0(!panel.app.screen.soundEnabled);
			}
		} else {
			BoardScreen overlay = selectionOverlay;
			// The new target is stored before refreshRewards so the refresh sees it.
			overlay.levelData = target;
			overlay.refreshRewards();
			BoardScreen current = selectionOverlay;
			SlimeLayer layer = view.grid;
			// The view's slime layer becomes the overlay's layer and joins its cell group, so the
			// tutorial draws it above the board.
			layer.N();
			current.overlay = layer;
			current.cellGroup.h0(layer);
		}
	}

	public final void onTurnFinished(BannerLoader.MoveResult result, boolean animate)
	{
		// Praise needs all three conditions: a non-null result, a score of at least 3000 and
		// animation. A score of 2999, or any non-animated turn, shows only the counter update.
		if (result != null && result.score >= 3000 && animate) {
			GameView ui = game.scene;
			float screenWidth = k;
			float screenHeight = l;
			h0(new PraiseIntro(ui, screenWidth, screenHeight, LevelStage.colorHolder));
		}
		updateCounters(true);
	}

	public final void playActions(List<GameAction> list, Runnable onDone)
	{
		app.game.screen.GameScreen view = boardView;
		// The label pool is static and created lazily from the first view that plays actions;
		// later views reuse it.
		if (app.game.screen.GameScreen.labelPool == null) {
			app.game.screen.GameScreen.labelPool = new CountSourceProvider(view);
		}
		// First pass: actions are bucketed by target tile, and each bucket keeps the order of the
		// input list.
		Map<BlasterActor, List<GameAction>> actionsByTile = new HashMap<>();
		float totalDuration = 0.0F;
		SlimeLayer overlayLayer = view.grid;
		for (GameAction action : list) {
			BlasterActor tile = (BlasterActor) action.target;
			if (action.target == null) {
				ActionType noOp = ActionType.NO_OP;
				ActionType removeIndicator = ActionType.REMOVE_BLASTER_INDICATOR;
				ActionType type = action.type;
				// Actions without a tile may only be NO_OP or REMOVE_BLASTER_INDICATOR. Their time
				// only extends totalDuration, and an indicator removal takes the animation keyed
				// by its point out of the layer's map.
				Log2.checkFormat(type == noOp || type == removeIndicator, "illegal action for null tile: %s", type);
				if (type == removeIndicator) {
					CreatorAction indicatorAction = (CreatorAction) action;
					((SlimeLayer.SlimeAnimation) overlayLayer.animations.remove(indicatorAction.point)).provide().N();
				}
				totalDuration = Math.max(totalDuration, action.time);
				continue;
			}
			List<GameAction> tileActions = actionsByTile.get(tile);
			if (tileActions == null) {
				tileActions = new ArrayList<>();
				actionsByTile.put(tile, tileActions);
			}
			tileActions.add(action);
		}

		// Diamond tiles destroyed in this batch are collected here so they can get g0 after the
		// other tiles.
		Set<BlasterActor> flying = new HashSet<>();
		Direction fieldBlast = Direction.FIELD;
		for (Map.Entry<BlasterActor, List<GameAction>> entry : actionsByTile.entrySet()) {
			BlasterActor tile = entry.getKey();
			List<GameAction> tileActions = entry.getValue();
			f4.q sequence = o3.i.d(f4.q.class);
			// elapsed is the time already scheduled in this tile's sequence; each action's own
			// time is measured against it.
			float elapsed = 0.0F;
			boolean destroyed = false;
			for (int i = 0; i < tileActions.size(); i++) {
				GameAction action = tileActions.get(i);
				// A CREATE action is accepted only while the tile's sequence is still empty.
				Log2.checkFatal("action create must be first action", action.type != ActionType.CREATE || sequence.d.b == 0);
				float start = action.time * 1.0F;
				// The gap to an action's start becomes a delay. A gap below -0.01 is logged and
				// treated as zero, a gap above 0.01 adds a delay and moves elapsed to the start,
				// and gaps in between are ignored. For example, time 0.5 with elapsed 0.3 adds a
				// 0.2 delay and sets elapsed to 0.5.
				float wait = start - elapsed;
				if (wait < -0.01) {
					Log2.logWarnMessage("delay should be >=0, but is: " + wait + ", action: " + action);
					wait = 0.0F;
				}
				if (wait > 0.01) {
					sequence.e(o3.i.h(wait));
					elapsed = start;
				}
				ActionType type = action.type;
				Random tileRandom = view.random;
				BoardLayout area = view.layout;
				int row = action.destY;
				int column = action.destX;
				float duration;
				e4.a_2 last;
				// cases follow the declaration order of ActionType
				switch (type.ordinal()) {
					case 0:
					case 6:
					{
						// SLOW_MOVE slides for 0.7 seconds and the other move type for 0.1.
						float moveDuration = 0.7F;
						if (type != ActionType.SLOW_MOVE) {
							moveDuration = 0.1F;
						}
						app.game.screen.GameScreen.PositionedIcon slide = o3.i.d(app.game.screen.GameScreen.PositionedIcon.class);
						slide.reset();
						slide.layout = area;
						slide.column = column;
						slide.row = row;
						slide.d = moveDuration;
						sequence.e(slide);
						int next = i + 1;
						// The wobble is added only when the next action is not a MOVE, so a chain
						// of moves slides without settling between steps.
						if (next >= tileActions.size() || tileActions.get(next).type != ActionType.MOVE) {
							sequence.e(ActorEffects.wobbleSequence(15.0F, 0.1F));
						}
						elapsed += moveDuration;
						continue;
					}
					case 1:
					{
						DestroyAction destroy = (DestroyAction) action;
						// The release runnable always runs first; the animation for the tile's
						// type follows it.
						sequence.e(o3.i.B(new ReleaseRunnable(action)));
						if (tile.getType() == TileType.BALL) {
							Direction direction = destroy.node != null ? destroy.node.lineKind : null;
							if (direction != null) {
								Direction horizontalBlast = Direction.HORIZONTAL;
								Direction bothBlast = Direction.BOTH;
								// BOTH counts as both horizontal and vertical, so a BOTH line
								// highlights the row and the column.
								boolean horizontal = direction == horizontalBlast || direction == bothBlast;
								boolean vertical = direction == Direction.VERTICAL || direction == bothBlast;
								if (horizontal || vertical) {
									sequence.e(o3.i.B(new DirectionHighlight(view, horizontal, tile, vertical)));
								}
							}
							b4.e_2.n_2 spring = ActorEffects.strongEase;
							b4.e_2.m_2 smooth = ActorEffects.mildEase;
							// A quick left-right rotation pair, wrapped in a repeat set to 5,
							// framed by a tilt to -10 and a return of 10, plays before the
							// explosion runnable.
							f4.q wobble = o3.i.E(o3.i.A(20.0F, 0.02F, smooth), o3.i.A(-20.0F, 0.02F, smooth));
							f4.l_2 tiltLeft = o3.i.A(-10.0F, 0.0F, null);
							f4.k_2 repeat = o3.i.d(f4.k_2.class);
							repeat.e = 5;
							repeat.d = wobble;
							sequence.e(o3.i.F(tiltLeft, repeat, o3.i.A(10.0F, 0.0F, null)));
							sequence.e(o3.i.B(new ExplodeRunnable(view, action, tile)));
						} else if (tile.getType() == TileType.DIAMOND) {
							flying.add(tile);
							b4.e_2.m_2 smooth = ActorEffects.mildEase;
							f4.q pop = o3.i.E(o3.i.C(1.5F, 1.5F, 0.175F, smooth), o3.i.C(-1.5F, -1.5F, 0.525F, smooth));
							// Truncation toward zero turns (nextFloat - 0.5) * 8 into a column
							// offset from -4 to 3, and 0 is the most likely value because the
							// whole range (-1, 1) maps to it.
							int drift = (int) ((tileRandom.nextFloat() - 0.5F) * 8.0F);
							AbstractGame viewAssets = view.assets;
							AbstractGame.SoundEvent sound = view.dropStyle;
							String soundName = sound.soundName;
							AbstractGame.PlaySoundAction play = o3.i.d(AbstractGame.PlaySoundAction.class);
							play.game = viewAssets;
							play.soundName = soundName;
							play.volume = sound.volume;
							f4.l_2 spin = o3.i.A(180.0F, 0.7F, null);
							float slot = tile.column + drift + 0.5F;
							float left = area.originX;
							// The origin terms cancel, so the target is board-local: for a column
							// of 2 plus a drift of 1, x is 3.5 cell widths.
							float targetX = slot * area.cellWidth + left - left;
							float bottom = area.originY;
							float top = area.height + bottom;
							float cellHeight = area.cellHeight;
							// This works out to the board height plus 4.5 cell heights, so the
							// diamond flies clear of the board's top edge while the sound, spin,
							// pop and flight run together.
							f4.g_2 fly = o3.i.r(targetX, top - (-5 - 0.5F) * cellHeight - cellHeight - bottom, 0.7F, null);
							f4.h_2 together = o3.i.d(f4.h_2.class);
							together.e(play);
							together.e(spin);
							together.e(pop);
							together.e(fly);
							sequence.e(together);
						} else if (tile.getType() == TileType.BLOCKER) {
							view.ballLayer.spawnEffect(sequence, tile);
						}
						sequence.e(o3.i.l(0.1F));
						sequence.e(o3.i.y());
						// The points label starts 0.2 seconds after this action's start within the
						// tile's timeline, and only when the action awards non-zero points.
						float labelDelay = elapsed + 0.2F;
						int points = action.points;
						if (points != 0) {
							CounterLabel label = (CounterLabel) app.game.screen.GameScreen.labelPool.d();
							label.setCount(points);
							float halfWidth = label.k / 2.0F;
							label.W(tile.i_2 - halfWidth, tile.j);
							n3.a_2 scoreTint = view.screen.iconSet.pointsColor;
							n3.a_2 tint = label.r;
							tint.f(scoreTint);
							tint.d = 0.0F;
							view.h0(label);
							f4.b_2 show = o3.i.d(f4.b_2.class);
							show.j = 1.0F;
							show.d = 0.0F;
							show.f = null;
							f4.h_2 rise = o3.i.t(show, o3.i.q(-halfWidth * 0.1F, 20.0F, 0.2F, null),
									AlphaAction.obtain(1.0F, 1.1F, 0.2F));
							label.y(o3.i.H(o3.i.h(labelDelay), rise, o3.i.l(0.5F), o3.i.d(app.game.screen.GameScreen.RefreshAction.class), o3.i.y()));
						}
						// Each destroy adds 0.14 seconds. A destroyed tile skips the
						// pending-counter bookkeeping after the loop.
						elapsed += 0.14F;
						destroyed = true;
						continue;
					}
					case 2:
					{
						float left = area.originX;
						float targetX = (column + 0.5F) * area.cellWidth + left - left;
						float bottom = area.originY;
						float top = area.height + bottom;
						float cellHeight = area.cellHeight;
						// The tile starts at board height plus 2.5 cell heights, above the visible
						// board, in the target column, and then appears and slides into its cell
						// within 0.1 seconds.
						tile.W(targetX, top - (-3 - 0.5F) * cellHeight - cellHeight - bottom);
						tile.R(1.0F, 1.0F, 1.0F, 0.0F);
						tile.Z(area.cellWidth, area.cellHeight);
						tile.U();
						view.nested.h0(tile);
						tile.slimeLayer = overlayLayer;
						f4.b_2 hide = o3.i.d(f4.b_2.class);
						hide.j = 0.0F;
						hide.d = 0.0F;
						hide.f = null;
						sequence.e(hide);
						duration = 0.1F;
						f4.b_2 appear = o3.i.k(0.1F);
						app.game.screen.GameScreen.PositionedIcon slide = o3.i.d(app.game.screen.GameScreen.PositionedIcon.class);
						slide.reset();
						slide.layout = area;
						slide.column = column;
						slide.row = row;
						slide.d = 0.1F;
						last = o3.i.s(appear, slide);
						break;
					}
					case 3:
					{
						// Turning the tint off keeps the post-pass below from calling g0 on this
						// tile again.
						tile.tintEnabled = false;
						Direction direction = tile.direction;
						if (direction != null && direction != fieldBlast) {
							tile.g0();
						} else {
							tile.d0(0);
						}
						sequence.e(o3.i.B(new ExplodeSlimeRunnable(view, action, tile)));
						duration = 1.0F;
						last = o3.i.h(1.0F);
						break;
					}
					case 4:
					{
						CellProto spec = tile.block;
						int variant = spec.color;
						// The tile's block is rebuilt as the old spec merged with the change. The
						// old color is kept as the variant for BonusApplier, which runs between a
						// flip-and-shrink and a flip-and-grow.
						CellProto.Builder builder = CellProto.DEFAULT_INSTANCE.w();
						builder.o(spec);
						builder.o(((ChangeAction) action).change);
						tile.block = builder.k();
						sequence.e(o3.i.s(o3.i.A(180.0F, 0.2F, null), o3.i.D(0.0F, 0.0F, 0.2F, null)));
						sequence.e(o3.i.B(new BonusApplier(tile, variant)));
						sequence.e(o3.i.s(o3.i.A(180.0F, 0.2F, null), o3.i.D(1.0F, 1.0F, 0.2F, null)));
						// elapsed is not advanced here, so this 0.4-second animation overlaps the
						// delay before the tile's next action.
						continue;
					}
					case 7:
						sequence.e(app.game.screen.GameScreen.createPulse(true));
						elapsed += 2.0F;
						continue;
					case 8:
						sequence.e(app.game.screen.GameScreen.createPulse(false));
						elapsed += 2.0F;
						continue;
					case 9:
					{
						// The flight lasts from 0.49 to 0.91 seconds, after a random pause of up
						// to 0.7 seconds.
						duration = (tileRandom.nextFloat() * 0.6F + 0.7F) * 0.7F;
						float pause = (float) (Math.random() * 0.699999988079071);
						e4.b_2 source = (BlasterActor) action.target;
						float left = area.originX;
						float targetX = (column + 0.5F) * area.cellWidth + left - left;
						// Flying right gives -1 and flying left gives 1. On a random half of
						// flights this signs two half-length 180-degree rotations; the other half
						// get an empty sequence.
						float turn = targetX > source.i_2 ? -1.0F : 1.0F;
						f4.q spin;
						if (tileRandom.nextBoolean()) {
							float degrees = turn * 180.0F;
							float half = duration / 2.0F;
							spin = o3.i.E(o3.i.A(degrees, half, null), o3.i.A(degrees, half, null));
						} else {
							spin = o3.i.d(f4.q.class);
						}
						sequence.e(o3.i.h(pause));
						sequence.e(o3.i.s(o3.i.C(0.0F, -0.3F, 0.1F, null), o3.i.q(0.0F, -tile.l * 0.3F * 0.5F, 0.1F, null)));
						sequence.e(o3.i.D(1.0F, 1.0F, 0.0F, null));
						sequence.e(o3.i.d(app.game.screen.GameScreen.SelectAction.class));
						float startX = source.i_2;
						float startY = source.j;
						float bottom = area.originY;
						float top = area.height + bottom;
						float cellHeight = area.cellHeight;
						// The landing y equals the board height minus (row + 0.5) cell heights, so
						// row 0 lands in the middle of the top row.
						sequence.e(o3.i.s(ActorEffects.parabolaAction(startX, startY, targetX, top - (row - 0.5F) * cellHeight - cellHeight - bottom, 5000.0F, duration), spin));
						sequence.e(o3.i.d(app.game.screen.GameScreen.DeselectAction.class));
						last = ActorEffects.wobbleSequence(15.0F, 0.1F);
						break;
					}
					case 10:
						// The delay equals elapsed itself, added at this point in the sequence,
						// before the block effect and the shake.
						sequence.e(o3.i.h(elapsed));
						view.blockLayer.spawnEffect(sequence, tile);
						app.game.screen.GameScreen.addShake(sequence);
						continue;
					case 11:
						// The hit count is set now, and ResetRunnable runs only after the delayed
						// shake.
						tile.hitCountOverride = ((HitBrickAction) action).hits;
						sequence.e(o3.i.h(elapsed));
						app.game.screen.GameScreen.addShake(sequence);
						sequence.e(o3.i.B(new ResetRunnable(tile)));
						continue;
					default:
						continue;
				}
				// This shared tail serves the create, slime-explosion and flight cases; each of
				// them set last and duration.
				sequence.e(last);
				elapsed += duration;
			}
			// Tiles that survive the batch disable touch input and raise the pending counter.
			// Their sequence ends with the decrement task, so the counter tracks unfinished
			// survivors.
			if (!destroyed) {
				((BoardTouchListener) view.target).enabled = false;
				view.pending.incrementAndGet();
				sequence.e(o3.i.B(view.decrementTask));
			}
			tile.y(sequence);
			// The batch length is the longest per-tile timeline, compared with the times of the
			// untargeted actions.
			totalDuration = Math.max(totalDuration, elapsed);
		}

		Board board = view.board;
		int rows = board.height;
		// After scheduling, every board tile that has a direction other than FIELD and still has
		// its tint enabled gets g0.
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < board.width; column++) {
				BlasterActor tile = (BlasterActor) board.getCell(column, row);
				if (tile != null) {
					Direction direction = tile.direction;
					if (direction != null && direction != fieldBlast && tile.tintEnabled) {
						tile.g0();
					}
				}
			}
		}
		for (BlasterActor diamond : flying) {
			diamond.g0();
		}
		// onDone is delayed by totalDuration on the board view rather than waiting for each tile's
		// sequence to end.
		view.y(o3.i.E(o3.i.h(totalDuration), o3.i.B(onDone)));
	}

	@Override
	public final void x(float delta)
	{
		super.x(delta);
	}

	public final void updateCounters(boolean animate)
	{
		MatchGame currentGame = game;
		LevelState state = currentGame.actionManager.flow.state;
		// The shown score is the raw points plus the correction.
		int score = state.points + state.pointsCorrection;
		LevelHeader hud = header;
		ScoreBackdrop scorePanel = hud.boardView;
		ScoreText counter = scorePanel.scoreLabel;
		if (animate) {
			// The popup text is the signed difference from the value on display: showing 880 with
			// a score of 1000 gives "+120", and a drop of 50 gives "-50" from toString's own minus
			// sign.
			int delta = score - counter.count;
			if (delta != 0) {
				String text = new StringBuilder().append(delta > 0 ? "+" : "").append(Integer.toString(delta)).toString();
				g4.i popup = scorePanel.resources.createImage(text);
				popup.p0();
				popup.W(counter.i_2 + counter.k - popup.k, counter.j - counter.l);
				popup.r.f(scorePanel.color);
				scorePanel.h0(popup);
				float rise = -scorePanel.k * 0.1F;
				f4.b_2 show = o3.i.d(f4.b_2.class);
				show.j = 1.0F;
				show.d = 0.0F;
				show.f = null;
				popup.y(o3.i.F(o3.i.t(show, o3.i.q(rise, 20.0F, 0.8F, null), AlphaAction.obtain(1.0F, 1.1F, 0.8F)), o3.i.l(0.5F),
						o3.i.y()));
			}
			int shown = counter.count;
			if (shown != score) {
				// The counter tweens from its displayed count to the new score at the counter's
				// scale; without animation it jumps there directly.
				f4.s_2 countUp = new IntTween(counter, shown, score);
				countUp.d = counter.scale;
				counter.y(countUp);
			}
		} else {
			counter.setCount(score);
		}
		ObjectiveCounter.ScoreMarker[] markers = hud.statusPanel.markers;
		for (ObjectiveCounter.ScoreMarker marker : markers) {
			marker.updateScore(score);
		}
		LevelController session = currentGame.actionManager;
		// NO_OP is passed because nothing has to follow the moves animation here.
		setMovesLeft(session.flow.state.getRemainingMoves(), animate, LevelController2.NO_OP);
		int progress = session.flow.state.getObjectiveProgress();
		ObjectiveIcon goalCounter = hud.infoPanel;
		goalCounter.count = progress;
		goalCounter.progressBar.setValue(progress);
		Objective points = Objective.POINTS;
		g4.i label = goalCounter.label;
		Objective goalType = goalCounter.objective;
		int goal = goalCounter.number;
		String text;
		// A points goal under 10000 shows in full; larger goals show whole thousands, so 25000
		// gives "25K". 12500 logs a warning and shows "12K" because of integer division.
		if (goalType == points) {
			if (goal < 10000) {
				text = Integer.toString(goal);
			} else {
				if (goal % 1000 != 0) {
					String message = "not a multiple of 1000: %s";
					// keep the unformatted message if formatting fails
					try {
						message = String.format("not a multiple of 1000: %s", goal);
					} catch (RuntimeException e) {}
					Log2.logWarnMessage(message);
				}
				text = Integer.toString(goal / 1000) + "K";
			}
		} else {
			// Other objectives show progress capped at the goal, so 14 out of 10 reads "10/10".
			text = Math.min(goal, goalCounter.count) + "/" + goal;
		}
		label.o0(text);
	}

	public final void layoutScreen()
	{
		header.W(0.0F, l - header.l);
		footer.W(66.0F, 0.0F);
		Board board = level.state.field;
		float screenWidth = k;
		float screenHeight = l;
		float bottomHeight = footerHeight;
		// The usable width is the smaller of the screen width minus both 33-unit side strips and
		// the height left after 150 units and the footer, divided by 1.2857143 (9/7).
		float available = Math.min(screenWidth - 33.0F - 33.0F, (screenHeight - 150.0F - bottomHeight) / 1.2857143F);
		float columns = board.width;
		// The board is scaled as if seven columns span the available width. With 768 by 1280, a
		// footer of 100 and a 7 by 9 board: available = min(702, 801.1) = 702, width 702, height
		// 902.57, x 33, y 100.
		float boardWidth = available / 7.0F * columns;
		float boardHeight = board.height / columns * boardWidth;
		BoardLayout area = boardArea;
		area.setBounds((screenWidth - boardWidth) / 2.0F, (available * 1.2857143F - boardHeight) / 2.0F + bottomHeight, boardWidth, boardHeight);
		boardView.Q(area.originX, area.originY, area.width, area.height);
		header.Q(0.0F, l - 130.0F, k, 130.0F);
		footer.Q(0.0F, 0.0F, k, bottomHeight);
		GrassDecor decor = frame;
		decor.grassLeft.Q(0.0F, 0.0F, 33.0F, l);
		decor.grassRight.Q(k - 33.0F, 0.0F, 33.0F, l);
		g4.f_2 bottomImage = decor.topGreen;
		float ratio = bottomImage.c() * 2.0F / bottomImage.r();
		float bottomWidth = k;
		float bottomImageHeight = ratio * bottomWidth;
		// The top image's height follows from its measured ratio times the full width, and it is
		// raised so that one eighth of it overlaps the top of the board.
		bottomImage.Q(0.0F, area.originY + area.height - 0.125F * bottomImageHeight, bottomWidth, bottomImageHeight);
		BoardScreen selection = selectionOverlay;
		if (selection != null) {
			float x = area.originX;
			float y = area.originY;
			float w = area.width;
			float h = area.height;
			// The tutorial layout and both overlay groups take the board's bounds, and the rewards
			// are refreshed so they are positioned for the new bounds.
			selection.layout.setBounds(x, y, w, h);
			selection.headerGroup.Q(x, y, w, h);
			selection.cellGroup.Q(x, y, w, h);
			selection.refreshRewards();
			selectionOverlay.Q(0.0F, 0.0F, k, l);
		}
		PlayfieldScreen overlay = boardOverlay;
		if (overlay != null) {
			float x = area.originX;
			float y = area.originY;
			float w = area.width;
			float h = area.height;
			overlay.viewport.setBounds(x, y, w, h);
			boardOverlay.Q(0.0F, 0.0F, k, l);
		}
		boardBackground.Z(area.width, area.height);
		BoardScreen currentSelection = selectionOverlay;
		if (currentSelection != null) {
			// The 300-unit objective panel is placed so that its top sits 130 units above the top
			// of the layout.
			float panelY = currentSelection.layout.getTop() - 300.0F + 130.0F;
			currentSelection.objectivePanel.Q(10.0F, panelY, 748.0F, 300.0F);
		}
	}

	public final void setMovesLeft(int moves, boolean animate, Runnable onDone)
	{
		// The board is ready only when moves remain and the objective is not yet complete; zero
		// moves or a finished goal both block input.
		boolean canPlay = moves > 0 && !level.state.isObjectiveComplete();
		boardView.setReady(canPlay);
		CounterLabel counter = header.movesLabel.header;
		counter.A();
		counter.o0(Integer.toString(moves));
		// With animation, onDone runs after two 0.2-second AlphaActions; otherwise it runs at
		// once, so onDone must not be null.
		if (animate) {
			counter.y(o3.i.F(AlphaAction.obtain(1.0F, 2.0F, 0.2F), AlphaAction.obtain(2.0F, 1.0F, 0.2F), o3.i.B(onDone)));
		} else {
			onDone.run();
		}
	}

	@Override
	public final void a0(e4.h_2 stage)
	{
		super.a0(stage);
		LifecycleHandler listener = lifecycleListener;
		// A null stage means the screen was detached, so the lifecycle listener is removed; any
		// other stage adds it.
		if (stage == null) {
			c7.g_2.b.removeLifecycleListener(listener);
		} else {
			c7.g_2.b.addLifecycleListener(listener);
		}
	}

	@Override
	public final void e0()
	{
		// Relayout always recomputes bounds from the current size, so no cached layout state
		// carries over.
		layoutScreen();
	}

	@Override
	public final String toString()
	{
		return "GameScreen(" + id + ")";
	}

	/**
	 * Used as a callback that turns the interactive flag back on and makes the board view ready
	 * again.
	 */
	public final class EnableInteraction implements Runnable
	{
		@Override
		public final void run()
		{
			GameScreen screen = GameScreen.this;
			screen.interactive = true;
			screen.boardView.setReady(true);
		}
	}

}
