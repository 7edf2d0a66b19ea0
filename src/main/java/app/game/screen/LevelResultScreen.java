/*
 * Builds the win dialog. It shows a level title, a StarRating whose earned stars each get a
 * delayed action chain, a you-won line, a counted-up score with an optional best result, the home,
 * share, retry and next buttons, and a More Games button. Each button handler and the back-key
 * task receive this dialog and the SolveRequest listener. svAction is attached only to the last
 * earned star's chain. Construction ends by playing the winner sound and attaching a
 * SideMonsterHolder, which w0 lays out again after each super.w0.
 */
package app.game.screen;

import ads.LevelProgress;
import app.effects.BoneLink;
import app.effects.ParticleEmitter;
import app.hud.CoinUtils;
import app.level.SolveRequest;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import app.screens.Dialogs;
import app.telemetry.LevelScore;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import game.levels.SideMonsterHolder;

/**
 * Dialog shown when a level has been won, with the earned stars and score
 * and the buttons to go home, share, retry or continue.
 */
public final class LevelResultScreen extends DialogWindow {

	public final g4.b_2 homeButton;
	public final g4.b_2 nextButton;
	public final g4.b_2 retryButton;
	public final g4.b_2 shareButton;
	public final GameView owner;
	public final SideMonsterHolder flow;

	public LevelResultScreen(MatchGame game, int currLevel, LevelScore currScore,
			SolveRequest listener, int highScore, DialogWindow task) {
		super(game.scene.getUiContext(), false);
		owner = game.scene;

		final StringTable backBtnHandler = new StringTable(this, listener);

		Dialogs.addBackKeyListener(this, new CloseTask(this, listener));

		g4.b_2 icon = CoinUtils
			.createIconScene(game, "home", backBtnHandler);
		icon.r0 = true;
		homeButton = icon;

		icon = CoinUtils.createIconScene(game, "icon-share",
			new ShareClickHandler(this, listener));

		icon.r0 = true;
		shareButton = icon;
		final LevelProgress levelProgress =
			game.levelSelector;
		if (currLevel != levelProgress.levelCount) {
			icon = CoinUtils
				.createIconScene(game, "next",
					new NextClickHandler(this, listener));

			icon.r0 = true;
			nextButton = icon;
		} else {
			nextButton = null;
		}
		icon = CoinUtils
			.createIconScene(game, "retry",
				new RetryClickHandler(this, listener));
		icon.r0 = true;
		retryButton = icon;
		final e4.a_2 svAction;

		// Runs once the last star has been shown
		if (task == null) {
			// With no follow-up task, svAction is o3.i.B around a ClickHandler. Otherwise it is
			// o3.i.E of o3.i.h(0.7) and o3.i.B around a DispatchTask that holds the task.
			svAction = o3.i.B(
				new ClickHandler(this));
		} else {
			svAction = o3.i.E(
				o3.i.h(0.7f),
				o3.i.B(
					new DispatchTask(0, this, task)));
		}
		g4.z_2 layout = this.buttonRow;
		layout.G.o = g4.c_2.L;

		g4.c_2 cell = layout
			.y0
				(owner.getUiContext().createIcon
					(game.getString(R.string.level)
						+ " " + currLevel));

		cell.b(4);
		cell.p(200);
		layout.K0()
			.l(20);

		int i = 0;
		StarRating stars = new StarRating(game);
		// currScore.stars must not exceed 3, the length of the StarRating arrays. For example, 2
		// stars stacks filled stars 0 and 1 onto their empty slots.
		while (i < currScore.stars) {
			stars.emptyStars[i].h0(stars.filledStars[i]);
			i++;
		}
		i = 0;
		while (i < currScore.stars) {
			// index is 1-based. For i of 0, 1 and 2, the sound's first argument is 1, 1.5 and 2,
			// and the star chain's o3.i.h argument is 1.5, 2 and 2.5.
			int index = 1 + i;

			// Play the star sound half a second apart for each star
			stars.y(o3.i
				.i(Math.max(0, 1 + (0.5f * i)), stars.labelStyle));

			BoneLink saveSlot = stars.context.saveSlot;
			g4.f_2 star = stars.filledStars[i];

			final TextClickHandler runCallback = new TextClickHandler(this);
			float space = 7;
			star.R(1, 1, 1, 0);
			star.Y(space);
			ParticleEmitter listenerCode = new ParticleEmitter(saveSlot, star, stars.scoreBar);
			// The body runs in order: a wait, a selection group whose o3.i.i step runs a
			// TextClickHandler, the ParticleEmitter and, for the last star only, svAction.
			f4.h_2 body = o3.i.d(f4.q.class);
			body.e(o3.i.h(1 + (0.5f * index)));
			f4.h_2 selectionActions = o3.i.s
				(o3.i.k(0.25F),
					o3.i.D(1, 1, 0.25F, null));
			selectionActions.e(o3.i.i(0.25F, o3.i.B(runCallback)));
			body.e(selectionActions);
			body.e(listenerCode);
			// When currScore.stars is 0 no chain is built, so svAction is never attached to
			// anything here.
			if (index == currScore.stars) {
				f4.a_2 finish = o3.i.d(f4.a_2.class);
				finish.d = svAction;
				body.e(finish);
			}
			star.y(body);
			i = index;
		}
		cell = layout.y0
			(stars);
		cell.a(1);
		cell.b(4);
		cell.p(400);

		layout.K0();

		g4.i ptTextScene = owner.uiContext.createImage
			(game.getString(R.string.you_won));

		ptTextScene.p0();
		ptTextScene.l0(2, 1);

		cell = layout.y0
			(ptTextScene);

		cell.b(4);
		cell.p(512);
		layout.K0();
		if (currLevel == levelProgress.levelCount) {
			cell = layout
				.y0
					(owner.uiContext.createImage
						(game.getString(R.string.more)));
			cell.h(30);
			cell.b(4);
			layout
				.K0();
		}
		final g4.z_2 table = new g4.z_2();
		final int ptsEarned = currScore.score;

		final ScoreHeader earnedCell = owner.createScoreHeader(0);
		// Each of the three margins, -40, 20 and 15, is followed by setting J to true.
		earnedCell.X = g4.f0_2.g_2
			.b(-40);
		earnedCell.J = true;
		earnedCell.Z = g4.f0_2.g_2
			.b(20);
		earnedCell.J = true;
		earnedCell.J0(15);
		earnedCell.Y = g4.f0_2.g_2
			.b(15);
		earnedCell.J = true;
		ScoreText scoreText =
			earnedCell.score;

		// Count the score up to the points earned
		scoreText.scale = 1;
		if (scoreText.count != ptsEarned) {
			f4.s_2 action = new IntTween
				(scoreText, scoreText.count, ptsEarned);
			action.d = scoreText.scale;
			scoreText.y(action);
		}
		AbstractGame ownerUi = owner.getUiContext();
		// The best-result row appears only when highScore is strictly greater than the current
		// score; an equal score shows the earned cell alone.
		if (highScore > currScore.score) {
			g4.i left = new g4.i
				(game.getString(R.string.best_result), ownerUi.labelStyle);
			g4.i center = new g4.i
				(String.valueOf(highScore), ownerUi.labelStyle);
			g4.z_2 leftBorder = new g4.z_2();
			CoinUtils.layoutPair(leftBorder, left, center);
			leftBorder.X = g4.f0_2.g_2
				.b(-40);
			leftBorder.J = true;
			leftBorder.Z = g4.f0_2.g_2
				.b(20);
			leftBorder.J = true;
			g4.z_2 column = new g4.z_2();
			cell = column.y0(earnedCell);
			cell.p(350);
			cell.b(3);
			column.K0();
			cell = column.y0
				(leftBorder);
			cell.p(350);
			cell.b(3);
			cell = table.y0
				(column);
		} else {
			cell = table.y0
				(earnedCell);
		}

		// Show the user the points they earned for completing this level
		cell.p(350);
		cell = layout.y0
			(table);
		cell.l(50);
		cell.i(50);
		cell.b(4);
		cell.r = g4.c_2.N;

		// Instant apps show no share button
		final boolean instant = q6.a_2.G(game.activity);

		cell = layout.K0();
		cell.i(20);
		cell.l(20);

		this.owner
			.buildPanel(layout, this.homeButton, false);

		if (!instant) {
			this.owner
				.buildPanel(layout, this.shareButton, false);
		}
		this.owner
			.buildPanel(layout, this.retryButton, false);

		if (this.nextButton != null) {
			this.owner
				.buildPanel(layout, this.nextButton, false);
		}
		if (instant) {
			throw new UnsupportedOperationException("Implement this method to support instant app");
		}
		MoreGamesHandler signal = new MoreGamesHandler(game);

		e4.b_2 moreGames = new g4.a0_2("More Games", this.owner.uiContext.defaultButtonStyle());
		moreGames.z(signal);
		cell = layout.K0();
		cell.i(20);
		cell.l(20);

		cell = layout.y0
			(moreGames);
		cell.b(4);
		cell.e = g4.f0_2.g_2.b(320);

		ownerUi.playSoundEvent(owner.iconSet.sounds.winner);
		flow = new SideMonsterHolder
			(this.owner.uiContext, this);

		flow.attachMonster();
	}

	/**
	 * super.w0 runs first, so the monster is laid out against the dialog's updated layout.
	 */
	@Override
	public final void w0() {
		super.w0();
		flow.layoutMonster();
	}

	public interface ResultListener {
	}
}
