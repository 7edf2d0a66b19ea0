/*
 * Keeps a variant's repeated int flags as field 1: a writes every flag and then b's output, g sums
 * the same sizes once and caches the total in c, and k serves the base class's numbered requests,
 * its parse case sending each read value through addFlag.
 */
package config;

import java.io.IOException;

/**
 * One experiment variant: its flags (repeated int32, field 1). Flag 3 marks a variant carried
 * over from an earlier config.
 */
public final class Variant extends u7.l_2<Variant, Variant.Builder> implements u7.w_2 {
	public static volatile u7.l_2.b_2 PARSER;
	public static final Variant DEFAULT_INSTANCE = new Variant();

	public u7.n_2.c_2 flags = u7.m_2.d;

	static {
		DEFAULT_INSTANCE.n();
	}

	@Override
	public final void a(final u7.g_2 output) throws IOException {
		for (int i = 0; i < flags.size(); i++) {
			output.e0(1, flags.get(i));
		}
		b.d(output);
	}

	@Override
	public final int g() {
		// A c other than -1 is returned as is; otherwise the sum below is stored there so later
		// calls skip the walk.
		int size = c;
		if (size != -1) {
			return size;
		}
		size = 0;
		for (int i = 0; i < flags.size(); i++) {
			size += u7.g_2.I(1, flags.get(i));
		}
		size += b.a();
		c = size;
		return size;
	}

	@Override
	public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return DEFAULT_INSTANCE;
			case 1: {
				u7.l_2.i visitor = (u7.l_2.i) arg0;
				Variant other = (Variant) arg1;
				flags = visitor.a(flags, other.flags);
				return this;
			}
			case 2: {
				u7.f_2 input = (u7.f_2) arg0;
				boolean done = false;
				while (!done) {
					try {
						int tag = input.v();
						switch (tag) {
							case 0:
								done = true;
								break;
							// Tag 8 is field 1 as a single varint (1 << 3 | 0).
							case 8:
								addFlag(input.r());
								break;
							// Tag 10 is field 1 length-delimited (1 << 3 | 2); both forms land in
							// the same list, in stream order.
							case 10: {
								// packed form: a length, then the varints
								int limit = input.e(input.r());
								while (input.b() > 0) {
									addFlag(input.r());
								}
								input.d(limit);
								break;
							}
							default:
								// Any other tag goes to v; a false answer ends the loop as tag 0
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
			case 3:
				flags.c();
				return null;
			case 4:
				return new Variant();
			case 5:
				return new Builder();
			case 6:
				break;
			case 7:
				if (PARSER == null) {
					// The second null check under the lock keeps two threads that both saw null
					// from each building a parser; volatile lets other threads see the one stored.
					synchronized (Variant.class) {
						if (PARSER == null) {
							PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}
		return DEFAULT_INSTANCE;
	}

	private void addFlag(int value) {
		if (!flags.b()) {
			flags = u7.l_2.p(flags);
		}
		((u7.m_2) flags).d(value);
	}

	public static u7.y_2<Variant> parser() {
		return DEFAULT_INSTANCE.l();
	}

	/**
	 * Builder of a Variant.
	 */
	public static final class Builder extends u7.l_2.a_2<Variant, Builder> implements u7.w_2 {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
