/*
 * Holds one game-state record of singular fields title, level, footer, limit and enabled plus the
 * lists items, order, extras, kinds and notes, and moves it to and from a numbered field stream.
 * Each singular field has one presence bit in bitField, and a(), g() and the merge branch of k()
 * test that bit before using the value. k() dispatches on the method ordinal to return the shared
 * default, merge, parse tag by tag, reset list flags, create an instance or Builder, or build
 * PARSER lazily. g() caches its total in c.
 */
package app.telemetry;

import app.wallet.CoinAmount;
import java.io.IOException;

public final class GameState extends u7.l_2<GameState, GameState.Builder>
		implements u7.w_2 {
	/**
	 * Built lazily by the ordinal-7 branch of k(); volatile lets a thread that sees it non-null
	 * also see it fully constructed.
	 */
	public static volatile u7.l_2.b_2 PARSER;

	// Maps numbers without a BoosterType to ADDITIONAL_MOVES.
	public static final u7.n_2.d_2.a_2<Integer, BoosterType>
			moveConverter =
			new u7.n_2.d_2.a_2<Integer, BoosterType>() {
				@Override
				public final BoosterType a(Integer from) {
					BoosterType to = BoosterType.forNumber(from);
					// forNumber can give null, and this test keeps that null from ever reaching
					// callers.
					return to == null ? BoosterType.ADDITIONAL_MOVES : to;
				}
			};

	public static final GameState DEFAULT_INSTANCE = new GameState();

	/**
	 * Presence bits: 1 title, 2 level, 4 footer, 8 limit, 16 enabled; the lists have no bit and
	 * count only by size.
	 */
	public int bitField;
	public CoinAmount title;
	public int level;
	public CoinAmount footer;
	public int limit;
	public boolean enabled;
	public u7.n_2.f_2<LevelStatProto> items;
	public u7.n_2.c_2 order;
	public u7.n_2.f_2<Sensor> extras;
	public u7.n_2.c_2 kinds;
	public u7.n_2.f_2<BarrierEntry> notes;

	static {
		DEFAULT_INSTANCE.n();
	}

	public GameState() {
		// Every list starts as a shared static empty instance; before adding to a list, the parse
		// branch replaces it through q or p when its flag a is unset.
		u7.z_2 emptyList = u7.z_2.c;
		items = emptyList;
		order = u7.m_2.d;
		extras = emptyList;
		kinds = u7.m_2.d;
		notes = emptyList;
	}

	@Override
	public final void a(final u7.g_2 output)
			throws IOException {
		// Fields are passed in ascending number 1 to 10: each list element once, and each singular
		// field only when its bit is set.
		for (int field_number = 0; field_number < items.size(); ++field_number) {
			output.g0(1, items.get(field_number));
		}
		if (((bitField & 1) == 1)) {
			output.g0(2, title == null ? CoinAmount.DEFAULT_INSTANCE : title );
		}
		if (((bitField & 2) == 2)) {
			output.e0(3, level);
		}
		for (int field_number = 0; field_number < order.size(); ++field_number) {
			output.e0(4, ((u7.m_2) order).h(field_number));
		}
		if (((bitField & 4) == 4)) {
			output.g0(5, footer == null ? CoinAmount.DEFAULT_INSTANCE : footer );
		}
		for (int field_number = 0; field_number < extras.size(); ++field_number) {
			output.g0(6, extras.get(field_number));
		}
		if (((bitField & 8) == 8)) {
			output.e0(7, limit);
		}
		if (((bitField & 16) == 16)) {
			output.V(8, enabled);
		}
		for (int field_number = 0; field_number < kinds.size(); ++field_number) {
			output.e0(9, ((u7.m_2) kinds).h(field_number));
		}
		for (int field_number = 0; field_number < notes.size(); ++field_number) {
			output.g0(10, notes.get(field_number));
		}
		b.d(output);
	}

	@Override
	public final int g() {
		// c is the cached size, and -1 means not yet counted; nothing here resets it, so set all
		// fields before the first call.
		int size = c;
		if ((size != -1)) {
			return size;
		}
		size = 0;
		for (int field_number = 0; field_number < items.size(); ++field_number) {
			size += (u7.g_2.N(1, items.get(field_number)));
		}
		if (((bitField & 1) == 1)) {
			size += u7.g_2.N(2, title == null ? CoinAmount.DEFAULT_INSTANCE : title );
		}
		if (((bitField & 2) == 2)) {
			size += u7.g_2.K(3, level);
		}
		{
			int data_size = 0;
			for (int field_number = 0; field_number < order.size(); ++field_number) {
				data_size +=
						(u7.g_2.L(((u7.m_2) order).h(field_number)));
			}
			size += data_size;
			// Each element is passed on its own, and tag 32 (4 << 3) is below 128, so each element
			// adds one tag byte; three elements add their L sizes plus 3.
			size += (1 * order.size());
		}
		if (((bitField & 4) == 4)) {
			size += u7.g_2.N(5, footer == null ? CoinAmount.DEFAULT_INSTANCE : footer );
		}
		for (int field_number = 0; field_number < extras.size(); ++field_number) {
			size += (u7.g_2.N(6, extras.get(field_number)));
		}
		if (((bitField & 8) == 8)) {
			size += u7.g_2.K(7, limit);
		}
		if (((bitField & 16) == 16)) {
			// Only the field number goes in, so the count is the same for true and false.
			size += u7.g_2.F(8);
		}
		{
			int data_size = 0;
			for (int field_number = 0; field_number < kinds.size(); ++field_number) {
				data_size +=
						(u7.g_2.L(((u7.m_2) kinds).h(field_number)));
			}
			size += data_size;
			size += (1 * kinds.size());
		}
		for (int field_number = 0; field_number < notes.size(); ++field_number) {
			size += (u7.g_2.N(10, notes.get(field_number)));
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
			// Each field takes the visitor's combination of this and other; other's presence bits
			// are OR-ed in only when the visitor is u7.l_2.g_2.a.
			case 1: {
				u7.l_2.i visitor = (u7.l_2.i) arg0;
				GameState other = (GameState) arg1;
				items = visitor.d(items, other.items);
				title = visitor.k(title, other.title);
				level = visitor.q(level, other.level,
						(bitField & 2) == 2, (other.bitField & 2) == 2);
				order = visitor.a(order, other.order);
				footer = visitor.k(footer, other.footer);
				extras = visitor.d(extras, other.extras);
				limit = visitor.q(limit, other.limit,
						(bitField & 8) == 8, (other.bitField & 8) == 8);
				enabled = visitor.m((bitField & 16) == 16, enabled,
						(other.bitField & 16) == 16, other.enabled);
				kinds = visitor.a(kinds, other.kinds);
				notes = visitor.d(notes, other.notes);
				if (visitor == u7.l_2.g_2.a) {
					bitField |= other.bitField;
				}
				return this;
			}
			case 2: {
				u7.f_2 input = (u7.f_2) arg0;
				u7.i registry = (u7.i) arg1;
				boolean done = false;
				// Loops until tag 0, or until v returns false for an unknown tag; each tag is
				// field << 3 | wire type, e.g. 18 = 2 << 3 | 2 for title.
				while (!done) {
					try {
						int tag = input.v();
						switch (tag) {
							case 0:
								done = true;
								break;
							case 10:
								if (!((u7.c_2) items).a) {
									items = u7.l_2.q(items);
								}
								items.add(input.n(LevelStatProto.DEFAULT_INSTANCE.l(), registry));
								break;
							case 18: {
								CoinAmount.Builder subBuilder = null;
								// A second field-2 entry does not simply overwrite: the existing
								// title becomes a builder through w(), the newly read one is
								// passed to its o, and the builder's l() result is kept.
								if ((bitField & 1) == 1) {
									subBuilder = title.w();
								}
								title = input.n(CoinAmount.DEFAULT_INSTANCE.l(), registry);
								if (subBuilder != null) {
									subBuilder.o(title);
									title = (CoinAmount) subBuilder.l();
								}
								bitField |= 1;
								break;
							}
							case 24:
								bitField |= 2;
								level = input.r();
								break;
							case 32:
								if (!((u7.c_2) order).a) {
									order = u7.l_2.p(order);
								}
								((u7.m_2) order).d(input.r());
								break;
							case 34: {
								// Tag 34 = 4 << 3 | 2 is the length-prefixed form of field 4;
								// values are read while input.b() is positive, and oldLimit is
								// handed back to input.d after the run.
								int oldLimit = input.e(input.r());
								if (!((u7.c_2) order).a && input.b() > 0) {
									order = u7.l_2.p(order);
								}
								while (input.b() > 0) {
									((u7.m_2) order).d(input.r());
								}
								input.d(oldLimit);
								break;
							}
							case 42: {
								CoinAmount.Builder subBuilder = null;
								if ((bitField & 4) == 4) {
									subBuilder = footer.w();
								}
								footer = input.n(CoinAmount.DEFAULT_INSTANCE.l(), registry);
								if (subBuilder != null) {
									subBuilder.o(footer);
									footer = (CoinAmount) subBuilder.l();
								}
								bitField |= 4;
								break;
							}
							case 50:
								if (!((u7.c_2) extras).a) {
									extras = u7.l_2.q(extras);
								}
								extras.add(input.n(Sensor.DEFAULT_INSTANCE.l(), registry));
								break;
							case 56:
								bitField |= 8;
								limit = input.r();
								break;
							case 64:
								bitField |= 16;
								enabled = input.f();
								break;
							case 72: {
								if (!((u7.c_2) kinds).a) {
									kinds = u7.l_2.p(kinds);
								}
								int value = input.r();
								// A value with no BoosterType goes to o with field 9 and never
								// enters kinds; e.g. an unknown 99 leaves kinds as it was.
								if (BoosterType.forNumber(value) == null) {
									o(9, value);
								} else {
									((u7.m_2) kinds).d(value);
								}
								break;
							}
							case 74: {
								if (!((u7.c_2) kinds).a) {
									kinds = u7.l_2.p(kinds);
								}
								// Tag 74 = 9 << 3 | 2 is the length-prefixed form of field 9, and
								// every value in the run gets the same BoosterType check.
								int oldLimit = input.e(input.r());
								while (input.b() > 0) {
									int value = input.r();
									if (BoosterType.forNumber(value) == null) {
										o(9, value);
									} else {
										((u7.m_2) kinds).d(value);
									}
								}
								input.d(oldLimit);
								break;
							}
							case 82:
								if (!((u7.c_2) notes).a) {
									notes = u7.l_2.q(notes);
								}
								notes.add(input.n(BarrierEntry.DEFAULT_INSTANCE.l(), registry));
								break;
							default:
								if (!v(tag, input)) {
									done = true;
								}
								break;
						}
					} catch (u7.o e) {
						// Both failure kinds leave as RuntimeException; an IOException is first
						// wrapped in u7.o with its message.
						throw new RuntimeException(e);
					} catch (IOException e) {
						throw new RuntimeException(new u7.o(e.getMessage()));
					}
				}
				break;
			}
			// Clears flag a on all five lists, so the next parse add to any of them first replaces
			// that list through q or p.
			case 3: {
				((u7.c_2) items ).a = false;
				((u7.c_2) order ).a = false;
				((u7.c_2) extras ).a = false;
				((u7.c_2) kinds ).a = false;
				((u7.c_2) notes ).a = false;
				return null;
			}
			case 4: {
				return new GameState();
			}
			case 5: {
				return new Builder();
			}
			case 6:
				break;
			case 7: {
				// The outer test skips locking once PARSER exists; the inner test, under the class
				// lock, stops two threads from each creating one.
				if (PARSER == null) {
					synchronized (GameState.class) {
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
			GameState, Builder>
			implements u7.w_2 {
		public Builder() {
			super(GameState.DEFAULT_INSTANCE);
		}

	}

}
