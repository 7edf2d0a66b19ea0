// Stands in for Facebook SDK FetchedAppSettings (m = restrictive data filter params, a JSON string).
package com.facebook.internal;

public final class p_2 {
    public final String m;

    public p_2(String restrictiveDataSetting) {
        this.m = restrictiveDataSetting;
    }
}
