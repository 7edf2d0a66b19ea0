/*
 * Exposes a SkuDetails through ProductDetails by reading the price, productId, title and
 * description entries of its details.b JSON with optString. For a missing key, optString yields an
 * empty string rather than null. getTitle is an extra getter beyond the interface.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

public final class SkuDetailsAdapter implements ProductDetails {
    public final SkuDetails details;

    @Override
    public final String getPrice() {
        String optString = this.details.b.optString("price");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "details.price");
        return optString;
    }

    @Override
    public final String getSku() {
        // The SKU comes from the productId entry, the same key LaunchPurchaseFlow sends as
        // productId in the buy call.
        String optString = this.details.b.optString("productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "details.sku");
        return optString;
    }

    public final String getTitle() {
        String optString = this.details.b.optString("title");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "details.title");
        return optString;
    }

    @Override
    public final String getDescription() {
        String optString = this.details.b.optString("description");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "details.description");
        return optString;
    }

    public SkuDetailsAdapter(SkuDetails details) {
        this.details = details;
    }
}
