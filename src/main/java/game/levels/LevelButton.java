/*
 * Level-cell button. buildLevelInfo lays out the number in cellX, a row of three bone icons when
 * cellY is positive, and a fixed 80-wide size. setPulsating adds a "purple-circle" marker with a
 * looping animation, or removes it, only after the superclass accepts the change. The active style
 * comes from the objective's icon name and the idle style is "level-grey".
 */
package game.levels;

import app.core2.Log2;

import app.effects.BonePair;

import app.game.screen.PulsingButton;

import app.telemetry.Objective;

import com.zalnonex.match.MatchGame;

import g4.a0_2;

import g4.z_2;

import o3.b0_2;

public final class LevelButton extends PulsingButton {

	public g4.f_2 marker;

	@Override
	public final void prepareAnimation() {
	}

	public final void buildLevelInfo() {
		o3.b_2 font = this.resources.bodyFont;
		n3.a_2 color = n3.a_2.e;
		g4.i.a_2 labelStyle = new g4.i.a_2(color, font);
		g4.i label = new g4.i(Integer.toString(cellX), labelStyle);
		label.l0(1, 1);
		g4.b_2 m = this.content;
		m.I0(0.0f);
		int i = this.cellY;
		// When cellY is zero or negative there is no icon row, and the label follows directly
		// after the K0 call.
		if (i > 0) {
			BonePair pair = game.saveSlot.bones;
			z_2 z = new z_2();
			// three icons, the first i of them filled
			for (int i2 = 0; i2 < 3; i2++) {
				// With cellY of 2 the icons are first, first, second; any cellY of 3 or more fills
				// all three.
				b0_2 region = (i > i2 ? pair.first : pair.second);
				g4.c_2 w = z.y0(new g4.f_2(region));
				w.p(25.0f);
				w.f(25.0f);
			}
			m.y0(z).l(-70.0f);
			m.K0();
		}
		m.K0();
		g4.c_2 m2 = m.y0(label);
		m2.p(55.0f);
		m2.l(-15.0f);
		g4.b_2.a_2 style = this.activeStyle;
		// The height keeps the style's a.b() to a.a() ratio at width 80. For example, 120 and 100
		// give 96.
		m.Z(80.0f, style.a.b() * 80.0f / style.a.a());
	}

	@Override
	public final boolean setPulsating(boolean z) {
		// A refused change returns false and leaves the marker as it was.
		if (!super.setPulsating(z)) {
			return false;
		} else if (!z) {
			// Turning off requires an existing marker. It is cleared after N() so the next turn-on
			// passes its null check.
			Log2.checkFatal("marker must not be null", marker != null);
			marker.N();
			marker = null;
		} else {
			// Turning on requires that no marker exists, which keeps at most one marker on the
			// content.
			Log2.checkFatal("marker must be null", marker == null);
			marker = new g4.f_2(game.getRegion("purple-circle"));
			e4.b_2 content = this.content;
			marker.Z(content.k, content.l);
			// Shifts the marker down by a third of the content's l, for example -30 for an l of
			// 90.
			marker.W(0.0f, -content.l / 3.0f);
			marker.U();
			marker.R(0.0f, 1.0f, 1.0f, 0.5f);
			e4.b_2 animated = marker;
			f4.p_2 firstStep = o3.i.D(1.0f, 0.8f, 0.0f, null);
			f4.b_2 middleStep = (f4.b_2) o3.i.d(f4.b_2.class);
			middleStep.j = 1.0f;
			middleStep.d = 0.0f;
			middleStep.f = null;
			f4.p_2 lastStep = o3.i.D(2.0f, 1.6f, 1.0f, null);
			animated.y(o3.i.m(o3.i.F(firstStep, middleStep, o3.i.s(lastStep, o3.i.l(1.0f)))));
			j0(content, marker);
		}
		return true;
	}

	@Override
	public final a0_2.a_2 createActiveStyle(Objective pVar) {
		String styleName = this.assets.getObjectiveIcon(pVar);
		return this.resources.loadButtonStyle(styleName);
	}

	@Override
	public final a0_2.a_2 createIdleStyle() {
		return this.resources.loadButtonStyle("level-grey");
	}

	public LevelButton(MatchGame noodsy, int color, int selectionAlpha,
			Objective objective) {
		super(noodsy, color, selectionAlpha, objective);
	}
}
