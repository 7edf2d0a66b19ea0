/*
 * Integer tween that writes each interpolated value into a ScoreText through setCount.
 */
package app.game.screen;

public final class IntTween extends f4.e_2 {
	@Override public final void f(final float percent) {
		final int s = this.i, e = this.j;
		int result;
		if (percent == 0) {
			result = s;
		} else if (percent == 1) {
			result = e;
		} else {
			// Endpoints are exact; values between them truncate toward zero, so 0 to 10 at 0.55
			// gives 5, and 10 to 0 at 0.55 gives 4.
			result = (int) (s + (e - s) * percent);
		}
		this.k = result;
		this.target.setCount(this.k);
	}

	public final ScoreText target;

	public IntTween(final ScoreText target, final int startScore,
			final int endScore) {
		super(startScore, endScore);
		this.target = target;
	}
}
