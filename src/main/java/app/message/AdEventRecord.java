/*
 * Record with a label, a timestamp, repeated AdItem entries, three int codes and optional
 * Metadata. The method k is the single entry point: it switches on the ordinal of its first
 * argument to merge from another record, parse from an input stream, freeze the item list, create
 * instances or builders, or return a lazily built parser. A bit in bitField marks each optional
 * field as present. a() checks those bits before writing and g() checks them before sizing, so the
 * two must stay in step for the size cached in c to match what a() writes.
 */
package app.message;

import java.io.IOException;

import meta.Metadata;


public final class AdEventRecord extends u7.l_2<AdEventRecord, AdEventRecord.Builder> implements u7.w_2 {
	
	/**
	 * Presence bits are 0x1 label, 0x2 timestamp, 0x4 sourceType, 0x8 destinationType, 0x10
	 * placement and 0x20 metadata; items has no bit, and a() writes each of its elements.
	 */
	public int bitField;
	
	public String label = "";
	
	public long timestamp;
	
	/**
	 * Parsing replaces this list with the result of q before the first add whenever its flag a is
	 * false.
	 */
	public u7.n_2.f_2<AdItem> items = (u7.n_2.f_2<AdItem>)(u7.n_2.f_2)u7.z_2.c;
	
	public int sourceType;
	
	public int destinationType;
	
	public int placement;
	
	public Metadata metadata;
	
	public AdEventRecord() {}
	
	@Override
	public final Object k(u7.l_2.h_2 methodToInvoke, Object obj, Object obj1) {
		boolean done = false;
		switch (methodToInvoke.ordinal()) {
			default:
				throw new UnsupportedOperationException();
			case 0:// default instance
				return defaultInstance;
			case 1: {// visit another message
				u7.l_2.i visitor = (u7.l_2.i)obj;
				AdEventRecord adEventRecord = (AdEventRecord)obj1;
				// Each scalar goes to the visitor together with both records' presence bits, so
				// the visitor can choose which value wins; items and metadata are passed without
				// flags.
				boolean flag = (bitField & 0x1) == 1;// has label
				boolean flag1 = (adEventRecord.bitField & 0x1) == 1;// adEventRecord has label
				this.label = visitor.i(this.label, adEventRecord.label, flag, flag1);
				flag = (bitField & 0x2) == 2;// has date
				flag1 = (adEventRecord.bitField & 0x2) == 2;// adEventRecord has date
				timestamp = visitor.o(flag, timestamp, flag1, adEventRecord.timestamp);
				items = visitor.d(items, adEventRecord.items);
				flag = (bitField & 0x4) == 4;// has source type
				flag1 = (adEventRecord.bitField & 0x4) == 4;// adEventRecord has source type
				sourceType = visitor.q(sourceType, adEventRecord.sourceType, flag, flag1);
				flag = (bitField & 0x8) == 8;// has destination type
				flag1 = (adEventRecord.bitField & 0x8) == 8;// adEventRecord has destination type
				destinationType = visitor.q(destinationType, adEventRecord.destinationType, flag, flag1);
				flag = (bitField & 0x10) == 16;// has placement
				flag1 = (adEventRecord.bitField & 0x10) == 16;// adEventRecord has placement
				placement = visitor.q(placement, adEventRecord.placement, flag, flag1);
				metadata = visitor.k(metadata, adEventRecord.metadata);
				// The other record's presence bits are OR-ed in only for this visitor; for
				// example, 0x1 here and 0x6 there leave 0x7.
				if (visitor == u7.l_2.g_2.a)
					bitField |= adEventRecord.bitField;
				return this;
			}
			case 5:// new builder
				return new AdEventRecord.Builder();
			case 6:
				break;
			case 2: {// merge from stream
				u7.f_2 input = (u7.f_2)obj;
				u7.i extensionRegistry = (u7.i)obj1;
				while (!done) {
					try {
						// Tag 0 ends the loop. Each tag equals a field number used by a() times
						// eight plus a low type: 18 = 2*8+2 for label, 24 = 3*8 for timestamp, 74
						// = 9*8+2 for metadata.
						int j = input.v();
						if (j != 0) {
							if (j == 18) {
								String str = input.u();
								bitField |= 0x1;
								label = str;
								continue;
							}
							if (j == 24) {
								bitField |= 0x2;
								timestamp = input.m();
								continue;
							}
							if (j == 34) {
								// Case 3 clears flag a, so after it the list is swapped for the
								// result of q before this element is appended.
								if (!((u7.c_2)items).a)
									items = u7.l_2.q(items);
								items.add(input.n(AdItem.DEFAULT_INSTANCE.l(), extensionRegistry));
								continue;
							}
							if (j == 40) {
								bitField |= 0x4;
								sourceType = input.l();
								continue;
							}
							if (j == 48) {
								bitField |= 0x8;
								destinationType = input.l();
								continue;
							}
							if (j == 64) {
								bitField |= 0x10;
								placement = input.l();
								continue;
							}
							if (j == 74) {
								u7.l_2.a_2 metadataBuilder;
								// If an earlier tag 74 already set metadata, the new value goes to
								// o on a builder made from the old value, and the field takes that
								// builder's l(); otherwise the parsed value is stored as it is.
								if ((bitField & 32) == 32)
									metadataBuilder = (Metadata.Builder)this.metadata.w();
								else
									metadataBuilder = null;
								Metadata parsed = this.metadata = input.n(Metadata.DEFAULT_INSTANCE.l(), extensionRegistry);
								if (metadataBuilder != null) {
									metadataBuilder.o(parsed);
									this.metadata = (Metadata)metadataBuilder.l();
								}
								bitField |= 0x20;
								continue;
							}
							// Other tags go to v; when v returns false, done stops the loop.
							if (v(j, input))
								continue;
						}
						done = true;
					} catch (u7.o invalidMessageException) {
						throw new RuntimeException(invalidMessageException);
					} catch (IOException iOException) {
						throw new RuntimeException(new u7.o(iOException.getMessage()));
					}
				}
				break;
			}
			case 3:// make immutable
				((u7.c_2)items).a = false;
				return null;
			case 4:// new instance
				return new AdEventRecord();
			case 7:// parser
				// PARSER is volatile, so a thread that sees it non-null also sees it fully built.
				if (PARSER == null) {
					synchronized (AdEventRecord.class) {
						if (PARSER == null)
							PARSER = new u7.l_2.b_2<>(defaultInstance);
					}
				}
				return PARSER;
		}
		// Cases 2 and 6 fall through to here and return defaultInstance.
		return defaultInstance;
	}
	
	@Override
	public final void a(u7.g_2 output) throws IOException {
		if ((this.bitField & 0x1) == 1)
			output.i0(2, this.label);
		if ((this.bitField & 0x2) == 2)
			output.m0(3, this.timestamp);
		for (int b1 = 0; b1 < this.items.size(); b1++)
			output.g0(4, this.items.get(b1));
		if ((this.bitField & 0x4) == 4)
			output.e0(5, this.sourceType);
		if ((this.bitField & 0x8) == 8)
			output.e0(6, this.destinationType);
		if ((this.bitField & 0x10) == 16)
			output.e0(8, this.placement);
		// When the bit is set but metadata is null, DEFAULT_INSTANCE is written instead.
		if ((this.bitField & 0x20) == 32)
			output.g0(9, (this.metadata == null) ? Metadata.DEFAULT_INSTANCE : this.metadata);
		this.b.d(output);
	}
	
	@Override
	public final int g() {
		// A value of -1 means the size is not yet computed; after the first call, the stored total
		// is returned without recounting.
		int i = this.c;
		if (i != -1)
			return i;
		i = 0;
		if ((this.bitField & 0x1) == 1)
			i = u7.g_2.O(2, this.label);
		if ((this.bitField & 0x2) == 2)
			i += u7.g_2.M(3, this.timestamp);
		for (int b = 0; b < this.items.size(); b++)
			i += u7.g_2.N(4, this.items.get(b));
		if ((this.bitField & 0x4) == 4)
			i += u7.g_2.K(5, this.sourceType);
		if ((this.bitField & 0x8) == 8)
			i += u7.g_2.K(6, this.destinationType);
		if ((this.bitField & 0x10) == 16)
			i += u7.g_2.K(8, this.placement);
		if ((this.bitField & 0x20) == 32)
			i += u7.g_2.N(9, (this.metadata == null) ? Metadata.DEFAULT_INSTANCE : this.metadata);
		i += this.b.a();
		this.c = i;
		return i;
	}
	
	public static Builder newBuilder() { return defaultInstance.w(); }
	
	public static final AdEventRecord defaultInstance;
	
	static {
		AdEventRecord adEventRecord = new AdEventRecord();
		defaultInstance = adEventRecord;
		// n() runs once on the default instance during class initialization, before case 0 or 7
		// can return it.
		adEventRecord.n();
	}
	
	public static volatile u7.l_2.b_2 PARSER;
	
	public static final class Builder extends u7.l_2.a_2<AdEventRecord, Builder> implements u7.w_2 {
		
		public Builder() { super(AdEventRecord.defaultInstance); }
		
		/**
		 * Reads the timestamp from the builder's field b, cast to AdEventRecord.
		 */
		public final long getTimestamp() { return ((AdEventRecord)this.b).timestamp; }
	}
}
