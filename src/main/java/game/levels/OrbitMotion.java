/*
 * Action with duration 1.0 that calls a.X(x, y, 1) on each update with a point 40 units from the
 * stored center. The angle follows the progress.
 */
package game.levels;

import f4.s_2;

public final class OrbitMotion extends s_2 {
	public final float centerX;
	public final float radius;
	public final float centerY;

	public OrbitMotion(float centerX, float centerY) {
		super(1.0f);
		this.centerX = centerX;
		this.radius = 40.0f;
		this.centerY = centerY;
	}

	@Override
	public final void f(float percent) {
		// one full circle over the action's duration
		float angle = 6.2831855f * percent;

		float x = this.centerX + radius * b4.f_2.b(angle);
		float y = centerY + radius * b4.f_2.f(angle);
		a.X(x, y, 1);
	}
}
