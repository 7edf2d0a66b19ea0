/*
 * Callback that makes a loaded ad image clickable: when the loader delivers the bitmap, the
 * request's click listener is attached to the image view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.core2.Callback;

public final class ImageLoadCallback implements Callback {
    public final ImageView view;
    public final AdLayouts.AdRequest adSlot;

    public ImageLoadCallback(ImageView view, AdLayouts.AdRequest adSlot) {
        this.view = view;
        this.adSlot = adSlot;
    }

    @Override
    public final void accept(Object arg) {
        Bitmap bmp = (Bitmap) arg;
        View.OnClickListener listener = adSlot.data.clickListener;
        // Runs only on delivery, so the image view has no click listener before the load reports.
        this.view.setOnClickListener(listener);
    }
}
