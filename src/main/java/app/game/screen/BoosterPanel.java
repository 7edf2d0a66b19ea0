/*
 * Widget for one booster type, made of a scene-built button, a CountBar badge fed by the level's
 * count, and a check icon that follows the toggled flag. A click toggles the booster when the
 * player holds any. Otherwise it opens a GiftDialog offering a coin purchase, whose completion
 * runs ConsumeBoosterTask to add the pack and call setActive(true). setActive tells
 * ToggleListeners only about real changes. refresh re-syncs the badge text, the toggled flag and
 * the button's r0 flag from current counts.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.level.Boosters;
import app.level.LevelController2;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import java.util.ArrayList;
import java.util.Locale;

public final class BoosterPanel extends e4.e_2 {
	public interface ToggleListener {
		void onToggle(boolean active);
	}

	public final ArrayList<ToggleListener> listeners = new ArrayList<ToggleListener>();
	public boolean toggled;
	public boolean showBoard = true;
	public final g4.b_2 button;
	public final CountBar badge;
	public final g4.f_2 icon;
	public final Boosters.BoosterInfo boosterType;
	public final MatchGame game;
	public final GameView session;

	public BoosterPanel(final MatchGame game, final Boosters.BoosterInfo key) {
		this.game = game;
		this.session = game.scene;
		this.session.getUiContext();
		this.boosterType = key;
		this.badge = new CountBar(this.session,
				new LevelCountSource(game, key));
		this.icon = new g4.f_2(game
				.getRegion("check"));
		this.icon.g = toggled;
		this.button = game.scene.buildCorners(key);
		this.button.z(new h4.d_2() {
			@Override
			public void b(h4.d_2.a_2 event,
					final e4.b_2 actor) {
				final LevelController2 levelController = game.actionManager.flow;
				// Clicks are dropped while the controller is selecting or while inputBlocked is
				// true.
				if (levelController.selecting
						|| levelController.inputBlocked) {
					// Ignore click.
					return;
				}

				// Tokens are read from the services count, not from the badge's provider; a
				// positive count flips toggled through setActive, which checks the count again.
				final int numTokens = game.services
						.getPlayCount(key);
				if (numTokens > 0) {
					setActive(!toggled);
				} else {
					// Prompt to buy more.
					final int id = GiftDialog.BASE_INDEX;
					final MatchGame game = BoosterPanel.this.game;
					final Boosters.BoosterInfo boosterInfo = key;
					GiftDialog giftDialog = new GiftDialog(game);
					// Lowercasing with Locale.ENGLISH keeps the id the same on every device
					// locale; for example, a type named ROCKET would give booster_rocket.
					final String productId = "booster_"
							+ key.type.name()
									.toLowerCase(Locale.ENGLISH);
					// onFulfilled goes to the spend button; when it runs, it credits packSize,
					// closes giftDialog and activates this panel.
					final Runnable onFulfilled = new ConsumeBoosterTask(game,
							boosterInfo, giftDialog, BoosterPanel.this);

					// Show the buy button.

					final String buyText = game.getString(R.string.buy);
					int costPerBooster = boosterInfo.cost;
					int packSize = boosterInfo.packSize;
					// The price covers packSize boosters, the amount ConsumeBoosterTask grants.
					// Cost 50 with packSize 3 gives 150 coins.
					int requiredCoins = costPerBooster * packSize;
					final AbstractGame ctx = game.scene
							.getUiContext();
					g4.i button2 = new g4.i(buyText,
							ctx.labelStyle);
					// Create a styled label
					final g4.f_2 count2 = new g4.f_2(
							game.getRegion("coins"));
					count2.l0(i4.b0_2.fit);
					count2.P(-0.2f);

					g4.i count = new g4.i(
							String.valueOf(requiredCoins),
							ctx.labelStyle);

					final g4.z_2 button = new g4.z_2();
					final g4.c_2 cell = button.y0(button2);
					cell.k(40);
					final g4.c_2 cell2 = button.y0(count2);
					cell2.k(10).l(-30).i(-5);
					button.y0(count).a(16);
					final g4.b_2 buttonActor = new g4.b_2(button,
							game.screen.defaultButtonStyle());
					buttonActor.z(CoinUtils.createSpendButton(game, giftDialog,
							requiredCoins, productId, onFulfilled, R.string.after_sale_booster));

					// Pulse the button.
					f4.k_2 scale = o3.i
							.m(o3.i.E(o3.i.D(1.025f, 0.975f,
									0.75f, b4.e_2.a),
									o3.i.D(0.975f, 1.025f,
											0.75f, b4.e_2.a)));
					buttonActor.w = true;
					buttonActor.y(scale);
					final float scaleX = (buttonActor.k / 2f);
					final float scaleY = (buttonActor.l / 2f);
					buttonActor.m = (scaleX);
					buttonActor.n = (scaleY);

					final String titleStr = game.getString(boosterInfo.titleRes);
					// packSize is passed to layoutRewards as totalCount, so any pack size other
					// than 1 adds an "x N" label next to the image.
					giftDialog.layoutRewards(game, boosterInfo, buttonActor,
							boosterInfo.packSize, titleStr);
					game.showDialog(giftDialog);
				}
			}
		});
		this.h0(this.button);
		this.h0(this.badge);
		this.h0(this.icon);
		this.refresh();
	}

	@Override
	public final void D(final o3.l_2 g, final float p) {
		// With showBoard true the panel draws normally. Otherwise the batch's p is set to the
		// scene camera for the children and reset to null afterwards, with t and w called around
		// each swap while the batch's g flag is set.
		if (this.showBoard) {
			super.D(g, p);
		} else {
			final z3.k_2 defaultShader = this.game.scene.camera;
			if (g.g) {
				g.t();
			}
			g.p = defaultShader;
			if (g.g) {
				((g.p == null) ? g.o : g.p).g();
				g.w();
			}

			super.D(g, p);

			if (g.g) {
				g.t();
			}
			g.p = null;
			if (g.g) {
				g.o.g();
				g.w();
			}
		}
	}

	@Override
	public final void e0() {
		// Sizes derive from the smaller side. For example, k 200 and l 160 give side 56 and margin
		// 14, so the button is 172 by 132 and offset down by ballSpeed, the badge sits at (0, 104)
		// and the icon at (144, 0).
		final float side = Math.min(this.k, this.l) * 0.35f;
		final float margin = side * 0.25f;
		float offset_y = -this.session.iconSet.ballSpeed;
		this.button.Q(margin, margin + offset_y, this.k - 2 * margin, this.l - 2 * margin);
		this.badge.Q(0, this.l - side, side, side);
		this.icon.Q(this.k - side, 0, side, side);
	}

	public final void setActive(boolean b) {
		final boolean oldToggled = this.toggled;
		// Make sure the user has tokens.
		this.toggled = (b && this.game.services
				.getPlayCount(this.boosterType) > 0);
		if (this.toggled != oldToggled) {
			for (int i = 0, n = this.listeners.size(); i < n; ++i) {
				this.listeners.get(i).onToggle(this.toggled);
			}
		}
		this.refresh();
	}

	public final void refresh() {
		// Update the booster panel.
		final int count = this.game.services.getPlayCount(this.boosterType);
		CountBar badge2 = this.badge;
		int c = badge2.provider.getCount();
		// Include the plus if empty.
		String str;
		if (c == 0) {
			str = "+";
		} else {
			str = Integer.toString(c);
		}
		badge2.countLabel.o0(str);
		badge2.updateLabel();

		if (count == 0) {
			this.toggled = false;
		}

		this.icon.g = toggled;

		boolean enabled = true;
		// r0 is the button's disabled flag: a locked booster (showBoard false) stays disabled, and an
		// unlocked one is disabled only while a tutorial step is shown.
		if (showBoard) {
			enabled = this.game.actionManager.flow.state != null
					&& this.game.actionManager.flow.state.hasTutorialStep();
		}
		this.button.r0 = enabled;
	}
}
