package app.game.screen;

import app.level.Boosters;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import app.telemetry.LevelData;
import app.telemetry.Objective;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Level intro panel shown before the board: "Level N", the objective with its icon, the pre-level
 * boosters unlocked at this level (a tap picks or drops one the player owns) and the Play button,
 * which opens the level's board with the picked boosters. The screen holding it gives it its
 * bounds and calls appendRegistryState to lay it out; onTick runs after every layout.
 */
public abstract class LevelIntro extends DialogWindow {
	public final MatchGame game;
	public final GameView scene;
	public final LevelData level;
	/** Pre-level boosters the player picked. */
	public final ArrayList<Boosters.BoosterInfo> chosenBoosters = new ArrayList<Boosters.BoosterInfo>();

	public LevelIntro(final MatchGame game, final LevelData level) {
		super(game.scene.getUiContext(), false);
		this.game = game;
		this.scene = game.scene;
		this.level = level;
		final AbstractGame ui = scene.getUiContext();
		final g4.z_2 content = buttonRow;

		final g4.i title = ui.createIcon(ui.getString(R.string.level) + " " + level.levelLimit_);
		title.p0();
		content.y0(title).l(20);
		content.K0();

		final Objective objective = level.getGoalType();
		content.y0(new g4.f_2(ui.getDrawable(scene.getObjectiveIcon(objective)))).o(100);
		content.K0();
		final g4.i goal = ui.createImage(objectiveText(ui, level, objective));
		goal.p0();
		content.y0(goal).p(512).i(10).l(30);
		content.K0();

		final HashSet unlocked = game.levelSelector.unlockedItems(level);
		final g4.z_2 boosters = new g4.z_2();
		for (final Boosters.BoosterInfo booster : Boosters.boosterArray) {
			if (unlocked.contains(booster.type)) {
				final g4.b_2 button = scene.buildCorners(booster);
				button.y0(new g4.i(String.valueOf(game.services.getPlayCount(booster)), ui.labelStyle));
				button.z(new BoosterToggle(this, booster, button));
				button.R(1, 1, 1, 0.5f);
				scene.buildPanel(boosters, button, false);
			}
		}
		if (boosters.s.b > 0) {
			content.y0(boosters).l(20);
			content.K0();
		}

		content.y0(scene.createPlayButton(new PlayListener(this)));
	}

	/** The objective as text; a points level also names the score it needs. */
	public static String objectiveText(final AbstractGame ui, final LevelData level, final Objective objective) {
		switch (objective) {
			case CLEAR_SLIME:
				return ui.getString(R.string.clear_all_slime);
			case DIAMONDS:
				return ui.getString(R.string.collect_all_diamonds);
			case BRICKS:
				return ui.getString(R.string.destroy_all_bricks);
			default:
				final String score = ui.getString(R.string.score);
				return level.config_ == null ? score : score + " " + level.config_.star1;
		}
	}

	/** Lays the panel out in the bounds it was given. */
	public final void appendRegistryState() {
		v0();
		x0();
	}

	@Override
	public void w0() {
		super.w0();
		onTick();
	}

	/** Runs after every layout of the panel. */
	public void onTick() {
	}

	/** Play: opens the level's board with the picked boosters. */
	public static final class PlayListener extends h4.d_2 {
		public final LevelIntro intro;

		public PlayListener(final LevelIntro intro) {
			this.intro = intro;
		}

		@Override
		public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
			intro.game.actionManager.playLevel(intro.level, intro.chosenBoosters);
		}
	}

	/** Tap on a pre-level booster: drops it if picked, else picks it if the player has one. */
	public static final class BoosterToggle extends h4.d_2 {
		public final LevelIntro intro;
		public final Boosters.BoosterInfo booster;
		public final g4.b_2 button;

		public BoosterToggle(final LevelIntro intro, final Boosters.BoosterInfo booster, final g4.b_2 button) {
			this.intro = intro;
			this.booster = booster;
			this.button = button;
		}

		@Override
		public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
			if (intro.chosenBoosters.remove(booster)) {
				button.R(1, 1, 1, 0.5f);
			} else if (intro.game.services.getPlayCount(booster) > 0) {
				intro.chosenBoosters.add(booster);
				button.R(1, 1, 1, 1);
			}
		}
	}
}
