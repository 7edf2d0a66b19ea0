/*
 * Writes the supplied device info into a request builder when the builder is an extension request
 * or an extension config. In both cases the message is read from the builder's b field after
 * calling m(), and the lowest bit of bitField0 is set along with the field. Builders of any other
 * type are left unchanged.
 */
package app.ui;

import app.proto.ext.ExtensionConfig;
import app.proto.DeviceInfo;
import app.proto.ext.ExtensionRequest;

public final class ExtensionUpdater extends BaseRequestBuilder {
  public ExtensionUpdater() {
    super(null);
  }

  @Override
  public final void applyRequestFields(
      u7.l_2.a_2 builder, DeviceInfo extensionInfo) {
    if (builder instanceof ExtensionRequest.Builder) {
      ExtensionRequest.Builder eb = (ExtensionRequest.Builder) builder;
      // m() is called before b is read, and the device info is written into the message it
      // returns.
      eb.m();
      ExtensionRequest request = (ExtensionRequest) eb.b;
      request.extensionInfo = extensionInfo;
      request.bitField0 |= 1;
    } else if (builder instanceof ExtensionConfig.Builder) {
      ExtensionConfig.Builder eb = (ExtensionConfig.Builder) builder;
      eb.m();
      ExtensionConfig config = (ExtensionConfig) eb.b;
      config.extensionInfo = extensionInfo;
      config.bitField0 |= 1;
    }
  }
}
