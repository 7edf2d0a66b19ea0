/*
 * Builds a ServerRequest from a settings message. Subclasses add their own fields to a builder of
 * the settings through applyRequestFields, and the result is serialized into the request's data
 * field along with testMode. buildRequestWithDefaults supplies the device info, built from the ids
 * list by the Shuffler.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import app.proto.DeviceInfo;
import request.ServerRequest;

public abstract class BaseRequestBuilder {
  public final List<Long> ids;
  public final Shuffler options;

  public BaseRequestBuilder() {
    this(null);
  }

  public BaseRequestBuilder(ArrayList<Long> ids) {
    this.ids = ids;
    // buildRequestWithDefaults uses this enabled Shuffler to build client parameters from ids; ids
    // is null when the no-argument constructor is used.
    Shuffler shuffler = new Shuffler(true);
    shuffler.enabled = true;
    options = shuffler;
  }

  public abstract void applyRequestFields(u7.l_2.a_2 builder,
                                          DeviceInfo clientParameters);

  public final ServerRequest.Builder buildRequest(u7.l_2 settings, String testMode,
                                                  DeviceInfo clientParameters) {
    u7.l_2.a_2 builder = settings.w();
    applyRequestFields(builder, clientParameters);
    ServerRequest.Builder requestBuilder = ServerRequest.newBuilder();
    byte[] settingsBytes = builder.k().h();
    u7.e_2 data = u7.e_2.f(settingsBytes, 0, settingsBytes.length);
    requestBuilder.m();
    ServerRequest request = requestBuilder.b;
    // Each field write sets its presence bit in bits, 4 for data and 2 for testMode, next to the
    // value.
    request.bits |= 4;
    request.data = data;
    requestBuilder.m();
    request = requestBuilder.b;
    // Throws if testMode is null.
    testMode.getClass();
    request.bits |= 2;
    request.testMode = testMode;
    return requestBuilder;
  }

  public final ServerRequest.Builder buildRequestWithDefaults(u7.l_2 settings,
                                                              String testMode) {
    return buildRequest(settings, testMode, options.build(ids, false));
  }
}
