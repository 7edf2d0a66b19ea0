package app.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.zalnonex.match.MatchGame;

import anim.Tweens;
import assets.Assets;
import app.screens.CounterLabel;
import assets.Scheduler;
import easing.Easing;
import effects.Bounces;
import effects.Pulse;
import hud.BannerStyle;
import hud.FrameDecor;
import hud.HudHeader;
import lifecycle.LifecycleListener;
import app.level.ActionType;
import model.Board;
import model.ChangeAction;
import app.level.DestroyAction;
import model.IndicatorAction;
import model.Level;
import model.LevelState;
import model.PickTarget;
import model.Session;
import model.StatusAction;
import model.TileAction;
import model.Turn;
import platform.Lifecycle;
import scene.Node;
import scene.NodeAction;
import scene.NodeGroup;
import scene.NodeStage;
import tasks.ScreenTask;
import tiles.BlastDirection;
import tiles.GoalType;
import tiles.TileSpec;
import app.telemetry.TileType;
import tween.AlphaTween;
import tween.MoveToTween;
import tween.ParallelTween;
import tween.RepeatTween;
import tween.RotateTween;
import tween.TimedTween;
import tween.TweenSequence;
import util.Check;
import view.ActionStartTask;
import view.BackgroundImage;
import view.BallBlastTask;
import view.BoardArea;
import view.BoardInput;
import app.game.screen.BoardView;
import view.CelebrationBanner;
import view.CountTween;
import view.FlipTask;
import view.FooterPanel;
import view.GoalCounter;
import view.LineBlastTask;
import view.OverlayLayer;
import view.RemovalTask;
import view.ScoreCounter;
import view.ScoreLabelPool;
import view.ScoreMarker;
import view.ScorePanel;
import view.SelectionOverlay;
import view.StatusRefreshTask;
import view.TileActor;
import view.TileBackground;
import view.TileSkin;
import view.UiContext;
import widget.ImageWidget;
import widget.TextLabel;
import widget.ToggleButton;

public final class GameScreen extends NodeGroup implements Level.Listener
{

	public static int instanceCount;
	public BoardOverlay boardOverlay;
	public final Random random = new Random();
	public boolean interactive = true;
	public final EnableInteraction enableInteraction = new EnableInteraction();
	public final LifecycleListener lifecycleListener = new LifecycleListener() {
		@Override
		public final void resume() {
			game.display.refresh();
		}

		@Override
		public final void dispose() {}

		@Override
		public final void pause() {}
	};
	public final MatchGame game;
	public final Assets assets;
	public final int id;
	public final Level level;
	public final BoardArea boardArea;
	public final int footerHeight;
	public final HudHeader header;
	public final FooterPanel footer;
	public final BoardView boardView;
	public final TileBackground boardBackground;
	public final BoardInput boardInput;
	public final FrameDecor frame;
	public SelectionOverlay selectionOverlay;

	public GameScreen(MatchGame game)
	{
		this.game = game;
		assets = game.ui.assets();
		// Each instance takes the next counter value, which toString reports.
		id = instanceCount++;
		Session session = game.session;
		level = session.level;
		boardArea = new BoardArea(level.state.board.width, level.start.board.height);
		UiContext ui = game.ui;
		footerHeight = ui.style.footerHeight;
		header = new HudHeader(game);
		footer = new FooterPanel(game);
		boardView = new BoardView(ui, session.level.state.board);
		boardBackground = new TileBackground(ui, level.state.board, boardArea);
		boardInput = new BoardInput(boardBackground, level);
		boardView.input = boardInput;
		boardView.addInputListener(boardInput);

		// every cell whose type is not hidden gets drawn on the tile layer
		Board board = boardView.board;
		Board.CellIterator cells = board.new CellIterator();
		while (cells.hasNext()) {
			Board.Cell cell = (Board.Cell) cells.next();
			TileActor tile = (TileActor) cell;
			if (Board.HIDDEN_TYPES.contains(cell.getType())) {
				continue;
			}
			boardView.tileLayer.addChild(tile);
		}

		frame = new FrameDecor(game);
		String background = ui.theme().backgrounds[0];
		addChild(new BackgroundImage(assets.drawable(background)));
		addChild(boardView);
		addChild(frame.left);
		addChild(frame.right);
		addChild(frame.bottom);
		addChild(header);
		addChild(footer);
		// With a pick target, the tile background lives under the selection overlay backdrop.
		// setPickTarget(null) moves it back onto the board view.
		if (level.state.hasPickTarget()) {
			Board levelBoard = level.state.board;
			int columns = levelBoard.width;
			int rows = levelBoard.height;
			addChild(selectionOverlay = new SelectionOverlay(this.game, columns, rows, boardInput, footer));
			selectionOverlay.backdrop.addChild(boardBackground);
		} else {
			selectionOverlay = null;
			boardView.attachBackground(boardBackground);
		}
		updateCounters(false);
		Scheduler.post(this, new ScreenTask(1, this, game));
		// This must come after updateCounters, whose setMovesLeft may have enabled the board.
		// EnableInteraction turns it back on later.
		boardView.setInteractive(false);
	}

	/**
	 * Requires selectionOverlay to exist in both branches. Null fades it out and restores the
	 * board layers. Otherwise the board's overlay layer moves into the selection content.
	 */
	public final void setPickTarget(PickTarget target)
	{
		BoardView view = boardView;
		if (target == null) {
			selectionOverlay.overlayLayer.remove();
			selectionOverlay.runAction(Tweens.sequence(Tweens.fadeOut(0.4F), Tweens.removeNode()));
			selectionOverlay = null;
			view.attachBackground(boardBackground);
			view.restoreLayers(view.underLayer, view.overlayLayer);
			FooterPanel panel = footer;
			ToggleButton button = panel.boosterButton;
			// The booster button is revealed at most once.
			if (!button.shown) {
				button.shown = true;
				button.reveal(!panel.game.settings.enabled);
			}
		} else {
			SelectionOverlay overlay = selectionOverlay;
			overlay.target = target;
			overlay.refreshLayout();
			SelectionOverlay current = selectionOverlay;
			OverlayLayer layer = view.overlayLayer;
			layer.remove();
			current.overlayLayer = layer;
			current.content.addChild(layer);
		}
	}

	public final void onTurnFinished(Turn.Result result, boolean animate)
	{
		// The banner appears only for animated turns worth at least 3000 points.
		if (result != null && result.points >= 3000 && animate) {
			UiContext ui = game.ui;
			float screenWidth = width;
			float screenHeight = height;
			addChild(new CelebrationBanner(ui, screenWidth, screenHeight, BannerStyle.LARGE));
		}
		updateCounters(true);
	}

	public final void playActions(List<TileAction> list, Runnable onDone)
	{
		BoardView view = boardView;
		if (BoardView.scoreLabelPool == null) {
			BoardView.scoreLabelPool = new ScoreLabelPool(view);
		}
		// Actions are grouped per tile in list order, and each group becomes one sequence on that
		// tile.
		Map<TileActor, List<TileAction>> actionsByTile = new HashMap<>();
		float totalDuration = 0.0F;
		OverlayLayer overlayLayer = view.overlayLayer;
		for (TileAction action : list) {
			TileActor tile = (TileActor) action.tile;
			if (action.tile == null) {
				ActionType noOp = ActionType.NO_OP;
				ActionType removeIndicator = ActionType.REMOVE_BLASTER_INDICATOR;
				ActionType type = action.type;
				// Only NO_OP and REMOVE_BLASTER_INDICATOR may come without a tile. For the latter,
				// the indicator key must be present in overlayLayer.indicators.
				Check.checkArgument(type == noOp || type == removeIndicator, "illegal action for null tile: %s", type);
				if (type == removeIndicator) {
					IndicatorAction indicatorAction = (IndicatorAction) action;
					((OverlayLayer.Indicator) overlayLayer.indicators.remove(indicatorAction.key)).getActor().remove();
				}
				totalDuration = Math.max(totalDuration, action.delay);
				continue;
			}
			List<TileAction> tileActions = actionsByTile.get(tile);
			if (tileActions == null) {
				tileActions = new ArrayList<>();
				actionsByTile.put(tile, tileActions);
			}
			tileActions.add(action);
		}

		Set<TileActor> flying = new HashSet<>();
		BlastDirection fieldBlast = BlastDirection.FIELD;
		for (Map.Entry<TileActor, List<TileAction>> entry : actionsByTile.entrySet()) {
			TileActor tile = entry.getKey();
			List<TileAction> tileActions = entry.getValue();
			TweenSequence sequence = Tweens.obtain(TweenSequence.class);
			float elapsed = 0.0F;
			boolean destroyed = false;
			for (int i = 0; i < tileActions.size(); i++) {
				TileAction action = tileActions.get(i);
				// CREATE must open a tile's sequence, because case 2 repositions and adds the tile
				// to the layer before any other tween runs.
				Check.expect("action create must be first action", action.type != ActionType.CREATE || sequence.children.size == 0);
				// Action delays count from the start of the batch, while elapsed is where this
				// tile's sequence ends so far. For example, with elapsed 0.7 and a delay of 1.0, a
				// 0.3 s wait is added and elapsed becomes 1.0. Gaps within ±0.01 s add no wait and
				// leave elapsed as it is.
				float start = action.delay * 1.0F;
				float wait = start - elapsed;
				if (wait < -0.01) {
					Check.warn("delay should be >=0, but is: " + wait + ", action: " + action);
					wait = 0.0F;
				}
				if (wait > 0.01) {
					sequence.add(Tweens.delay(wait));
					elapsed = start;
				}
				ActionType type = action.type;
				Random tileRandom = view.random;
				BoardArea area = view.area;
				int row = action.row;
				int column = action.column;
				float duration;
				NodeAction last;
				// cases follow the declaration order of ActionType
				switch (type.ordinal()) {
					case 0:
					case 6:
					{
						float moveDuration = 0.7F;
						if (type != ActionType.SLOW_MOVE) {
							moveDuration = 0.1F;
						}
						BoardView.SlideTween slide = Tweens.obtain(BoardView.SlideTween.class);
						slide.reset();
						slide.area = area;
						slide.column = column;
						slide.row = row;
						slide.duration = moveDuration;
						sequence.add(slide);
						int next = i + 1;
						// A squash is added only after the last of a run of consecutive MOVE
						// actions, so chained moves don't bounce between cells.
						if (next >= tileActions.size() || tileActions.get(next).type != ActionType.MOVE) {
							sequence.add(Bounces.squash(15.0F, 0.1F));
						}
						elapsed += moveDuration;
						continue;
					}
					case 1:
					{
						DestroyAction destroy = (DestroyAction) action;
						sequence.add(Tweens.run(new ActionStartTask(action)));
						if (tile.getType() == TileType.BALL) {
							BlastDirection direction = destroy.direction;
							if (direction != null) {
								BlastDirection horizontalBlast = BlastDirection.HORIZONTAL;
								BlastDirection bothBlast = BlastDirection.BOTH;
								boolean horizontal = direction == horizontalBlast || direction == bothBlast;
								boolean vertical = direction == BlastDirection.VERTICAL || direction == bothBlast;
								if (horizontal || vertical) {
									sequence.add(Tweens.run(new LineBlastTask(view, horizontal, tile, vertical)));
								}
							}
							Easing.Spring spring = Bounces.SPRING;
							Easing.Power smooth = Easing.SMOOTH;
							TweenSequence wobble = Tweens.sequence(Tweens.rotateBy(20.0F, 0.02F, smooth), Tweens.rotateBy(-20.0F, 0.02F, smooth));
							RotateTween tiltLeft = Tweens.rotateBy(-10.0F, 0.0F, null);
							RepeatTween repeat = Tweens.obtain(RepeatTween.class);
							repeat.count = 5;
							repeat.action = wobble;
							sequence.add(Tweens.sequence(tiltLeft, repeat, Tweens.rotateBy(10.0F, 0.0F, null)));
							sequence.add(Tweens.run(new BallBlastTask(view, action, tile)));
						} else if (tile.getType() == TileType.DIAMOND) {
							flying.add(tile);
							Easing.Power smooth = Easing.SMOOTH;
							TweenSequence pop = Tweens.sequence(Tweens.scaleBy(1.5F, 1.5F, 0.175F, smooth), Tweens.scaleBy(-1.5F, -1.5F, 0.525F, smooth));
							// nextFloat is in [0, 1), so the product lies strictly between -4 and
							// 4, and the int cast truncates toward zero, giving a column drift of
							// -3..3.
							int drift = (int) ((tileRandom.nextFloat() - 0.5F) * 8.0F);
							Assets viewAssets = view.assets;
							Assets.Sound sound = view.collectSound;
							String soundName = sound.name;
							Assets.SoundTween play = Tweens.obtain(Assets.SoundTween.class);
							play.assets = viewAssets;
							play.name = soundName;
							play.volume = sound.volume;
							RotateTween spin = Tweens.rotateBy(180.0F, 0.7F, null);
							float slot = tile.column + drift + 0.5F;
							float left = area.x;
							float targetX = slot * area.cellWidth + left - left;
							float bottom = area.y;
							float top = area.height + bottom;
							float cellHeight = area.cellHeight;
							// The term "+ left - left" cancels, so x is local to the board area.
							// The y works out to area.height - (row + 0.5) * cellHeight with row
							// -5, which is 4.5 cells above the board top, where row 0 is the top
							// row.
							MoveToTween fly = Tweens.moveTo(targetX, top - (-5 - 0.5F) * cellHeight - cellHeight - bottom, 0.7F, null);
							ParallelTween together = Tweens.obtain(ParallelTween.class);
							together.add(play);
							together.add(spin);
							together.add(pop);
							together.add(fly);
							sequence.add(together);
						} else if (tile.getType() == TileType.BLOCKER) {
							view.blockerEffect.append(sequence, tile);
						}
						sequence.add(Tweens.fadeOut(0.1F));
						sequence.add(Tweens.removeNode());
						float labelDelay = elapsed + 0.2F;
						int points = action.points;
						if (points != 0) {
							CounterLabel label = (CounterLabel) BoardView.scoreLabelPool.obtain();
							label.setNumber(points);
							float halfWidth = label.width / 2.0F;
							label.setPosition(tile.x - halfWidth, tile.y);
							n3.a_2 scoreTint = view.ui.style.scoreTint;
							n3.a_2 tint = label.tint;
							tint.f(scoreTint);
							tint.d = 0.0F;
							view.addChild(label);
							AlphaTween show = Tweens.obtain(AlphaTween.class);
							show.alpha = 1.0F;
							show.duration = 0.0F;
							show.easing = null;
							ParallelTween rise = Tweens.parallel(show, Tweens.moveBy(-halfWidth * 0.1F, 20.0F, 0.2F, null),
									Pulse.scale(1.0F, 1.1F, 0.2F));
							label.runAction(Tweens.sequence(Tweens.delay(labelDelay), rise, Tweens.fadeOut(0.5F), Tweens.obtain(BoardView.ReturnToPool.class), Tweens.removeNode()));
						}
						// Elapsed always advances by a fixed 0.14 s here, whatever the blast,
						// wobble or fly effects last, so later waits and totalDuration count from
						// that point.
						elapsed += 0.14F;
						// A destroyed tile ends with removeNode, so it gets no onSettled step and
						// no pendingAnimations increment below.
						destroyed = true;
						continue;
					}
					case 2:
					{
						float left = area.x;
						float targetX = (column + 0.5F) * area.cellWidth + left - left;
						float bottom = area.y;
						float top = area.height + bottom;
						float cellHeight = area.cellHeight;
						// A new tile starts 3 rows above the top row, fully transparent, then
						// fades in while sliding to its cell in 0.1 s.
						tile.setPosition(targetX, top - (-3 - 0.5F) * cellHeight - cellHeight - bottom);
						tile.setColor(1.0F, 1.0F, 1.0F, 0.0F);
						tile.setSize(area.cellWidth, area.cellHeight);
						tile.resetOrigin();
						view.tileLayer.addChild(tile);
						tile.overlayLayer = overlayLayer;
						AlphaTween hide = Tweens.obtain(AlphaTween.class);
						hide.alpha = 0.0F;
						hide.duration = 0.0F;
						hide.easing = null;
						sequence.add(hide);
						duration = 0.1F;
						AlphaTween appear = Tweens.fadeIn(0.1F);
						BoardView.SlideTween slide = Tweens.obtain(BoardView.SlideTween.class);
						slide.reset();
						slide.area = area;
						slide.column = column;
						slide.row = row;
						slide.duration = 0.1F;
						last = Tweens.parallel(appear, slide);
						break;
					}
					case 3:
					{
						// Marking the tile inactive keeps the front-raising loop after the switch
						// from lifting it again. Directional blasters other than FIELD go on top,
						// and everything else goes to depth 0.
						tile.active = false;
						BlastDirection direction = tile.direction;
						if (direction != null && direction != fieldBlast) {
							tile.bringToFront();
						} else {
							tile.setDepth(0);
						}
						sequence.add(Tweens.run(new RemovalTask(view, action, tile)));
						duration = 1.0F;
						last = Tweens.delay(1.0F);
						break;
					}
					case 4:
					{
						TileSpec spec = tile.spec;
						int variant = spec.variant;
						// The change is applied to a rebuilt copy of the current spec. FlipTask
						// gets the variant from before the change. The 0.4 s flip does not advance
						// elapsed.
						TileSpec.Builder builder = TileSpec.DEFAULT.toBuilder();
						builder.mergeFrom(spec);
						builder.apply(((ChangeAction) action).change);
						tile.spec = builder.build();
						sequence.add(Tweens.parallel(Tweens.rotateBy(180.0F, 0.2F, null), Tweens.scaleTo(0.0F, 0.0F, 0.2F, null)));
						sequence.add(Tweens.run(new FlipTask(tile, variant)));
						sequence.add(Tweens.parallel(Tweens.rotateBy(180.0F, 0.2F, null), Tweens.scaleTo(1.0F, 1.0F, 0.2F, null)));
						continue;
					}
					case 7:
						sequence.add(BoardView.shuffleTween(true));
						elapsed += 2.0F;
						continue;
					case 8:
						sequence.add(BoardView.shuffleTween(false));
						elapsed += 2.0F;
						continue;
					case 9:
					{
						// The jump time is (0.7..1.3) * 0.7, that is 0.49..0.91 s. The random
						// pause before it, 0..0.7 s, is not added to elapsed.
						duration = (tileRandom.nextFloat() * 0.6F + 0.7F) * 0.7F;
						float pause = (float) (Math.random() * 0.699999988079071);
						Node source = (TileActor) action.tile;
						float left = area.x;
						float targetX = (column + 0.5F) * area.cellWidth + left - left;
						// The spin runs against the direction of travel. When present it is two
						// 180-degree halves, one full turn over the jump time.
						float turn = targetX > source.x ? -1.0F : 1.0F;
						TweenSequence spin;
						if (tileRandom.nextBoolean()) {
							float degrees = turn * 180.0F;
							float half = duration / 2.0F;
							spin = Tweens.sequence(Tweens.rotateBy(degrees, half, null), Tweens.rotateBy(degrees, half, null));
						} else {
							spin = Tweens.obtain(TweenSequence.class);
						}
						sequence.add(Tweens.delay(pause));
						// Scaling y down by 0.3 while moving down by 15 % of the height squashes
						// the tile before the jump, and the next step restores scale 1.
						sequence.add(Tweens.parallel(Tweens.scaleBy(0.0F, -0.3F, 0.1F, null), Tweens.moveBy(0.0F, -tile.height * 0.3F * 0.5F, 0.1F, null)));
						sequence.add(Tweens.scaleTo(1.0F, 1.0F, 0.0F, null));
						sequence.add(Tweens.obtain(BoardView.LiftAction.class));
						float startX = source.x;
						float startY = source.y;
						float bottom = area.y;
						float top = area.height + bottom;
						float cellHeight = area.cellHeight;
						sequence.add(Tweens.parallel(Bounces.jump(startX, startY, targetX, top - (row - 0.5F) * cellHeight - cellHeight - bottom, 5000.0F, duration), spin));
						sequence.add(Tweens.obtain(BoardView.LandAction.class));
						last = Bounces.squash(15.0F, 0.1F);
						break;
					}
					case 10:
						sequence.add(Tweens.delay(elapsed));
						view.unlockEffect.append(sequence, tile);
						BoardView.appendSettle(sequence);
						continue;
					case 11:
						tile.status = ((StatusAction) action).status;
						sequence.add(Tweens.delay(elapsed));
						BoardView.appendSettle(sequence);
						sequence.add(Tweens.run(new StatusRefreshTask(tile)));
						continue;
					default:
						continue;
				}
				// Only cases that break reach this point. Cases that continue have already added
				// their tweens and advanced elapsed themselves.
				sequence.add(last);
				elapsed += duration;
			}
			// Each increment of pendingAnimations is paired with exactly one run of onSettled, at
			// the end of that tile's sequence. Input stays off until then.
			if (!destroyed) {
				((BoardInput) view.input).accepting = false;
				view.pendingAnimations.incrementAndGet();
				sequence.add(Tweens.run(view.onSettled));
			}
			tile.runAction(sequence);
			totalDuration = Math.max(totalDuration, elapsed);
		}

		// This runs after all sequences are built, so active directional blasters sit above
		// ordinary tiles. Flying diamonds are raised last and end up above everything.
		Board board = view.board;
		int rows = board.height;
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < board.width; column++) {
				TileActor tile = (TileActor) board.get(column, row);
				if (tile != null) {
					BlastDirection direction = tile.direction;
					if (direction != null && direction != fieldBlast && tile.active) {
						tile.bringToFront();
					}
				}
			}
		}
		for (TileActor diamond : flying) {
			diamond.bringToFront();
		}
		// onDone fires after the longest tile timeline or null-tile delay. It runs even when the
		// list is empty, after a 0 s delay.
		view.runAction(Tweens.sequence(Tweens.delay(totalDuration), Tweens.run(onDone)));
	}

	@Override
	public final void act(float delta)
	{
		super.act(delta);
	}

	public final void updateCounters(boolean animate)
	{
		MatchGame currentGame = game;
		LevelState state = currentGame.session.level.state;
		// The displayed score includes the bonus.
		int score = state.score + state.bonus;
		HudHeader hud = header;
		ScorePanel scorePanel = hud.scorePanel;
		ScoreCounter counter = scorePanel.counter;
		if (animate) {
			// The popup shows the signed change, for example "+120" or "-50". No popup appears
			// when the score is unchanged.
			int delta = score - counter.value;
			if (delta != 0) {
				String text = new StringBuilder().append(delta > 0 ? "+" : "").append(Integer.toString(delta)).toString();
				TextLabel popup = scorePanel.labelFactory.create(text);
				popup.pack();
				popup.setPosition(counter.x + counter.width - popup.width, counter.y - counter.height);
				popup.tint.f(scorePanel.popupTint);
				scorePanel.addChild(popup);
				float rise = -scorePanel.width * 0.1F;
				AlphaTween show = Tweens.obtain(AlphaTween.class);
				show.alpha = 1.0F;
				show.duration = 0.0F;
				show.easing = null;
				popup.runAction(Tweens.sequence(Tweens.parallel(show, Tweens.moveBy(rise, 20.0F, 0.8F, null), Pulse.scale(1.0F, 1.1F, 0.8F)), Tweens.fadeOut(0.5F),
						Tweens.removeNode()));
			}
			int shown = counter.value;
			if (shown != score) {
				TimedTween countUp = new CountTween(counter, shown, score);
				countUp.duration = counter.countDuration;
				counter.runAction(countUp);
			}
		} else {
			counter.setValue(score);
		}
		ScoreMarker[] markers = hud.starBar.markers;
		for (ScoreMarker marker : markers) {
			marker.updateScore(score);
		}
		Session session = currentGame.session;
		setMovesLeft(session.level.state.movesLeft(), animate, Level.NOTHING);
		int progress = session.level.state.progress();
		GoalCounter goalCounter = hud.goalCounter;
		goalCounter.progress = progress;
		goalCounter.progressBar.setValue(progress);
		GoalType points = GoalType.POINTS;
		TextLabel label = goalCounter.label;
		GoalType goalType = goalCounter.goalType;
		int goal = goalCounter.goal;
		String text;
		if (goalType == points) {
			if (goal < 10000) {
				// Points goals under 10000 are shown in full. Larger ones are shown in thousands,
				// truncated, so 25000 gives "25K" and 12500 reports an error and gives "12K".
				text = Integer.toString(goal);
			} else {
				if (goal % 1000 != 0) {
					String message = "not a multiple of 1000: %s";
					// keep the unformatted message if formatting fails
					try {
						message = String.format("not a multiple of 1000: %s", goal);
					} catch (RuntimeException e) {}
					Check.reportError(message);
				}
				text = Integer.toString(goal / 1000) + "K";
			}
		} else {
			// Progress is capped at the goal, so 14 of 10 reads "10/10".
			text = Math.min(goal, goalCounter.progress) + "/" + goal;
		}
		label.setText(text);
	}

	public final void layoutScreen()
	{
		header.setPosition(0.0F, height - header.height);
		footer.setPosition(66.0F, 0.0F);
		Board board = level.state.board;
		float screenWidth = width;
		float screenHeight = height;
		float bottomHeight = footerHeight;
		o3.h_2[] emitters = TileSkin.EMITTERS;
		// A 7-column board fills "available" exactly, and 1.2857143 (9/7) sets the vertical
		// budget. For example, at 768x1280 with a 150 footer, a 7x9 board is 702x902.6 at x 33, y
		// 150.
		float available = Math.min(screenWidth - 33.0F - 33.0F, (screenHeight - 150.0F - bottomHeight) / 1.2857143F);
		float columns = board.width;
		float boardWidth = available / 7.0F * columns;
		// Columns is a float, so this is float division, and rows scale to the same cell size as
		// columns.
		float boardHeight = board.height / columns * boardWidth;
		BoardArea area = boardArea;
		area.set((screenWidth - boardWidth) / 2.0F, (available * 1.2857143F - boardHeight) / 2.0F + bottomHeight, boardWidth, boardHeight);
		boardView.setBounds(area.x, area.y, area.width, area.height);
		header.setBounds(0.0F, height - 130.0F, width, 130.0F);
		footer.setBounds(0.0F, 0.0F, width, bottomHeight);
		FrameDecor decor = frame;
		decor.left.setBounds(0.0F, 0.0F, 33.0F, height);
		decor.right.setBounds(width - 33.0F, 0.0F, 33.0F, height);
		ImageWidget bottomImage = decor.bottom;
		float ratio = bottomImage.regionHeight() * 2.0F / bottomImage.regionWidth();
		float bottomWidth = width;
		float bottomImageHeight = ratio * bottomWidth;
		// The bottom frame is drawn at full screen width and starts one eighth of its height below
		// the board top.
		bottomImage.setBounds(0.0F, area.y + area.height - 0.125F * bottomImageHeight, bottomWidth, bottomImageHeight);
		SelectionOverlay selection = selectionOverlay;
		if (selection != null) {
			float x = area.x;
			float y = area.y;
			float w = area.width;
			float h = area.height;
			selection.area.set(x, y, w, h);
			selection.backdrop.setBounds(x, y, w, h);
			selection.content.setBounds(x, y, w, h);
			selection.refreshLayout();
			selectionOverlay.setBounds(0.0F, 0.0F, width, height);
		}
		BoardOverlay overlay = boardOverlay;
		if (overlay != null) {
			float x = area.x;
			float y = area.y;
			float w = area.width;
			float h = area.height;
			overlay.area.set(x, y, w, h);
			boardOverlay.setBounds(0.0F, 0.0F, width, height);
		}
		boardBackground.setSize(area.width, area.height);
		SelectionOverlay currentSelection = selectionOverlay;
		if (currentSelection != null) {
			// Places the 300-high panel so its top is 170 above the selection area top.
			float panelY = currentSelection.area.getTop() - 300.0F + 130.0F;
			currentSelection.panel.setBounds(10.0F, panelY, 748.0F, 300.0F);
		}
	}

	public final void setMovesLeft(int moves, boolean animate, Runnable onDone)
	{
		// The board accepts input only while moves remain and the level is not over.
		boolean canPlay = moves > 0 && !level.state.isOver();
		boardView.setInteractive(canPlay);
		CounterLabel counter = header.movesPanel.counter;
		// Clearing actions stops an unfinished pulse from an earlier update before restarting it.
		counter.clearActions();
		counter.setText(Integer.toString(moves));
		if (animate) {
			counter.runAction(Tweens.sequence(Pulse.scale(1.0F, 2.0F, 0.2F), Pulse.scale(2.0F, 1.0F, 0.2F), Tweens.run(onDone)));
		} else {
			// Without animation onDone runs at once. Otherwise it runs after the 0.4 s pulse.
			onDone.run();
		}
	}

	@Override
	public final void setStage(NodeStage stage)
	{
		super.setStage(stage);
		LifecycleListener listener = lifecycleListener;
		// The lifecycle listener is registered only while the screen is on a stage, so resume
		// refreshes the display only for a shown screen.
		if (stage == null) {
			Lifecycle.registry.unregister(listener);
		} else {
			Lifecycle.registry.register(listener);
		}
	}

	@Override
	public final void sizeChanged()
	{
		layoutScreen();
	}

	@Override
	public final String toString()
	{
		return "GameScreen(" + id + ")";
	}

	public final class EnableInteraction implements Runnable
	{
		@Override
		public final void run()
		{
			GameScreen screen = GameScreen.this;
			screen.interactive = true;
			screen.boardView.setInteractive(true);
		}
	}

}
