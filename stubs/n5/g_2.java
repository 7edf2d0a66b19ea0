// Stands in for Google Mobile Ads' AdSize (size in dp; a(Context) = getHeightInPixels; i = BANNER).
package n5;

import android.content.Context;

public final class g_2 {
    public static final g_2 i = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
