/*
 * Adapts a Play Billing Purchase to the PurchaseInfo type and rejects a null purchase at
 * construction.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseWrapper implements PurchaseInfo {
    public final Purchase purchase;

    public PurchaseWrapper(Purchase purchase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchase = purchase;
    }
}
