/*
 * Dialog that presents one booster as a reward; layoutRewards fills its row table with a title,
 * the booster image with an optional count, a description and a button supplied by the caller.
 * create builds the free-gift version: its accept button adds one booster, closes the dialog and
 * opens a confirmation message whose OK button runs onFulfilled. BoosterPanel builds the purchase
 * version with a coin spend button.
 */
package app.game.screen;

import app.core2.Callback;
import app.effects.ParticleStage;
import app.level.Boosters;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import app.screens.MessageDialog;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

public final class GiftDialog extends DialogWindow {

	public static final int BASE_INDEX = 0;

	/**
	 * Creates a dialog that gifts one booster of the given type.
	 * 
	 * @param boosterInfo
	 *            the booster being gifted
	 * @param onFulfilled
	 *            the callback for the confirmation dialog's OK button
	 */
	public static GiftDialog create(final MatchGame game, final Boosters.BoosterInfo boosterInfo,
			final Callback<Boolean> onFulfilled) {
		final GiftDialog dialog = new GiftDialog(game);
		final int titleRes = R.string.gift_title;
		final String title = game.getString(titleRes);

		final AbstractGame uiContext = game.scene.getUiContext();
		String acceptText = game.getString(R.string.accept_gift);
		final g4.a0_2 adButton = new g4.a0_2(acceptText, uiContext.defaultButtonStyle());
		adButton.X = g4.f0_2.g_2.b(32);
		adButton.J = true;
		adButton.Z = g4.f0_2.g_2.b(32);
		adButton.J = true;
		// Grant the booster and show a confirmation.
		adButton.z(new h4.d_2() {
			@Override
			public void b(h4.d_2.a_2 event,
					final e4.b_2 actor) {
				// The booster is credited before the gift dialog closes and before any
				// confirmation appears.
				game.services.addToCount(boosterInfo, 1);
				dialog.closeNow();
				// The title comes from the resource id that boosterTitles gives for the booster
				// type, cast to Integer, and is formatted into booster_added.
				String boosterName = game.getString((Integer) Boosters.boosterTitles
						.b(boosterInfo.type));
				final String giftText = game.formatString(
						R.string.booster_added, boosterName);
				final MessageDialog.Builder builder = new MessageDialog.Builder(
						uiContext);
				builder.bottomImageName = (giftText);
				builder.setButton(R.string.ok, onFulfilled);

				final MessageDialog messageDialog = builder.build();
				final ParticleStage pe = new ParticleStage(
						uiContext.assetLoader);
				// The particle stage is added to the message dialog, and the effect spawns only
				// after showDialog, at half the dialog's k and l.
				messageDialog.h0(pe);

				game.showDialog(messageDialog);
				pe.spawnEffect(messageDialog.k / 2,
						messageDialog.l / 2, "particle.p");
			}
		});

		dialog.layoutRewards(game, boosterInfo, adButton, 1, title);
		return dialog;
	}

	/**
	 * The rows are title, icons, description and button, in that order. The "x N" label appears
	 * only when totalCount is not 1. create passes 1, and BoosterPanel passes packSize.
	 */
	public final void layoutRewards(MatchGame game, Boosters.BoosterInfo booster, g4.b_2 buttonWidget,
			int totalCount, String title) {
		AbstractGame uiContext = this.context;
		g4.i heading = uiContext.createIcon(title);
		heading.p0();

		String giftDesc = game.getString(booster.descRes);
		g4.i support = uiContext.createImage(giftDesc);
		support.p0();

		final g4.z_2 dialog = this.buttonRow;
		dialog.K0();
		g4.c_2 c = dialog.y0(heading);
		c.l(40);
		c.a(1);
		c.p(512);

		dialog.K0();
		final g4.z_2 icons = new g4.z_2();
		{
			icons.L0(game.scene.skin);
		}
		// The booster's prefKey is also the region name for its image, which gets a 250 by 250
		// cell.
		final String productName = booster.prefKey;

		final g4.f_2 itemImage = new g4.f_2(game
				.getRegion(productName));
		final g4.c_2 cell22 = icons.y0(itemImage);
		final float picSize = 250;
		cell22.p(picSize);
		cell22.f(picSize);

		if (totalCount != 1) {
			final g4.i text1 = uiContext.createIcon("x " + totalCount);

			final g4.c_2 cell = icons.y0(text1);
			cell.p(150);
			cell.q = g4.c_2.O;
		}

		g4.c_2 cell = dialog.y0(icons);
		cell.a(1);
		cell.h(40);

		dialog.K0();
		cell = dialog.y0(support);
		cell.a(1);
		cell.p(400);

		dialog.K0();
		// The last row comes from the scene's buildPanel around buttonWidget, and the returned
		// cell gets 40 for both i and l.
		cell = game.scene.buildPanel(dialog, buttonWidget, true);
		cell.i(40);
		cell.l(40);

		c0(500);
		T(600);
	}

	public GiftDialog(final MatchGame game) {
		super(game.scene.getUiContext(), true);
	}
}
