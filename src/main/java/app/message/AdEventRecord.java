package app.message;

import java.io.IOException;

import meta.Metadata;

import proto.CodedInput;
import proto.CodedOutput;
import proto.EmptyLists;
import proto.ExtensionRegistry;
import proto.FieldTypes;
import proto.InvalidMessageException;
import proto.MessageLite;
import proto.MessageOrBuilder;
import proto.MutabilityFlag;

/**
 * Lite proto message. Bits in bitField record presence: 0x1 label, 0x2 timestamp, 0x4 sourceType,
 * 0x8 destinationType, 0x10 placement, 0x20 metadata. items is repeated and has no bit.
 */
public final class AdEventRecord extends MessageLite<AdEventRecord, AdEventRecord.Builder> implements MessageOrBuilder {
	
	public int bitField;
	
	public String label = "";
	
	public long timestamp;
	
	/**
	 * Starts as the shared immutable empty list and is copied before the first add.
	 */
	public FieldTypes.ProtoList<AdItem> items = (FieldTypes.ProtoList<AdItem>)(FieldTypes.ProtoList)EmptyLists.EMPTY_LIST;
	
	public int sourceType;
	
	public int destinationType;
	
	public int placement;
	
	public Metadata metadata;
	
	public AdEventRecord() {}
	
	@Override
	public final Object dynamicMethod(MessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj1) {
		boolean done = false;
		// The operation is picked by ordinal; case 6 and a finished parse return defaultInstance.
		switch (methodToInvoke.ordinal()) {
			default:
				throw new UnsupportedOperationException();
			case 0:// default instance
				return defaultInstance;
			case 1: {// visit another message
				MessageLite.Visitor visitor = (MessageLite.Visitor)obj;
				AdEventRecord adEventRecord = (AdEventRecord)obj1;
				boolean flag = (bitField & 0x1) == 1;// has label
				boolean flag1 = (adEventRecord.bitField & 0x1) == 1;// adEventRecord has label
				this.label = visitor.visitString(this.label, adEventRecord.label, flag, flag1);
				flag = (bitField & 0x2) == 2;// has date
				flag1 = (adEventRecord.bitField & 0x2) == 2;// adEventRecord has date
				timestamp = visitor.visitLong(flag, timestamp, flag1, adEventRecord.timestamp);
				items = visitor.visitList(items, adEventRecord.items);
				flag = (bitField & 0x4) == 4;// has source type
				flag1 = (adEventRecord.bitField & 0x4) == 4;// adEventRecord has source type
				sourceType = visitor.visitInt(sourceType, adEventRecord.sourceType, flag, flag1);
				flag = (bitField & 0x8) == 8;// has destination type
				flag1 = (adEventRecord.bitField & 0x8) == 8;// adEventRecord has destination type
				destinationType = visitor.visitInt(destinationType, adEventRecord.destinationType, flag, flag1);
				flag = (bitField & 0x10) == 16;// has placement
				flag1 = (adEventRecord.bitField & 0x10) == 16;// adEventRecord has placement
				placement = visitor.visitInt(placement, adEventRecord.placement, flag, flag1);
				metadata = visitor.visitMessage(metadata, adEventRecord.metadata);
				// Only a merge unions presence bits; other visitors leave them as they are.
				if (visitor == MessageLite.MergeVisitor.INSTANCE)
					bitField |= adEventRecord.bitField;
				return this;
			}
			case 5:// new builder
				return new AdEventRecord.Builder();
			case 6:
				break;
			case 2: {// merge from stream
				CodedInput input = (CodedInput)obj;
				ExtensionRegistry extensionRegistry = (ExtensionRegistry)obj1;
				// A tag is the field number times 8 plus the wire type. 18 is field 2
				// length-delimited, 24 field 3 varint, 34 field 4, 40, 48 and 64 fields 5, 6 and
				// 8, and 74 field 9.
				while (!done) {
					try {
						int j = input.readTag();
						// Tag 0 marks the end of input.
						if (j != 0) {
							if (j == 18) {
								String str = input.readString();
								bitField |= 0x1;
								label = str;
								continue;
							}
							if (j == 24) {
								bitField |= 0x2;
								timestamp = input.readInt64();
								continue;
							}
							if (j == 34) {
								// Each tag 34 appends one item.
								if (!((MutabilityFlag)items).mutable)
									items = MessageLite.mutableCopy(items);
								items.add(input.readMessage(AdItem.defaultInstance.getParserForType(), extensionRegistry));
								continue;
							}
							if (j == 40) {
								bitField |= 0x4;
								sourceType = input.readInt32();
								continue;
							}
							if (j == 48) {
								bitField |= 0x8;
								destinationType = input.readInt32();
								continue;
							}
							if (j == 64) {
								bitField |= 0x10;
								placement = input.readInt32();
								continue;
							}
							if (j == 74) {
								MessageLite.ProtoBuilderBase metadataBuilder;
								if ((bitField & 32) == 32)
									metadataBuilder = (Metadata.Builder)this.metadata.newBuilderForType();
								else
									metadataBuilder = null;
								Metadata parsed = this.metadata = input.readMessage(Metadata.defaultInstance.getParserForType(), extensionRegistry);
								if (metadataBuilder != null) {
									metadataBuilder.mergeFrom(parsed);
									this.metadata = (Metadata)metadataBuilder.buildPartial();
								}
								bitField |= 0x20;
								continue;
							}
							// Other tags go to parseUnknownField; a false return ends the loop
							// like tag 0.
							if (parseUnknownField(j, input))
								continue;
						}
						done = true;
					} catch (InvalidMessageException invalidMessageException) {
						throw new RuntimeException(invalidMessageException);
					} catch (IOException iOException) {
						throw new RuntimeException(new InvalidMessageException(iOException.getMessage()));
					}
				}
				break;
			}
			case 3:// make immutable
				((MutabilityFlag)items).mutable = false;
				return null;
			case 4:// new instance
				return new AdEventRecord();
			case 7:// parser
				// Built lazily; the volatile field and the second check leave racing threads with
				// one parser.
				if (PARSER == null) {
					synchronized (AdEventRecord.class) {
						if (PARSER == null)
							PARSER = new MessageLite.DefaultParser<>(defaultInstance);
					}
				}
				return PARSER;
		}
		return defaultInstance;
	}
	
	@Override
	public final void writeTo(CodedOutput output) throws IOException {
		// Fields are written in field-number order, each only when its bit is set.
		if ((this.bitField & 0x1) == 1)
			output.writeString(2, this.label);
		if ((this.bitField & 0x2) == 2)
			output.writeInt64(3, this.timestamp);
		for (int b1 = 0; b1 < this.items.size(); b1++)
			output.writeMessage(4, this.items.get(b1));
		if ((this.bitField & 0x4) == 4)
			output.writeInt32(5, this.sourceType);
		if ((this.bitField & 0x8) == 8)
			output.writeInt32(6, this.destinationType);
		if ((this.bitField & 0x10) == 16)
			output.writeInt32(8, this.placement);
		// If the bit is set but metadata is null, the default instance is written.
		if ((this.bitField & 0x20) == 32)
			output.writeMessage(9, (this.metadata == null) ? Metadata.defaultInstance : this.metadata);
		this.unknownFields.writeTo(output);
	}
	
	@Override
	public final int getSerializedSize() {
		// Cached in memoizedSize; -1 means not yet computed.
		int i = this.memoizedSize;
		if (i != -1)
			return i;
		i = 0;
		if ((this.bitField & 0x1) == 1)
			i = CodedOutput.computeStringSize(2, this.label);
		if ((this.bitField & 0x2) == 2)
			i += CodedOutput.computeInt64Size(3, this.timestamp);
		for (int b = 0; b < this.items.size(); b++)
			i += CodedOutput.computeMessageSize(4, this.items.get(b));
		if ((this.bitField & 0x4) == 4)
			i += CodedOutput.computeInt32Size(5, this.sourceType);
		if ((this.bitField & 0x8) == 8)
			i += CodedOutput.computeInt32Size(6, this.destinationType);
		if ((this.bitField & 0x10) == 16)
			i += CodedOutput.computeInt32Size(8, this.placement);
		if ((this.bitField & 0x20) == 32)
			i += CodedOutput.computeMessageSize(9, (this.metadata == null) ? Metadata.defaultInstance : this.metadata);
		i += this.unknownFields.getSerializedSize();
		this.memoizedSize = i;
		return i;
	}
	
	public static Builder newBuilder() { return (Builder)defaultInstance.newBuilderForType(); }
	
	public static final AdEventRecord defaultInstance;
	
	static {
		AdEventRecord adEventRecord = new AdEventRecord();
		defaultInstance = adEventRecord;
		// Shared by newBuilder and the parser, so it is made immutable at class load.
		adEventRecord.makeImmutable();
	}
	
	public static volatile MessageLite.DefaultParser PARSER;
	
	public static final class Builder extends MessageLite.ProtoBuilderBase<AdEventRecord, Builder> implements MessageOrBuilder {
		
		public Builder() { super(AdEventRecord.defaultInstance); }
		
		/**
		 * Reads from the message under construction.
		 */
		public final long getTimestamp() { return ((AdEventRecord)this.instance).timestamp; }
	}
}
