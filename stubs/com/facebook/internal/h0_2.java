// Stands in for Facebook SDK Validate (e = sdkInitialized).
package com.facebook.internal;

import m4.SdkConfig;

public final class h0_2 {
    public static void e() {
        if (SdkConfig.applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
    }
}
