package app.game.screen;

import b4.e_2;

/**
 * A horizontal or vertical bar whose knob grows with its value and animates
 * value changes.
 */
public final class ProgressSlider extends g4.g0_2 {

	public static final class SliderStyle {
		public final h4.g_2 track;
		public final h4.g_2 knob;

		public SliderStyle(final h4.g_2 track,
				final h4.g_2 knob) {
			this.track = track;
			this.knob = knob;
		}
	}

	// Interpolation used while animating to a new value
	public final e_2 interpolation;

	// The minimum and maximum values of the slider
	public float minValue;
	public float maxValue;

	/**
	 * How the knob is drawn when it is shorter than its minimum size.
	 */
	public int snapMode;

	public final boolean vertical;
	public float value;
	public float animFrom;
	public float animRemaining;
	public float animDuration;
	public float knobOffset;
	public float offset;
	public float visualPercent;
	public final SliderStyle style;

	public ProgressSlider(final float max,
			final SliderStyle style) {
		this.interpolation = b4.e_2.a;
		this.snapMode = 2;
		this.style = style;

		// Min must be smaller than the max
		if (0 > max) throw new IllegalArgumentException("min must be <= max");
		this.minValue = 0.0f;
		this.maxValue = max;

		// Adjust the value if it is out of bounds
		float clamped = value;
		if (clamped < 0f) this.setValue(0);
		else if (clamped > this.maxValue) this.setValue(this.maxValue);

		this.vertical = false;
		this.value = 0.0f;
		this.Z(r(), c());
	}

	@Override
	public final void D(final o3.l_2 batch, float parentAlpha) {
		final SliderStyle style = this.style;
		final h4.g_2 track = style.track;
		float y = j;
		float x = i_2;
		float fullWidth = k;

		float height = l - track.d();
		height -= track.g();
		float width = fullWidth - track.h();

		width -= track.c();
		float visualValue = getVisualValue();
		{
			n3.a_2 color = r;

			batch.v(color.a, color.b, color.c, color.d * parentAlpha);
		}

		// Figure out the knob size based on the value
		float min = minValue;
		float max = maxValue;
		// Equal bounds would divide by zero, so the percent is forced to 0. Min 0, max 200 and
		// visual value 50 give 0.25.
		if (min == max) {
			visualPercent = 0;
		} else {
			visualPercent = (visualValue - min) / (max - min);
		}
		visualPercent = b4.f_2.a(visualPercent, 0, 1);

		track.f(batch, x, y, fullWidth, l);

		final h4.g_2 knob = style.knob;
		if (vertical) {
			computeSnap((height), knob.b());
			if (knobOffset >= 0) {
				knob.f(batch, x + track.h(), y + track.d() + offset, width, knobOffset);
			}
		} else {
			computeSnap((width), knob.a());
			if (knobOffset >= 0) {
				knob.f(batch, x + track.h() + offset, y + track.d(), knobOffset, height);
			}
		}
	}

	/**
	 * Advances the value animation.
	 */
	@Override
	public final void x(float delta) {
		super.x(delta);
		if (animRemaining > 0) {
			// animRemaining may drop below zero, which getVisualValue treats as finished.
			animRemaining -= delta;
			final e4.h_2 stage = a;
			if (stage != null && stage.o) {
				c7.g_2.c.d();
			}
		}
	}

	@Override
	public final float r() {
		// Across its length the slider is 140. Across the other axis it takes the larger of the
		// track size and padding plus knob.
		if (this.vertical) {
			final h4.g_2 bg = style.track;
			float trackWidth = bg.a();
			h4.g_2 knob = this.style.knob;
			float knobWidth = knob.a();
			float left = bg.h() + knobWidth;
			final float total = (bg.c() + left);
			return Math.max(trackWidth, total);
		} else {
			return 140;
		}
	}

	public final float getVisualValue() {
		if (animRemaining > 0) {
			final float from = this.animFrom;
			final float to = this.value;
			// Duration 0.5 with 0.2 remaining gives 0.6 done, so animating from 10 to 20 shows 16.
			// animRemaining is only set when animDuration > 0, so this never divides by zero.
			float percentDone = 1 - (animRemaining / animDuration);
			return (percentDone * (to - from) + from);
		}
		return this.value;
	}

	@Override
	public final float c() {
		if (this.vertical) {
			return 140;
		} else {
			final h4.g_2 bg = style.track;
			final h4.g_2 knob = this.style.knob;
			final float trackHeight = bg.b();
			final float knobHeight = knob.b();
			final float bottom = knobHeight + bg.d();
			return (Math.max(trackHeight, bottom + bg.g()));
		}
	}

	public final void setValue(float value) {
		// An unchanged value fires no event and starts no animation.
		if (value == this.value) {
			return;
		}

		// Captured before value changes, so an animation already running restarts from where the
		// knob is drawn rather than from the old target.
		float oldValue = this.getVisualValue();

		this.value = (value);

		h4.d_2.a_2 changeEvent = i4.y_2.c(
				h4.d_2.a_2.class);
		this.G(changeEvent);

		if (this.animDuration > 0) {
			this.animFrom = oldValue;
			this.animRemaining = this.animDuration;
		}
		i4.y_2.a(changeEvent);
	}

	/**
	 * Calculates all the values required for drawing the slider
	 * 
	 * @param area the length in pixels of the slider's axis
	 * @param knobAreaSize the minimum length of the knob
	 */
	public final void computeSnap(final float area, final float knobAreaSize) {
		offset = (0);

		// A percent of 0.25 over an area of 400 gives 100. Below knobAreaSize, the snap mode
		// decides the result.
		knobOffset = visualPercent * area;

		if (knobOffset >= knobAreaSize) {
			// Check if we don't have to perform extra calculations
			return;
		}

		switch (app.common.EnumOrdinals.ordinal(this.snapMode)) {
		case 0: {
			knobOffset = -1;

			break;
		}

		// Hidden at zero, otherwise shown at the minimum size.
		case 2: {
			if (visualPercent > 0) {
				knobOffset = knobAreaSize;
			} else {
				knobOffset = -1;
			}

			break;
		}
		case 1: {
			knobOffset = knobAreaSize;

			break;
		}
		// The knob keeps its minimum size and shifts back by the shortfall. With an area of 400, a
		// percent of 0.05 and a minimum of 40, offset is -20 and the knob is 40.
		case 3: {
			offset = (knobOffset - knobAreaSize);
			knobOffset = knobAreaSize;
			break;
		}
		}
	}
}
