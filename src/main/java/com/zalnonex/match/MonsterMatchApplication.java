/*
 * Application entry point that runs AppInitializer with an UpgradeGameConfig. That GameConfig also
 * supplies the fixed settings for the upgrade notification built by OnUpgradeBroadcastReceiver. A
 * fixed, read-only set of tutorial string ids is exposed as well.
 */
package com.zalnonex.match;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.GameConfig;

import app.base.BaseApplication;

public class MonsterMatchApplication extends BaseApplication {

    /**
     * Unmodifiable, so any attempt to add or remove ids throws UnsupportedOperationException.
     */
    public static final Set<Integer> tutorialIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    R.string.tutorial_double_blockers_1,
                    R.string.tutorial_double_blockers_2,
                    R.string.tutorial_double_slimes_1,
                    R.string.tutorial_double_slimes_2)));

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this, new UpgradeGameConfig(this));
    }

    public static final class UpgradeGameConfig extends GameConfig implements AppInitializer.ReceiverProvider {

        public UpgradeGameConfig(Context context) {
            super(context);
        }

        @Override
        public final OnUpgradeBroadcastReceiver.UpgradeConfig getReceiverConfig() {
            // Each call returns a new config with fixed values: updateId 10 yields the tag
            // update_10, and messageValue 20 is formatted into the message text.
            OnUpgradeBroadcastReceiver.UpgradeConfig config = new OnUpgradeBroadcastReceiver.UpgradeConfig();
            config.updateId = 10;
            config.messageValue = 20;
            config.versionCode = 235;
            return config;
        }
    }
}
