/*
 * Builds the status bar. One row holds a ScoreBadge, a lives button and a shop button, and a
 * second cell holds a badge whose click runs VideoWatchListener. The paddings come from the
 * HudState on the scene's icon set. refreshState recomputes which parts are visible from the
 * current Panel.PanelMode, and recomputes the score as the sum of getProgress over levels 1 to
 * maxLevel. It runs from a0, from setVisible and on each save status change.
 */
package app.game.screen;

import app.effects.ActorEffects;
import app.hud.CoinCounterScene;
import app.hud.HeartCounterScene;
import app.level.UnlockBarriers;
import app.save.GameProgressManager;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;

/**
 * Status bar of the match game UI with the score, lives and shop buttons
 * and an extra life badge.
 */
public final class HudPanel extends g4.z_2 implements GameProgressManager.StatusListener {

	/**
	 * Layout values for the bar. The three paddings start at -1 unless set, and rank supplies the
	 * ScoreBadge row margins.
	 */
	public static final class HudState {
		public String text;
		public int coins;
		public int stars;
		public int lives;
		public int iconPadding = -1;
		public int textPadding = -1;
		public int level;
		public BaseLevelScreen.Margins rank;
		public int rowPadding = -1;

	}

	/**
	 * Button that opens the lives refill dialog.
	 */
	public final HeartCounterScene livesButton;
	public final UnlockBarriers levelStats;
	public final ScoreBadge scoreBadge;
	public final CoinCounterScene shopButton;
	public final g4.b_2 extraLifeBadge;
	public final MatchGame context;

	/**
	 * refreshState reads this mode on every call. It starts as DEFAULT and is public, so it can be
	 * replaced before the next refresh.
	 */
	public Panel.PanelMode state;

	public HudPanel(MatchGame context) {
		this.state = Panel.PanelMode.DEFAULT;
		this.context = context;

		final GameView scene = context.scene;
		AbstractGame ui = scene.getUiContext();

		scene.getUiContext();

		HudState state = scene.iconSet.statsBarProperties;

		final LivesButtonHandler livesButtonHandler = new LivesButtonHandler(context);

		this.livesButton = new HeartCounterScene(context, livesButtonHandler);

		final ShopButtonHandler coinShopHandler = new ShopButtonHandler(context);

		this.shopButton = new CoinCounterScene(context, coinShopHandler);
		this.levelStats = context.actionStore;

		// The loop runs over levels 1 through maxLevel inclusive. For example, with maxLevel 3 and
		// progress values 3, 2 and 0, the score is 5.
		int score = 0, i;
		for (i = 1; i <= levelStats.maxLevel; i++) {
			score += levelStats.getProgress(i);
		}
		// Sum of the progress over all levels
		this.scoreBadge = new ScoreBadge(scene, score);

		// Create the container
		final g4.b_2 extraLifeBadge = new g4.b_2(ui.defaultButtonStyle());
		final VideoWatchListener refreshLivesTask = new VideoWatchListener(ui, context);
		final g4.z_2 row = new g4.z_2();
		final g4.f_2 doubleIcon = new g4.f_2(ui.getDrawable("ic_extra"));
		row.y0(doubleIcon).o(64);

		extraLifeBadge.y0(row)
			.h(-10f);
		extraLifeBadge.z(refreshLivesTask);
		this.extraLifeBadge = extraLifeBadge;

		final g4.z_2 hud = new g4.z_2();

		// Score, lives and shop buttons share one row
		g4.c_2 cell = hud.y0(scoreBadge);
		cell.s = g4.c_2.N;
		cell.p = g4.c_2.L;

		cell = hud.y0(livesButton);
		cell.s = g4.c_2.N;
		cell.p = g4.c_2.L;
		// Only the lives button cell receives rowPadding, applied through j and k.
		cell.j(state.rowPadding);
		cell.k(state.rowPadding);

		cell = hud.y0(shopButton);
		cell.s = g4.c_2.N;
		cell.p = g4.c_2.L;

		cell = y0(hud);
		cell.f(110);
		cell.l(state.iconPadding);
		cell.k(state.textPadding);
		cell.a(18);
		K0();

		cell = y0(this.extraLifeBadge);
		cell.d();
		cell.f(state.level);
		cell.i(10);
		cell.k(10);
		cell.a(20);
	}

	public final void refreshState() {
		// shopButton.g is set to true on every refresh, and its visibility then follows
		// showButtons. livesButton is refreshed only when showLabel is true.
		shopButton.g = true;
		shopButton.setVisible(state.showButtons);
		if ((livesButton.g = state.showLabel)) {
			livesButton.initialized = state.showButtons;
			livesButton.refresh();
		}

		// g is this panel's own field, written by setVisible. The badge is shown only when g is
		// set, showButtons holds and a rewarded video is available.
		final boolean extraBadgeVisible = g
			&& state.showButtons && RewardedVideos.isAvailable(context);

		final g4.b_2 badge = this.extraLifeBadge;

		badge.A();
		badge.g = extraBadgeVisible;
		if (extraBadgeVisible) {
			ActorEffects.applyPulse(badge, 1);
		}
		this.scoreBadge.g = state.showHeader;

		// The score is recomputed on each refresh, so it reflects progress saved after
		// construction, and the label shows it as a decimal string.
		int score = 0, i;
		for (i = 1; i <= levelStats.maxLevel; i++) {
			score += levelStats.getProgress(i);
		}
		this.scoreBadge.score = score;
		this.scoreBadge.label.o0(
			String.valueOf(score));
	}

	@Override
	public final void a0(e4.h_2 listener) {
		super.a0(listener);
		// A null listener unregisters this panel from the game services. A non-null listener
		// registers it and refreshes at once, so status changes reach the bar only between those
		// two calls.
		if (listener == null) {
			context.services.removeListener(this);
		} else {
			context.services.addListener(this);
			refreshState();
		}
	}

	@Override
	public final void setVisible(boolean changeState) {
		// g must be stored before refreshState runs, because refreshState reads it to decide
		// whether the badge is visible.
		g = changeState;
		refreshState();
	}

	@Override
	public final void onStatusChanged(GameProgressManager.SaveStatus status) {
		refreshState();
	}

	/**
	 * Shows the star total as a label followed by a star image, and passes a StarsButtonListener
	 * to z. The row margins come from HudState.rank, and HudPanel.refreshState later overwrites
	 * score and the label text.
	 */
	public static final class ScoreBadge extends g4.b_2 {
		public final AbstractGame assets;
		public int score;
		public final g4.i label;

		public ScoreBadge(GameView scene, int score) {
			super(scene.getUiContext().defaultButtonStyle());
			GameConfig config = scene.iconSet;
			HudState currState = config.statsBarProperties;

			this.assets = scene.getUiContext();
			this.score = score;
			g4.z_2 row = new g4.z_2();
			label = new g4.i
				("", assets.labelStyle);

			g4.c_2 cell = row.y0(label);
			cell.j(10);
			cell.k(10);

			h4.g_2 footballIcon = assets.getDrawable("star");

			g4.f_2 image = new g4.f_2(footballIcon);
			cell = row.y0(image);
			cell.o(currState.stars);
			cell = y0(row);

			BaseLevelScreen.Margins margins = currState.rank;
			// Each margin goes through g4.f0_2.g_2.b and is assigned to k, l, m and n in the order
			// top, right, bottom, left.
			g4.f0_2.g_2 topMargin = g4.f0_2.g_2.b(margins.top);
			g4.f0_2.g_2 rightMargin = g4.f0_2.g_2.b(margins.right);
			g4.f0_2.g_2 bottomMargin = g4.f0_2.g_2.b(margins.bottom);
			g4.f0_2.g_2 leftMargin = g4.f0_2.g_2.b(margins.left);

			cell.k = topMargin;
			cell.l = rightMargin;
			cell.m = bottomMargin;
			cell.n = leftMargin;

			z(new StarsButtonListener(this));
			label.o0
				(String.valueOf(this.score));
		}
	}
}
