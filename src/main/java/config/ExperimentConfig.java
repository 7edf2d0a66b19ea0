/*
 * Holds experiment variants keyed by long id in a LinkedHashMap, plus a merged flag with one
 * presence bit. a() and g() turn each map entry into a separate entry message through entryBytes,
 * key as field 1 and variant as field 2, and send it as field 1. Parsing reads each field 1 record
 * back into one map entry. The map keeps insertion order, so entries are written in the order they
 * were put or parsed.
 */
package config;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored experiment config: variants by id (map&lt;int64, Variant&gt;, field 1) and whether older
 * variants were merged in (bool, field 2).
 */
public final class ExperimentConfig extends u7.l_2<ExperimentConfig, ExperimentConfig.Builder> implements u7.w_2 {
	public static volatile u7.l_2.b_2 PARSER;
	public static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();

	public int bitField;
	public LinkedHashMap<Long, Variant> variants = new LinkedHashMap<Long, Variant>();
	public boolean merged;

	static {
		DEFAULT_INSTANCE.n();
	}

	private static u7.e_2 entryBytes(long key, Variant value) throws IOException {
		// The array is sized to the exact sum of the key and value sizes, then filled by writing
		// the key and the variant into it.
		byte[] data = new byte[u7.g_2.M(1, key) + u7.g_2.N(2, value)];
		u7.g_2 entry = u7.g_2.Y(data);
		entry.m0(1, key);
		entry.g0(2, value);
		return u7.e_2.f(data, 0, data.length);
	}

	@Override
	public final void a(final u7.g_2 output) throws IOException {
		for (Map.Entry<Long, Variant> e : variants.entrySet()) {
			// Every write rebuilds each entry through entryBytes.
			output.Z(1, entryBytes(e.getKey(), e.getValue()));
		}
		if ((bitField & 1) == 1) {
			output.V(2, merged);
		}
		b.d(output);
	}

	@Override
	public final int g() {
		int size = c;
		if (size != -1) {
			return size;
		}
		size = 0;
		// entryBytes can throw IOException, which g() cannot declare, so it is rethrown as
		// IllegalStateException.
		try {
			for (Map.Entry<Long, Variant> e : variants.entrySet()) {
				size += u7.g_2.H(1, entryBytes(e.getKey(), e.getValue()));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		if ((bitField & 1) == 1) {
			size += u7.g_2.F(2);
		}
		size += b.a();
		c = size;
		return size;
	}

	private static u7.n_2.f_2<Object> entries(Map<Long, Variant> map) {
		u7.z_2<Object> list = new u7.z_2<Object>();
		list.addAll(map.entrySet());
		return list;
	}

	@Override
	public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return DEFAULT_INSTANCE;
			case 1: {
				u7.l_2.i visitor = (u7.l_2.i) arg0;
				ExperimentConfig other = (ExperimentConfig) arg1;
				if (visitor == u7.l_2.g_2.a) {
					// merging: the other message's entries win
					variants.putAll(other.variants);
				} else {
					visitor.d(entries(variants), entries(other.variants));
				}
				// merged uses m with presence, value, presence, value.
				merged = visitor.m((bitField & 1) == 1, merged, (other.bitField & 1) == 1, other.merged);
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
							case 10: {
								// The record is read into its own input, so the inner loop stops
								// at its end; a missing key leaves 0 and a missing value leaves
								// Variant.DEFAULT_INSTANCE.
								u7.f_2 entry = u7.f_2.h(input.j().h());
								long key = 0L;
								Variant value = Variant.DEFAULT_INSTANCE;
								for (int t = entry.v(); t != 0; t = entry.v()) {
									// 8 is the key's field 1 times eight; 18 is the value's field
									// 2 times eight plus two.
									if (t == 8) {
										key = entry.m();
									} else if (t == 18) {
										value = entry.n(Variant.parser(), registry);
									} else if (!v(t, entry)) {
										break;
									}
								}
								// put replaces an earlier entry with the same key, so the last
								// record for an id wins.
								variants.put(key, value);
								break;
							}
							case 16:
								// Bit 1 marks merged as present, so false is written once it has
								// been read.
								bitField |= 1;
								merged = input.f();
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
			case 3:
				return null;
			case 4:
				return new ExperimentConfig();
			case 5:
				return new Builder();
			case 6:
				break;
			case 7:
				if (PARSER == null) {
					synchronized (ExperimentConfig.class) {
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

	/**
	 * Builder of an ExperimentConfig.
	 */
	public static final class Builder extends u7.l_2.a_2<ExperimentConfig, Builder> implements u7.w_2 {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}

		public Builder putVariant(Long id, Variant variant) {
			m();
			// put replaces any variant already stored under this id; the map carries no presence
			// bit, so every entry put here is written.
			b.variants.put(id, variant);
			return this;
		}
	}
}
