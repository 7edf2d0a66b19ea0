/*
 * Carries two optional integers, mode and spacing, flagged by bits 1 and 2 of bitField and encoded
 * as fields 1 and 2. Parsing keeps mode only when it is 1 or 2. The Builder setters write bitField
 * and the value straight onto b and also keep copies in mode_ and spacing_. k() dispatches on the
 * method ordinal like the other messages, and g() caches its total in c.
 */
package app.telemetry;

import java.io.IOException;

public final class Size extends u7.l_2<Size, Size.Builder>
		implements u7.w_2 {
	public static volatile u7.l_2.b_2 PARSER;
	public static final Size DEFAULT_INSTANCE = new Size();

	public int bitField;
	public int spacing;
	public int mode;

	static {
		DEFAULT_INSTANCE.n();
	}

	public Size() {
		// mode starts at 1, one of the two values the parser keeps.
		mode = 1;
	}

	@Override
	public final void a(final u7.g_2 output)
			throws IOException {
		if (((bitField & 1) == 1)) {
			output.e0(1, mode);
		}
		if (((bitField & 2) == 2)) {
			output.e0(2, spacing);
		}
		b.d(output);
	}

	@Override
	public final Object k(
			final u7.l_2.h_2 method,
			final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0: {
				return DEFAULT_INSTANCE;
			}
			case 1: {
				u7.l_2.i visitor = (u7.l_2.i) arg0;
				Size other = (Size) arg1;
				mode = visitor.q(mode, other.mode,
						(bitField & 1) == 1, (other.bitField & 1) == 1);
				spacing = visitor.q(spacing, other.spacing,
						(bitField & 2) == 2, (other.bitField & 2) == 2);
				if (visitor == u7.l_2.g_2.a) {
					bitField |= other.bitField;
				}
				return this;
			}
			case 2: {
				u7.f_2 input = (u7.f_2) arg0;
				u7.i registry = (u7.i) arg1;
				boolean done = false;
				while (!done) {
					try {
						int tag = input.v();
						switch (tag) {
							case 0:
								done = true;
								break;
							case 8: {
								int value = input.r();
								// Only 1 and 2 are valid modes.
								if (value != 1 && value != 2) {
									// Worked: value 3 goes to o(1, 3), so mode keeps its prior
									// value and this entry does not set bit 1.
									o(1, value);
								} else {
									bitField |= 1;
									mode = value;
								}
								break;
							}
							case 16:
								bitField |= 2;
								spacing = input.r();
								break;
							default:
								if (!v(tag, input)) {
									done = true;
								}
								break;
						}
					} catch (u7.o e) {
						throw new RuntimeException(e);
					} catch (IOException e) {
						throw new RuntimeException(new u7.o(e.getMessage()));
					}
				}
				break;
			}
			// No lists, so there is nothing to clear.
			case 3: {
				return null;
			}
			case 4: {
				return new Size();
			}
			case 5: {
				return new Builder();
			}
			case 6:
				break;
			case 7: {
				if (PARSER == null) {
					synchronized (Size.class) {
						if (PARSER == null) {
							PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			}
			default:
				throw new UnsupportedOperationException();
		}
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.w();
	}

	public static u7.y_2<Size> parser() {
		return DEFAULT_INSTANCE.l();
	}

	@Override
	public final int g() {
		int size = c;
		if ((size != -1)) {
			return size;
		}
		size = 0;
		if (((bitField & 1) == 1)) {
			size += u7.g_2.I(1, mode);
		}
		if (((bitField & 2) == 2)) {
			size += u7.g_2.K(2, spacing);
		}
		size += b.a();
		c = size;
		return size;
	}

	public static final class Builder
			extends u7.l_2.a_2<
			Size, Builder>
			implements u7.w_2 {
		// Values as last set; TextFormatUtil finds the fields of the text form here.
		public int mode_;
		public int spacing_;

		public Builder() {
			super(Size.DEFAULT_INSTANCE);
		}

		/**
		 * No range check here: setMode(3) stores 3, a value the parse branch would send to o
		 * instead; mode_ is set first, then m() runs, then b is written.
		 */
		public final Builder setMode(int value) {
			mode_ = value;
			m();
			b.bitField |= 1;
			b.mode = value;
			return this;
		}

		/**
		 * Same pattern as setMode, using bit 2; any int is taken.
		 */
		public final Builder setSpacing(int value) {
			spacing_ = value;
			m();
			b.bitField |= 2;
			b.spacing = value;
			return this;
		}

	}

}
