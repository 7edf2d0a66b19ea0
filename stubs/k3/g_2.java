// Stand-in for libGDX AndroidFileHandle: type 2 (internal) reads the APK assets through the Android AssetManager.
package k3;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class g_2 extends m3.a_2 {
    public final AssetManager assets;

    public g_2(AssetManager assets, String fileName, int type) {
        this(assets, new File(fileName.replace('\\', '/')), type);
    }

    g_2(AssetManager assets, File file, int type) {
        super(file, type);
        this.assets = assets;
    }

    @Override
    public m3.a_2 a(String name) {
        return new g_2(assets, file.getPath().length() == 0 ? new File(name) : new File(file, name), type);
    }

    @Override
    public m3.a_2 g() {
        File parent = file.getParentFile();
        return new g_2(assets, parent == null ? new File("") : parent, type);
    }

    @Override
    public boolean b() {
        if (type != 2) {
            return super.b();
        }
        try {
            assets.open(h()).close();
            return true;
        } catch (IOException e) {
            // Asset folders report false here; libGDX's AndroidFileHandle also treats an internal
            // path as existing when AssetManager.list returns entries for it.
            return false;
        }
    }

    @Override
    public InputStream j() {
        if (type != 2) {
            return super.j();
        }
        try {
            return assets.open(h());
        } catch (IOException e) {
            throw new i4.i("Error reading file: " + h() + " (Internal)", e);
        }
    }
}
