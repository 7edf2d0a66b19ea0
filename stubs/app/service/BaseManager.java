// Stands in for the AppBrain SDK's protobuf server client: wraps a message in its request envelope and POSTs it to one of the SDK's servers.
package app.service;

import java.io.IOException;

import app.errors.ServerException;
import app.rpc.ProtoRequester;
import cmn.ServerConfig;
import cmn.ServerConnection;
import request.ServerRequest;

public abstract class BaseManager {
    public final ServerConfig server;

    public BaseManager(ServerConfig server) {
        this.server = server;
    }

    /** The envelope for a message sent with the given action. */
    public abstract ServerRequest.Builder createRequest(u7.l_2 message, String action);

    /**
     * Sends the message to the server's action and returns the answer's bytes. IOException when the
     * server cannot be reached; ServerException when it answers with an error.
     */
    public final byte[] exec(u7.l_2 message, String action) throws IOException, ServerException {
        ServerRequest request = createRequest(message, action).k();
        return new ProtoRequester(new ServerConnection(new ServerConnection.Config(server.toString())))
                .send(request, action);
    }
}
