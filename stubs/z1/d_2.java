// Stands in for Play Billing's BillingFlowParams.
package z1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * What one purchase flow is launched for.
 */
public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List<a_2> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /**
     * One product of a product-details flow.
     */
    public static final class a_2 {
    }

    /**
     * The subscription update: old purchase token and proration mode.
     */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
