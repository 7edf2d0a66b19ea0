// Stands in for the AppBrain SDK's protobuf requester: POSTs a message to its server connection and returns the answer's bytes.
package app.rpc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.errors.ServerException;
import cmn.ServerConnection;

public final class ProtoRequester {
    public final ServerConnection connection;

    public ProtoRequester(ServerConnection connection) {
        this.connection = connection;
    }

    /** IOException when the server cannot be reached; ServerException when it answers with an error. */
    public byte[] send(u7.l_2<?, ?> message, String action) throws IOException, ServerException {
        HttpURLConnection http = (HttpURLConnection) new URL(connection.url(action)).openConnection();
        try {
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            http.setDoOutput(true);
            http.setRequestMethod("POST");
            OutputStream out = http.getOutputStream();
            try {
                out.write(message.h());
            } finally {
                out.close();
            }
            if (http.getResponseCode() != 200) {
                throw new ServerException("Server answered " + http.getResponseCode());
            }
            InputStream in = http.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return body.toByteArray();
        } finally {
            http.disconnect();
        }
    }
}
