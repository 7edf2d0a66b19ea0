package app.ui;

import java.util.ArrayList;
import r9.ConfigMessage;
import app.proto.DeviceInfo;
import r9.RequestMessage;
import r9.ResponseMessage;

/**
 * Writes a FieldValue into field bit 0 of three builder types; any other builder type gets
 * IllegalArgumentException.
 */
public final class FieldValueWriter extends BaseRequestBuilder {
    @Override
    public final void applyRequestFields(u7.l_2.a_2 protoBuilderBase, DeviceInfo fieldValue) {
        if (protoBuilderBase instanceof RequestMessage.Builder) {
            RequestMessage.Builder builder = (RequestMessage.Builder) protoBuilderBase;
            // The message is read only after this call, so the write lands on whatever instance it
            // leaves in builder.message.
            builder.m();
            RequestMessage requestMessage = (RequestMessage) builder.b;
            RequestMessage requestMessage2 = RequestMessage.DEFAULT_INSTANCE;
            // Throws NullPointerException if the builder holds no message.
            requestMessage.getClass();
            requestMessage.value = fieldValue;
            // Marks the value as present; other bits in bitField are kept.
            requestMessage.bitField |= 1;
            return;
        }
        if (protoBuilderBase instanceof ResponseMessage.Builder) {
            ResponseMessage.Builder builder2 = (ResponseMessage.Builder) protoBuilderBase;
            builder2.m();
            ResponseMessage responseMessage = (ResponseMessage) builder2.b;
            ResponseMessage responseMessage2 = ResponseMessage.DEFAULT_INSTANCE;
            responseMessage.getClass();
            responseMessage.value = fieldValue;
            responseMessage.bitField |= 1;
            return;
        }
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

    public FieldValueWriter(ArrayList list) {
        super(list);
    }
}
