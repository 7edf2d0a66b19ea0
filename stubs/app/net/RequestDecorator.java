// Stands in for the AppBrain SDK's request decorator; with the default DecoratorConfig it adds nothing, so the envelope goes out as built.
package app.net;

import request.ServerRequest;

public final class RequestDecorator {
    public final DecoratorConfig config;

    public RequestDecorator(DecoratorConfig config) {
        this.config = config;
    }

    public void decorate(ServerRequest.Builder request) {
    }
}
