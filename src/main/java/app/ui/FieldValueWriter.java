/*
 * Writes a DeviceInfo value into whichever of three protobuf builder types it receives and sets
 * presence bit 1 on that message. Any other builder type is rejected. The no-argument and list
 * constructors both defer to BaseRequestBuilder.
 */
package app.ui;

import java.util.ArrayList;
import r9.ConfigMessage;
import app.proto.DeviceInfo;
import app.proto.AdRequest;
import r9.ImpressionProto;

public final class FieldValueWriter extends BaseRequestBuilder {
    @Override
    public final void applyRequestFields(u7.l_2.a_2 protoBuilderBase, DeviceInfo fieldValue) {
        if (protoBuilderBase instanceof AdRequest.Builder) {
            AdRequest.Builder builder = (AdRequest.Builder) protoBuilderBase;
            // m() is called before the message is read from b, and the same order is used for
            // every builder type.
            builder.m();
            AdRequest requestMessage = (AdRequest) builder.b;
            AdRequest requestMessage2 = AdRequest.DEFAULT_INSTANCE;
            requestMessage.getClass();
            requestMessage.value = fieldValue;
            // Bit 1 marks the field as set, so the value is treated as present rather than as the
            // default.
            requestMessage.presenceBits |= 1;
            return;
        }
        if (protoBuilderBase instanceof ImpressionProto.Builder) {
            ImpressionProto.Builder builder2 = (ImpressionProto.Builder) protoBuilderBase;
            builder2.m();
            ImpressionProto responseMessage = (ImpressionProto) builder2.b;
            ImpressionProto responseMessage2 = ImpressionProto.DEFAULT_INSTANCE;
            responseMessage.getClass();
            responseMessage.value = fieldValue;
            responseMessage.bitField |= 1;
            return;
        }
        // Anything else, including null because instanceof is false for null, raises
        // IllegalArgumentException.
        if (!(protoBuilderBase instanceof ConfigMessage.Builder)) {
            throw new IllegalArgumentException("Unknown builder type.");
        }
        ConfigMessage.Builder builder3 = (ConfigMessage.Builder) protoBuilderBase;
        builder3.m();
        ConfigMessage configMessage = (ConfigMessage) builder3.b;
        ConfigMessage configMessage2 = ConfigMessage.DEFAULT_INSTANCE;
        configMessage.getClass();
        configMessage.value = fieldValue;
        configMessage.bitField |= 1;
    }

    public FieldValueWriter() {}

    /**
     * The list is handed straight to BaseRequestBuilder.
     */
    public FieldValueWriter(ArrayList list) {
        super(list);
    }
}
