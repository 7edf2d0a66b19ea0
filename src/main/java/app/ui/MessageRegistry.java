package app.ui;

import app.messaging.Registry;
import app.messaging.request.RequestBuilder;

public final class MessageRegistry extends Registry {
  /**
   * All requests go through Servers.appServer.
   */
  public MessageRegistry() {
    super(Servers.appServer);
  }

  public static MessageRegistry instance;

  public final ExtensionUpdater updater = new ExtensionUpdater();

  /**
   * Delegates to ExtensionUpdater so outgoing requests carry extension info.
   */
  @Override
  public final RequestBuilder.Built buildRequest(u7.l_2 message, String deviceId) {
    return updater.buildRequestWithDefaults(message, deviceId);
  }
}
