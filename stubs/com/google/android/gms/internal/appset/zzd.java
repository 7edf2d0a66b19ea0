// Stands in for Play services appset service client: a local service that keeps one app-set id per app.
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

import h6.c_2;
import h6.e_2;

public final class zzd {
    private final SharedPreferences prefs;

    public zzd(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("appset", Context.MODE_PRIVATE);
    }

    public Object getService() {
        // Answers at once from a private preferences file, always app scope; the real service is a
        // Play services binder.
        return new zzg() {
            @Override
            public void zzc(c_2 params, zzf callback) {
                String id;
                synchronized (prefs) {
                    id = prefs.getString("id", null);
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                        prefs.edit().putString("id", id).commit();
                    }
                }
                callback.zzb(Status.RESULT_SUCCESS, new e_2(id, h6.b_2.SCOPE_APP));
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }
}
