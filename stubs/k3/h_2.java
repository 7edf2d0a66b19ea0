// Stand-in for libGDX AndroidFiles (c = the Android AssetManager).
package k3;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

public class h_2 {
    public final AssetManager c;

    public h_2(AssetManager assets, ContextWrapper context) {
        this.c = assets;
    }

    /** internal(path) */
    public g_2 internal(String path) {
        return new g_2(c, path, 2);
    }
}
