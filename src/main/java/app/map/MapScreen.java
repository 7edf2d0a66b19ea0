/*
 * Shows the level map. The constructor reads map.txt into level points, barrier points and
 * decoration sprites. It scales and places them inside a MapGroup, adds one button per usable
 * level entry and one LockedLevelView per barrier point, then wraps the group in a scroll pane.
 * refreshLevels recomputes button styles, barrier states and the cloud, then either queues a
 * ShowPanelTask for an unlocking barrier or animates a trail from the previous level to
 * startLevelId. e0 keeps the scroll near cameraY, and updateScroll caps scrolling at the topmost
 * cloud. pendingScroll is static, so every instance shares it.
 */
package app.map;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import games.GamesSignInManager;
import games.ScoresCallback;

import app.screens.AbstractGame;
import app.screens.Dialogs;

import app.effects.ActorEffects;
import app.effects.ParticleStage;

import app.level.ActionConsumer;
import app.level.UnlockBarriers;

import v.TaskRunner;

import app.save.GameProgressManager;

import app.telemetry.LevelData;
import app.telemetry.Objective;

import app.game.screen.BarrierView;
import app.game.screen.BaseLevelScreen;
import app.game.screen.GuardedClickHandler;
import app.game.screen.PulsingButton;
import app.game.screen.TypedScreen;

import app.core2.Log2;

import game.levels.BlasterTrail;
import game.levels.LevelButton;
import game.levels.LockedLevelView;

/** Level map screen. */
public final class MapScreen extends e4.e_2 implements TypedScreen
{
	/** Map listener */
	public interface MapListener
	{
	}

	/** The passed game, for convenience. */
	public final MatchGame game;

	/** The progress singleton. */
	public final UnlockBarriers progress;

	/** The map listener. */
	public final MapListener callback;

	/** Parsed map layout. */
	public final MapFactory.MapLayout layout;

	/** Top-level actor to use for window events. */
	public final ResultListener touchListener;

	/** Map background group. */
	public final MapGroup mapGroup;

	/** Level buttons. */
	public final ArrayList<PulsingButton> levelButtons;

	/** Barrier views. */
	public final ArrayList<BarrierView> barriers;

	/** Scroll pane. */
	public final g4.o scrollPane;

	/** Scroll group - has map background group as only child. */
	public final LevelScreenSetup scrollGroup;

	/** List of cloud actors. */
	public final ArrayList<CloudActor> clouds;

	/** How much the map is multiplied by. */
	public final float mapScale;

	/** Y-coordinate of topmost cloud. */
	public float cloudHeight;

	/** Whether clouds are shown beyond the reachable levels. */
	public final boolean showClouds;

	/** Player sprite to animate. */
	public final ParticleStage playerSprite;

	/** List of available level data. */
	public final ArrayList<LevelData> levelEntries;

	/** The level to start at. */
	public Integer startLevelId;

	/** Scroll position to set after initialization. */
	public static float pendingScroll;

	/** Current camera position for animation. */
	public float cameraY;

	public final ArrayList<e4.b_2> decorations;

	/** Whether the actor lies within reach of the passed point. */
	public static boolean overlaps(final e4.b_2 actor, final b4.l_2 point)
	{
		// The reach window is asymmetric around the point. Horizontally, the actor passes if it
		// starts no more than 95 right of point.a and does not end left of it. Vertically, its top
		// must not be below point.b and its bottom no more than 95 above it. For example, an actor
		// at x=100 with width 20 and point.a=10 passes, since 100 ≤ 105 and 120 ≥ 10.
		final float x = actor.i_2;
		final float pointX = point.a;
		if (!(x > 95.0f + pointX) && !(x + actor.k < pointX))
		{
			final float y = actor.j;
			final float top = actor.l + y;
			final float pointY = point.b;
			if (!(top < pointY) && !(y > pointY + 95.0f))
			{
				return true;
			}
		}
		return false;
	}

	public MapScreen(final MatchGame game, final Integer startLevelId, final MapListener callback)
	{
		this.touchListener = new ResultListener(this);
		this.cloudHeight = -1f;
		this.clouds = new ArrayList<>();
		this.levelButtons = new ArrayList<>();
		this.decorations = new ArrayList<>();
		this.barriers = new ArrayList<>();
		this.levelEntries = new ArrayList<>();
		this.game = game;
		this.progress = game.actionStore;
		this.callback = callback;
		this.startLevelId = startLevelId;
		final BaseLevelScreen screen = game.scene;
		screen.getClass();
		this.showClouds = true;
		final AbstractGame context = screen.getUiContext();
		mapGroup = new MapGroup(context);
		// mapScale is 768 divided by the first tile's width. A 384-wide tile gives 2, and every
		// map-file coordinate below is multiplied by it.
		mapScale = mapGroup.tileScale;
		playerSprite = new ParticleStage(context.assetLoader);
		mapGroup.h0(playerSprite);
		// Each line of the map file: x, y, width, height, type
		final ArrayList<b4.l_2> levelPoints = new ArrayList<>();
		final ArrayList<b4.l_2> barrierPoints = new ArrayList<>();
		final ArrayList<e4.b_2> sprites = new ArrayList<>();
		final AssetManager assets = c7.g_2.f.c;
		final InputStream stream = new k3.g_2(assets, "map.txt", 2).j();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(stream), 64);
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				// Only IOException is caught. A short line or a bad number in map.txt aborts
				// construction with an unchecked exception.
				final String[] split = line.split(",");
				final float x = Float.parseFloat(split[0]);
				final float y = Float.parseFloat(split[1]);
				final b4.l_2 point = new b4.l_2(x, y);
				final String type = split[4];
				if (type.equals("indicator-level"))
				{
					levelPoints.add(point);
				}
				else if (type.equals("indicator-barrier"))
				{
					barrierPoints.add(point);
				}
				else
				{
					sprites.add(MapFactory.createSprite(context, split, point, type));
				}
			}
		}
		catch (final IOException e)
		{
			// The reader is still closed in the finally block on both the normal and the failing
			// path.
			throw new RuntimeException(e);
		}
		finally
		{
			i4.h0_2.a(reader);
		}
		layout = new MapFactory.MapLayout(levelPoints, barrierPoints, sprites);
		final AbstractGame resources = screen.getUiContext();
		final e4.b_2 toBeContinued = resources.createIcon(resources.getString(R.string.to_be_continued));
		toBeContinued.c0(450f);
		final float centerX = mapGroup.tileWidth / 2;
		if (toBeContinued.i_2 != centerX)
		{
			toBeContinued.i_2 = centerX;
		}
		if (toBeContinued.j != 150f)
		{
			toBeContinued.j = 150f;
		}
		// sprites is the same list held by layout, so this label is scaled and placed in the loop
		// below like a file decoration. Its centerX and 150 are therefore in map-file units.
		sprites.add(toBeContinued);
		for (final e4.b_2 decoration : layout.sprites)
		{
			// Size is scaled before the position is set, so the centering offsets k/2 and l/2 use
			// the scaled size. Y is flipped, because map-file y counts down from the top of the
			// group. With a 384 tile and scale 2, the label's x of 192 becomes 384 - k/2, which
			// centers it on 768.
			decoration.Z(decoration.k * mapScale, decoration.l * mapScale);
			decoration.W((decoration.i_2 * mapScale) - (decoration.k / 2), mapGroup.l - (decoration.j * mapScale) - (decoration.l / 2));
			decoration.U();
			mapGroup.h0(decoration);
		}
		for (final LevelData d : (ArrayList<LevelData>) game.levelSelector.levels)
		{
			// Entries are taken in order until the first one whose levelLimit_ exceeds the number
			// of level points. Everything after it is dropped, even smaller values. With 30
			// points, levels 1 to 30 are kept.
			if (d.levelLimit_ > layout.levelPoints.size())
			{
				break;
			}
			levelEntries.add(d);
		}
		for (final LevelData data : levelEntries)
		{
			final int level = data.levelLimit_;
			final int score = progress.getProgress(level);
			final Objective objective = data.getGoalType();
			final LevelButton button = new LevelButton(game, level, score, objective);
			button.buildLevelInfo();
			final e4.b_2 content = button.content;
			button.Z(content.k, content.l);
			final LevelSelectAction levelAction = new LevelSelectAction(this, data);
			content.z(new GuardedClickHandler(button, levelAction));
			mapGroup.h0(button);
			levelButtons.add(button);
			{
				// Level numbers are 1-based, so level n uses point n-1. refreshLevels also indexes
				// levelButtons by level-1, which relies on the entries being numbered 1, 2, 3… in
				// list order.
				final b4.l_2 point = layout.levelPoints.get(data.levelLimit_ - 1);
				button.W((point.a * mapScale) - (button.k / 2), mapGroup.l - (point.b * mapScale) - (button.l / 2));
				button.U();
			}
		}
		{
			// Barrier ids follow file order starting at 1. refreshLevels looks up each barrier's
			// state from progress by this id.
			int barrierId = 1;
			for (final b4.l_2 barrierPos : layout.barrierPoints)
			{
				final BarrierView b = new LockedLevelView(game, barrierId++);
				final float width = mapGroup.k;
				final float height = mapGroup.l;
				final g4.f_2 backgroundImage = b.backgroundImage;
				backgroundImage.l0(i4.b0_2.fill);
				backgroundImage.c0(width);
				backgroundImage.i0();
				backgroundImage.Q(0f, 0f, width, backgroundImage.z);
				final e4.b_2 background = b.background;
				background.Z(width, backgroundImage.l);
				// The background strip spans the full map width and is vertically centered on the
				// barrier's flipped, scaled y.
				background.W(0f, height - (mapScale * barrierPos.b) - (backgroundImage.l / 2));
				final float labelsW = backgroundImage.k / 2;
				final float labelsH = backgroundImage.l / 2;
				b.icon.X(labelsW, labelsH, 1);
				barriers.add(b);
				mapGroup.h0(background);
			}
		}
		Dialogs.addBackKeyListener(this, new TaskRunner(callback, 4));
		final String scoreboard = game.getString(R.string.leaderboard_highest_level);
		final ActionConsumer displayScores = new ActionConsumer(1, this, game);
		final GamesSignInManager GAME_INTEGRATION = (GamesSignInManager) game.purchases;
		// Scores are requested only while connected. Without a userId the consumer gets an empty
		// list. Otherwise the player's own id goes into skipList for ScoresCallback.
		if (GAME_INTEGRATION.isConnected())
		{
			final String self = GAME_INTEGRATION.getSignInInformation().userId;
			if (self == null)
			{
				displayScores.accept(Collections.emptyList());
			}
			else
			{
				final HashSet<String> skipList = new HashSet<>();
				skipList.add(self);
				z6.h_2.h.loadPlayerCenteredScores(GAME_INTEGRATION.getClient(), scoreboard, 2, 3, 25)
					.setResultCallback(new ScoresCallback(skipList, displayScores));
			}
		}
		scrollGroup = new LevelScreenSetup(this);
		scrollGroup.h0(mapGroup);
		scrollGroup.Z(mapGroup.k, mapGroup.l);
		final float scroll = pendingScroll;
		final g4.o pane = new g4.o(scrollGroup);
		pane.A = true;
		pane.t();
		// The shared pendingScroll is clamped into [0, pane.U] before it is applied, so a stale
		// value from a taller map cannot overshoot.
		final float scrollY = pane.Q = b4.f_2.a(scroll, 0, pane.U);
		pane.R = pane.P;
		pane.S = scrollY;
		scrollPane = pane;
		scrollPane.l0 = false;
		scrollPane.m0 = false;
		scrollPane.z(new InputHandler(this));
		screen.iconSet.getClass();
		h0(scrollPane);
		// This must run last, because it uses levelButtons, barriers, scrollGroup and scrollPane,
		// all of which are built above.
		refreshLevels();
	}

	@Override
	public final void a0(final e4.h_2 val)
	{
		super.a0(val);
		final ResultListener listener = touchListener;
		// A null argument removes touchListener from game.services and a non-null one adds it, so
		// the listener is registered only while the screen is attached.
		if (val == null)
		{
			game.services.removeListener(listener);
		}
		else
		{
			game.services.addListener(listener);
		}
	}

	/** Lays out the screen and keeps the scroll position around the camera position. */
	@Override
	public final void e0()
	{
		// cloudHeight starts at -1 and only becomes positive once refreshLevels places a cloud, so
		// until then the scroll limit is not recomputed here.
		if (cloudHeight > 0)
		{
			updateScroll();
		}
		scrollPane.x0();
		// The camera is followed only while no stored scroll is pending.
		if (pendingScroll == 0)
		{
			final float scrollY = cameraY;
			scrollPane.t();
			float left = scrollPane.P;
			final b4.k_2 bounds = scrollPane.E;
			final float boundsX = bounds.c;
			if (200f > left + boundsX)
			{
				left = 200f - boundsX;
			}
			scrollPane.P = b4.f_2.a(0 < left ? 0 : left, 0, scrollPane.T);
			float top = scrollPane.Q;
			final float maxY = scrollPane.U;
			// The vertical scroll is kept between target and target - 200 + bounds.d. For example,
			// with maxY 2000, cameraY 500 and bounds.d 800, the range is 1500 to 2100: a top of
			// 1800 stays, and a top of 1000 becomes 1500.
			final float target = maxY - scrollY;
			final float limit = target - 200f + bounds.d;
			if (top > limit)
			{
				top = limit;
			}
			scrollPane.Q = b4.f_2.a(!(top < target) ? top : target, 0, maxY);
		}
	}

	/** Refresh internal objects, after a level was completed for instance. */
	public final void refreshLevels()
	{
		// Old clouds are removed and the list cleared first, so repeated refreshes do not stack
		// clouds.
		for (final CloudActor cloud : this.clouds)
		{
			cloud.N();
		}
		clouds.clear();
		// Level buttons
		{
			int unlockableBarrier = -1;
			int lastUnlocked = -1;
			for (final LevelData data : levelEntries)
			{
				final int level = data.levelLimit_;
				final PulsingButton button = levelButtons.get(level - 1);
				button.setPulsating(false);
				final boolean unlocked = progress.isLevelUnlocked(level);
				button.applyStyle(unlocked);
				if (unlocked)
				{
					// lastUnlocked ends as the last unlocked entry in list order, or -1 if none is
					// unlocked.
					lastUnlocked = level;
				}
			}
			// Barriers
			int barrierToRemove = -1;
			for (final BarrierView barrierView : barriers)
			{
				final UnlockBarriers.BarrierState barrierState = progress.getBarrierState(barrierView.id);
				barrierView.state = barrierState;
				Objects.toString(barrierState);
				final g4.i labels = barrierView.label;
				final e4.b_2 background = barrierView.background;
				// Cases 0 and 2 set background.g true, and 1 and 3 set it false. Only case 0 shows
				// openText.
				switch (barrierState.ordinal())
				{
					case 0:
					{
						background.g = true;
						labels.o0(barrierView.openText);
					}
					break;
					case 1:
					{
						background.g = false;
						labels.o0(barrierView.lockedText);
					}
					break;
					case 2:
					{
						background.g = true;
						labels.o0(barrierView.lockedText);
					}
					break;
					case 3:
					{
						background.g = false;
						labels.o0(barrierView.lockedText);
					}
					break;
				}
				// If several barriers share a state, the last one in the list wins.
				if (barrierState == UnlockBarriers.BarrierState.BARRIER_UNLOCKABLE)
				{
					unlockableBarrier = barrierView.id;
				}
				else if (barrierState == UnlockBarriers.BarrierState.BARRIER_UNLOCKING)
				{
					barrierToRemove = barrierView.id;
				}
			}
			// Update first unlocked level
			if (unlockableBarrier < 0 && lastUnlocked > 0)
			{
				if (startLevelId != null)
				{
					// startLevelId is kept only if it equals lastUnlocked or lastUnlocked+1. With
					// a start of 8, lastUnlocked must be 7 or 8; otherwise it is logged and
					// dropped.
					if (lastUnlocked != startLevelId.intValue() && lastUnlocked != startLevelId.intValue() - 1)
					{
						final GameProgressManager manager = game.services;
						final int last = startLevelId;
						String debug;
						// The manager is locked while scores are read. Any RuntimeException is
						// turned into the debug text, so building the warning cannot abort the
						// refresh.
						synchronized (manager)
						{
							try
							{
								final StringBuilder builder = new StringBuilder();
								final int max = Math.min(last + 5, manager.barriers.maxLevel);
								for (int i = Math.max(1, last - 5); i <= max; i++)
								{
									builder.append(i + "(" + (manager.getLevelScore(i) != null) + "), ");
								}
								debug = builder.toString();
							}
							catch (final RuntimeException e)
							{
								debug = "exception while creating debug string: " + e.toString();
							}
						}
						Log2.logWarnMessage(String.format("startLevelId out of range: %s, %s, debug: %s", //
							lastUnlocked, startLevelId, debug));
						startLevelId = null;
					}
					else
					{
						final PulsingButton startButton = levelButtons.get(startLevelId - 1);
						// The target level keeps the not-unlocked style while the trail animation
						// below runs.
						startButton.applyStyle(false);
					}
				}
				if (startLevelId == null)
				{
					final PulsingButton lastButton = levelButtons.get(lastUnlocked - 1);
					lastButton.setPulsating(true);
				}
			}
			// && binds tighter than ||, so the last test reads (lastUnlocked > 0 && pendingScroll
			// == 0). The camera aims 350 units below the button's y.
			if (startLevelId != null || barrierToRemove > 0 || lastUnlocked > 0 && pendingScroll == 0)
			{
				// Scroll map camera to last unlocked level
				final PulsingButton lastButton = levelButtons.get(lastUnlocked - 1);
				cameraY = lastButton.j - 350;
				// Clearing pendingScroll lets e0 start following cameraY.
				pendingScroll = 0;
			}
			if (showClouds)
			{
				{
					final int firstCloud = 15;
					// The cloud sits 15 levels past the last unlocked one. With lastUnlocked 10,
					// it uses level 25's point (index 24), but only if 25 is below maxLevel and
					// within the point count.
					lastUnlocked += firstCloud;
					if (lastUnlocked < progress.maxLevel && lastUnlocked <= layout.levelPoints.size())
					{
						final float cloudY = layout.levelPoints.get(lastUnlocked - 1).b * mapScale;
						final CloudActor bigLock = new CloudActor(scrollPane, scrollGroup.l, game.screen.getDrawable("cloud"));
						bigLock.Z(mapGroup.k, mapGroup.l);
						bigLock.baseX = 0;
						// cloudY is flipped into group coordinates in the same way as the buttons.
						bigLock.baseY = mapGroup.l - cloudY;
						bigLock.updateCloudPosition();
						bigLock.U();
						bigLock.R(1, 1, 1, 0.9f);
						bigLock.f = 1;
						clouds.add(bigLock);
						mapGroup.h0(bigLock);
						// A positive cloudHeight also makes e0 and updateScroll cap scrolling at
						// this cloud.
						cloudHeight = cloudY;
					}
				}
				updateScroll();
			}
			// An unlocking barrier takes precedence over the start-level trail. The trail is
			// skipped, and startLevelId stays set for the next refresh.
			if (barrierToRemove > 0)
			{
				final ShowPanelTask showPanelTask = new ShowPanelTask(this, barrierToRemove);
				y(o3.i.E(o3.i.h(1), o3.i.B(showPanelTask)));
			}
			else if (startLevelId != null)
			{
				final int last = startLevelId;
				// The trail runs from level start-1 to start, so startLevelId must be at least 2.
				final PulsingButton previous = levelButtons.get(last - 2);
				final PulsingButton next = levelButtons.get(last - 1);
				// 50 matches the 50×50 size passed to createActor, so these points center the
				// trail actor on each button. A 120-wide button gives an offset of 35.
				final float startX = previous.i_2 + ((previous.k - 50) / 2);
				final float startY = previous.j + ((previous.l - 50) / 2);
				final float endX = next.i_2 + ((next.k - 50) / 2);
				final float endY = next.j + ((next.l - 50) / 2);
				final e4.b_2 trailPart = playerSprite;
				trailPart.g0();
				trailPart.Z(mapGroup.k, mapGroup.l);
				final BlasterTrail animation = game.scene.createActor(playerSprite, 50f, 50f, startX, startY);
				animation.W(startX, startY);
				mapGroup.h0(animation);
				animation.X(startX, startY, 1);
				final e4.a_2[] actions = //
					{
						o3.i.h(1.2f), //
						o3.i.B(animation::stop), //
						ActorEffects.parabolaAction(startX, startY, endX, endY, 1500f, 1.0f), //
						o3.i.l(0.10f), //
						o3.i.B(new ShowLevelTask(this, next, last)), //
						o3.i.y() };
				final f4.q seq = o3.i.d(f4.q.class);
				for (int i = 0; i < actions.length; ++i)
				{
					seq.e(actions[i]);
				}
				animation.y(seq);
				// Clearing startLevelId keeps the next refresh from replaying the trail.
				startLevelId = null;
			}
			else
			{
				for (final PulsingButton button : levelButtons)
				{
					button.active = false;
				}
			}
		}
	}

	/** Limits the scroll area to the topmost cloud. */
	public final void updateScroll()
	{
		// With no cloud, the full map height is used. Otherwise the value is capped so the view
		// can reach 200 units past the cloud. For example, a map height of 5000, cloudHeight 3000
		// and a screen height of 1280 give 5000 - 3000 + 1280 - 200 = 3080.
		final float minY = cloudHeight < 0 ? mapGroup.l //
			: Math.min(mapGroup.l, mapGroup.l - this.cloudHeight + this.l - 200f);
		scrollGroup.T(minY);
		final g4.h0_2 widget = scrollPane;
		widget.z = true;
		widget.x0();
		for (final CloudActor cloud : this.clouds)
		{
			// Clouds read viewTop when computing their offset, so they are updated after
			// scrollGroup is resized.
			cloud.viewTop = scrollGroup.l;
		}
	}

	@Override
	public final TypedScreen.Type getType()
	{
		return TypedScreen.Type.MAP;
	}

	/** Cloud which offsets based on current scroll position. */
	public static final class CloudActor extends g4.f_2
	{
		public float baseX;
		public float baseY;
		public float viewTop;
		public final g4.o scrollPane;

		public CloudActor(final g4.o scrollPane, final float viewTop, final h4.g_2 region)
		{
			super(region);
			this.viewTop = viewTop;
			this.scrollPane = scrollPane;
		}

		@Override
		public final void x(final float delta)
		{
			super.x(delta);
		}

		public final void updateCloudPosition()
		{
			final float screenY = viewTop - scrollPane.l;
			// blend is how far baseY sits below the top of the view, measured in screen-height
			// units. srcRatio is the scroll fraction, which falls back to 0 when U is 0 to avoid
			// dividing by zero. The smaller of the two drives the 0.15 parallax.
			final float blend = (viewTop - baseY) / screenY;
			final float srcRatio = scrollPane.U != 0 ? b4.f_2.a(scrollPane.Q / scrollPane.U, 0, 1f) : 0;
			final float v = Math.min(blend, srcRatio);
			final float parallax = 0.15f;
			// For example, viewTop 3000, baseY 2000, scrollPane.l 1000 and a scroll fraction of
			// 0.8 give blend 0.5, so v is 0.5. Then topY = (2000 - 0.5 × 3000) × 0.15 + 2000 =
			// 2075.
			final float topY = (baseY - ((1f - v) * viewTop)) * parallax + baseY;
			if (j != topY)
			{
				j = topY;
			}
			if (i_2 != baseX)
			{
				i_2 = baseX;
			}
		}

		@Override
		public final void D(final o3.l_2 batch, final float alpha)
		{
			// The position is recomputed at every draw, so the cloud follows the current scroll
			// without a separate update step.
			updateCloudPosition();
			super.D(batch, alpha);
		}
	}
}
