// Stands in for the AppBrain SDK image downloader: fetches the URL off the main thread, decodes it and answers on the main thread.
package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import app.core2.BackgroundTask;
import app.core2.Callback;

public final class ImageDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A failed or undecodable download answers null. */
    public void download(final String url, final Callback<Bitmap> callback) {
        BackgroundTask.executeRunnable(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpClient.Response response = HttpClient.get(null, url, true);
                    if (response.status == 200) {
                        bitmap = BitmapFactory.decodeByteArray(response.body, 0, response.body.length);
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(result);
                    }
                });
            }
        });
    }
}
