// Stands in for the AppBrain SDK's mediation server client: POSTs a request message to the mediation server (ServerConfigs.mediationServer) and returns the answer's bytes.
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import network.RequestException;

public final class CacheManager {
    public static CacheManager instance;

    /** Throws IOException when the server cannot be reached, RequestException when it answers with an error. */
    public byte[] sendRequest(u7.l_2<?, ?> request, String action) throws IOException, RequestException {
        byte[] body = request.h();
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfigs.mediationServer + action).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new RequestException("Server answered " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    response.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return response.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
