package effects;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL (player avatars) one at a time on a background thread and hands each
 * consumer the texture on the render thread, or null when the image could not be loaded.
 */
public final class EventBus {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(final String url, final y1.y_2 consumer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final BitmapFactory.Options size = load(url);
                c7.g_2.b.g(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(size == null ? null : new n3.j_2(size.outWidth, size.outHeight));
                    }
                });
            }
        });
    }

    /** Reads the image's size, or returns null when it cannot be fetched or decoded. */
    static BitmapFactory.Options load(String url) {
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                return options.outWidth > 0 ? options : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
