/*
 * Holds a platform name, a mode and listener fields. All of them are volatile, so a write on one
 * thread is visible to readers on other threads.
 */
package app.config;

import java.util.List;

import app.ui.LayoutFactory;

public final class PlatformInfo {


    public volatile String platform;


    public volatile int mode;


    public volatile InterstitialListener listener;
    public volatile AdId handler;

    public PlatformInfo() {
        this.mode = 1;
        List list = LayoutFactory.layouts;
        boolean isUnityEngineAvailable;
        try {
            // If a known engine player class can be loaded, the constructor records a fixed
            // platform name. Any Throwable, not only ClassNotFoundException, counts as the class
            // being absent.
            Class.forName("com.unity3d.player.UnityPlayer");
            isUnityEngineAvailable = true;
        } catch (Throwable unused) {
            isUnityEngineAvailable = false;
        }
        if (isUnityEngineAvailable) {
            this.platform = "unity";
        }
    }

    public final void setPlatform(String str) {
        List list = LayoutFactory.layouts;
        // Names longer than 20 characters are cut to 20; null and shorter names are stored as
        // given.
        this.platform = (str == null || str.length() <= 20) ? str : str.substring(0, 20);
    }
}
