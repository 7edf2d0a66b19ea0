package app.ui;

import java.util.ArrayList;
import java.util.List;

import model.ClientParams;
import proto.Bytes;
import proto.LiteMessage;
import request.ServerRequest;

public abstract class BaseRequestBuilder {
  public final List<Long> ids;
  public final Shuffler options;

  public BaseRequestBuilder() {
    this(null);
  }

  /**
   * ids is null when built through the no-arg constructor and is passed to createParams as it is.
   */
  public BaseRequestBuilder(ArrayList<Long> ids) {
    this.ids = ids;
    Shuffler shuffler = new Shuffler(true);
    shuffler.enabled = true;
    options = shuffler;
  }

  public abstract void applyRequestFields(LiteMessage.Builder builder,
                                          ClientParams clientParameters);

  /**
   * Copies the settings, lets the subclass fill its fields, then serializes the result into the
   * request data and sets testMode. testMode must not be null.
   */
  public final ServerRequest.Builder buildRequest(LiteMessage settings, String testMode,
                                                  ClientParams clientParameters) {
    LiteMessage.Builder builder = settings.toBuilder();
    applyRequestFields(builder, clientParameters);
    ServerRequest.Builder requestBuilder = ServerRequest.newBuilder();
    byte[] settingsBytes = builder.build().toByteArray();
    Bytes data = new Bytes.Literal(Bytes.copier.copy(settingsBytes, 0, settingsBytes.length));
    // copyOnWrite comes before each direct write to the instance.
    requestBuilder.copyOnWrite();
    ServerRequest request = requestBuilder.instance;
    // Each field write is paired with its presence bit: 4 for data, 2 for testMode.
    request.bits |= 4;
    request.data = data;
    requestBuilder.copyOnWrite();
    request = requestBuilder.instance;
    // Throws if testMode is null.
    testMode.getClass();
    request.bits |= 2;
    request.testMode = testMode;
    return requestBuilder;
  }

  public final ServerRequest.Builder buildRequestWithDefaults(LiteMessage settings,
                                                              String testMode) {
    return buildRequest(settings, testMode, options.createParams(ids, false));
  }
}
