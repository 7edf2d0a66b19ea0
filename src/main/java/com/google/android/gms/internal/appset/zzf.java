/*
 * Binder callback interface that receives a Status and an e_2 result from a remote service.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import h6.e_2;

public interface zzf extends IInterface {
    void zzb(Status status, e_2 info);
}
