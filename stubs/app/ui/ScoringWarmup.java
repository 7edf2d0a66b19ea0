// Stands in for the AppBrain SDK's offerwall warm-up: fetches the offerwall page once in the background so it is cached (the page comes from the SDK's offerwall server; a failure is ignored).
package app.ui;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core2.BackgroundTask;

public final class ScoringWarmup {
    public final String encodedRequest;

    public ScoringWarmup(String encodedRequest) {
        this.encodedRequest = encodedRequest;
    }

    public void warmUp() {
        BackgroundTask.executeRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            ServerConfigs.offerWallServer + "?" + encodedRequest).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) > 0) {
                        // the body only fills the cache
                    }
                    in.close();
                    connection.disconnect();
                } catch (Exception e) {
                    // no offerwall server: nothing is cached
                }
            }
        });
    }
}
