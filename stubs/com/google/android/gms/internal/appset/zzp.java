// Stands in for Play services appset client: runs the remote call (zzm) against the service client.
package com.google.android.gms.internal.appset;

import android.content.Context;

import h6.b_2;

import q7.Task;
import q7.g_2;

public final class zzp {
    private final zzd client;

    public zzp(Context context) {
        client = new zzd(context);
    }

    public Task<b_2> getAppSetIdInfo() {
        g_2<b_2> completer = new g_2<b_2>();
        try {
            new zzm(this).accept(client, completer);
        } catch (RuntimeException e) {
            completer.a(e);
        }
        return completer.getTask();
    }
}
