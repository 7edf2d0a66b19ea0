/*
 * Encodes a grid as optional width, height and visible plus a repeated list of Cell entries, under
 * field numbers 1 to 4. The nested Cell carries index, a ClearSpec color and kind, and parsing
 * keeps kind only for the numbers 1 to 4. Both types use presence bits in bitField, a k() that
 * dispatches on the method ordinal for merge, parse, list reset and instance creation, and a g()
 * that caches its total in c. Grid's parse reads each field-3 payload through input.n with
 * Cell.DEFAULT_INSTANCE.l().
 */
package app.telemetry;

import java.io.IOException;

public final class Grid extends u7.l_2<Grid, Grid.Builder>
		implements u7.w_2 {
	public static volatile u7.l_2.b_2 PARSER;
	public static final Grid DEFAULT_INSTANCE = new Grid();

	/**
	 * Presence bits: 1 width, 2 height, 4 visible; rows has none.
	 */
	public int bitField;
	public int width;
	public int height;
	public boolean visible;
	public u7.n_2.f_2<Cell> rows;

	static {
		DEFAULT_INSTANCE.n();
	}

	public Grid() {
		// The shared empty list is cast through the raw type to the Cell element type; parse
		// replaces it before adding when its flag a is unset.
		rows = (u7.n_2.f_2<Grid.Cell>) (u7.n_2.f_2) u7.z_2.c;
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
				Grid other = (Grid) arg1;
				width = visitor.q(width, other.width,
						(bitField & 1) == 1, (other.bitField & 1) == 1);
				height = visitor.q(height, other.height,
						(bitField & 2) == 2, (other.bitField & 2) == 2);
				rows = visitor.d(rows, other.rows);
				visible = visitor.m((bitField & 4) == 4, visible,
						(other.bitField & 4) == 4, other.visible);
				// other's bits are OR-ed in only for the visitor u7.l_2.g_2.a.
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
							// Tags 8, 16, 26 and 32 are fields 1 to 4 as field << 3 | wire type: 0
							// for width, height and visible, and 2 for rows.
							case 8:
								bitField |= 1;
								width = input.r();
								break;
							case 16:
								bitField |= 2;
								height = input.r();
								break;
							case 26:
								if (!((u7.c_2) rows).a) {
									rows = u7.l_2.q(rows);
								}
								// Each tag-26 entry appends one Cell; entries are added to the
								// list, not merged the way a singular message is.
								rows.add(input.n(Cell.DEFAULT_INSTANCE.l(), registry));
								break;
							case 32:
								bitField |= 4;
								visible = input.f();
								break;
							default:
								// An unknown tag that v does not take ends the loop, just as tag 0
								// does.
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
			// rows is the only list, so its flag a is the only one cleared.
			case 3: {
				((u7.c_2) rows ).a = false;
				return null;
			}
			case 4: {
				return new Grid();
			}
			case 5: {
				return new Builder();
			}
			case 6:
				break;
			case 7: {
				if (PARSER == null) {
					synchronized (Grid.class) {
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

	public static u7.y_2<Grid> parser() {
		return DEFAULT_INSTANCE.l();
	}

	@Override
	public final void a(final u7.g_2 output)
			throws IOException {
		// Passed in field order 1 to 4, with rows between height and visible; singular fields go
		// only when their bit is set.
		if (((bitField & 1) == 1)) {
			output.e0(1, width);
		}
		if (((bitField & 2) == 2)) {
			output.e0(2, height);
		}
		for (int field_number = 0; field_number < rows.size(); ++field_number) {
			output.g0(3, rows.get(field_number));
		}
		if (((bitField & 4) == 4)) {
			output.V(4, visible);
		}
		b.d(output);
	}

	@Override
	public final int g() {
		int size = c;
		if ((size != -1)) {
			return size;
		}
		size = 0;
		if (((bitField & 1) == 1)) {
			size += u7.g_2.K(1, width);
		}
		if (((bitField & 2) == 2)) {
			size += u7.g_2.K(2, height);
		}
		for (int field_number = 0; field_number < rows.size(); ++field_number) {
			size += (u7.g_2.N(3, rows.get(field_number)));
		}
		if (((bitField & 4) == 4)) {
			// Only the field number goes in, so the count does not depend on the value of visible.
			size += u7.g_2.F(4);
		}
		size += b.a();
		c = size;
		return size;
	}

	/**
	 * Entry type held in Grid.rows; its presence bits are 1 index, 2 color, 4 kind.
	 */
	public static final class Cell extends u7.l_2<Cell, Cell.Builder>
			implements u7.w_2 {
		public static volatile u7.l_2.b_2 PARSER;
		public static final Cell DEFAULT_INSTANCE = new Cell();

		public int bitField;
		public int index;
		public ClearSpec color;
		public int kind;

		static {
			DEFAULT_INSTANCE.n();
		}

		public Cell() {
			// kind starts at 1, which the parse mapping pairs with Direction.FIELD, so an unset
			// kind reads as 1, not 0.
			kind = 1;
		}

		@Override
		public final void a(final u7.g_2 output)
				throws IOException {
			if (((bitField & 1) == 1)) {
				output.e0(1, index);
			}
			if (((bitField & 2) == 2)) {
				// With bit 2 set and color null, the ClearSpec default is passed instead.
				output.g0(2, color == null ? ClearSpec.DEFAULT_INSTANCE : color );
			}
			if (((bitField & 4) == 4)) {
				output.e0(3, kind);
			}
			b.d(output);
		}

		@Override
		public final int g() {
			int size = c;
			if ((size != -1)) {
				return size;
			}
			size = 0;
			if (((bitField & 1) == 1)) {
				size += u7.g_2.K(1, index);
			}
			if (((bitField & 2) == 2)) {
				size += u7.g_2.N(2, color == null ? ClearSpec.DEFAULT_INSTANCE : color );
			}
			if (((bitField & 4) == 4)) {
				size += u7.g_2.I(3, kind);
			}
			size += b.a();
			c = size;
			return size;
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
					Cell other = (Cell) arg1;
					index = visitor.q(index, other.index,
							(bitField & 1) == 1, (other.bitField & 1) == 1);
					color = visitor.k(color, other.color);
					kind = visitor.q(kind, other.kind,
							(bitField & 4) == 4, (other.bitField & 4) == 4);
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
								case 8:
									bitField |= 1;
									index = input.r();
									break;
								case 18: {
									ClearSpec.Builder subBuilder = null;
									// A repeated field-2 entry goes through a builder made from
									// the existing color, rather than plainly replacing it.
									if ((bitField & 2) == 2) {
										subBuilder = color.w();
									}
									color = input.n(ClearSpec.DEFAULT_INSTANCE.l(), registry);
									if (subBuilder != null) {
										subBuilder.o(color);
										color = (ClearSpec) subBuilder.l();
									}
									bitField |= 2;
									break;
								}
								case 24: {
									// The ternary below maps 1 to FIELD, 2 to HORIZONTAL, 3 to
									// VERTICAL, 4 to BOTH and anything else to null; e.g. 7 goes
									// to o(3, 7), and kind and bit 4 stay as they were.
									int value = input.r();
									// Only numbers that map to a Direction are stored in kind.
									if ((value != 1
											? value != 2 ? value != 3 ? value != 4 ? null : Direction.BOTH : Direction.VERTICAL
											: Direction.HORIZONTAL : Direction.FIELD) == null) {
										o(3, value);
									} else {
										bitField |= 4;
										kind = value;
									}
									break;
								}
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
				// Cell holds no lists, so there is no flag to clear.
				case 3: {
					return null;
				}
				case 4: {
					return new Cell();
				}
				case 5: {
					return new Builder();
				}
				case 6:
					break;
				case 7: {
					if (PARSER == null) {
						// Cell locks on Cell.class, apart from Grid's lock, so each type builds
						// its own PARSER once.
						synchronized (Cell.class) {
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

		public static final class Builder
				extends u7.l_2.a_2<
				Cell, Builder>
				implements u7.w_2 {
			public Builder() {
				super(Cell.DEFAULT_INSTANCE);
			}

		}

	}

	public static final class Builder
			extends u7.l_2.a_2<
			Grid, Builder>
			implements u7.w_2 {
		public Builder() {
			super(Grid.DEFAULT_INSTANCE);
		}

	}

}
