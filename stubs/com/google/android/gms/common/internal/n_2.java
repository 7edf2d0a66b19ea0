// Stands in for a Play services internal marker interface (type only).
package com.google.android.gms.common.internal;

public interface n_2 {
}
