// Stands in for Play Billing's purchases-updated BroadcastReceiver (b = registered, c = its holder).
package z1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;

import org.json.JSONException;

import app.billing.PurchaseUpdateListener;

/**
 * Hears the store's purchase updates and hands them to the client's listener. Purchases in an OK
 * update count as owned until consumed.
 */
public final class v_2 extends BroadcastReceiver {
    public boolean b;
    public z0.a_2<Context, v_2> c;
    private final b_2 client;
    final PurchaseUpdateListener listener;

    v_2(b_2 client, PurchaseUpdateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        e_2 result = new e_2();
        result.a = zzb.zzb(extras, "BillingBroadcastManager");
        result.b = zzb.zzk(extras, "BillingBroadcastManager");
        ArrayList<Purchase> purchases = readPurchases(extras);
        // Unlike Play Billing, where ownership lives on the store's servers, this stub records
        // each purchase from an OK update in the client's owned list, so that later buy, query and
        // consume requests see it.
        if (result.a == 0 && purchases != null) {
            synchronized (client.owned) {
                client.owned.addAll(purchases);
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }

    /** Stops hearing updates, if registered. */
    public void destroy() {
        if (b) {
            c.a.unregisterReceiver(this);
            b = false;
        }
    }

    private static ArrayList<Purchase> readPurchases(Bundle extras) {
        if (extras == null) {
            return null;
        }
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null) {
            return null;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (int idx = 0; idx < data.size() && idx < signatures.size(); idx++) {
            try {
                purchases.add(new Purchase(data.get(idx), signatures.get(idx)));
            } catch (JSONException ex) {
                zzb.zzp("BillingBroadcastManager", "Got an exception trying to decode the purchase!", ex);
                return null;
            }
        }
        return purchases;
    }
}
