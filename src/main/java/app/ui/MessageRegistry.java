/*
 * Manager bound to the app server configuration that builds the server request for each message
 * and device id through buildRequestWithDefaults on its own ExtensionUpdater.
 */
package app.ui;

import app.service.BaseManager;
import request.ServerRequest;

public final class MessageRegistry extends BaseManager {
  public MessageRegistry() {
    super(ServerConfigs.appServer);
  }

  public static MessageRegistry instance;

  public final ExtensionUpdater updater = new ExtensionUpdater();

  @Override
  public final ServerRequest.Builder createRequest(u7.l_2 message, String deviceId) {
    return updater.buildRequestWithDefaults(message, deviceId);
  }
}
