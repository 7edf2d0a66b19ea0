// Stands in for the AppBrain SDK downloader's per-URL callback: hands the bitmap to the loader's downloadCallback.
package cmn;

import android.graphics.Bitmap;

import app.core2.BitmapLoader;
import app.core2.Callback;

public final class UrlCallback implements Callback<Bitmap> {
    public final BitmapLoader loader;
    public final String url;

    public UrlCallback(BitmapLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void accept(Bitmap bitmap) {
        BitmapLoader.downloadCallback(loader, bitmap, url, true, true);
    }
}
