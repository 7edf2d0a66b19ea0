/*
 * BarrierView whose content is a fixed 250 by 105 "btn-red" button. The button holds a "lock"
 * image cell and then the label.
 */
package game.levels;

import app.game.screen.BarrierView;

import app.screens.AbstractGame;

import com.zalnonex.match.MatchGame;

import g4.f0_2;

public final class LockedLevelView extends BarrierView {
	public LockedLevelView(MatchGame noodsy, int color) {
		super(noodsy, color);
	}

	@Override
	public final g4.b_2 createContent(MatchGame noodsy) {
		AbstractGame context = noodsy.scene.getUiContext();

		g4.b_2 button = new g4.b_2(noodsy.scene.uiContext.loadButtonStyle("btn-red"));
		e4.b_2 lock = new g4.f_2(context.getDrawable("lock"));
		g4.c_2 cell = button.y0(lock);
		// lock cell is 50 high, keeping the lock's aspect ratio
		f0_2.g_2 width = f0_2.g_2.b(lock.k * 50.0F / lock.l);
		f0_2.g_2 height = f0_2.g_2.b(50.0F);
		// The same width and height go to all three pairs a/b, c/d and e/f, so the cell has one
		// fixed size.
		cell.a = width;
		cell.b = height;
		cell.c = width;
		cell.d = height;
		cell.e = width;
		cell.f = height;
		cell.k(15.0F);
		cell.i(-5.0F);
		button.y0(label);
		button.Z(250.0F, 105.0F);
		button.U();
		button.w = true;
		// q_2 is only written when it is not already 1.
		if (button.q_2 != 1.0F) {
			button.q_2 = 1.0F;
		}
		return button;
	}
}
