/*
 * Dispatches on an int kind. Kind 0 starts a Play Billing connection for a BillingManager, and any
 * other kind shows a SadMonstersLevel dialog. For billing, the client's status field b is checked
 * first. A connected, connecting or closed client yields a fixed result. Otherwise the
 * purchase-update receiver is registered once and the Play Store billing service is bound. Every
 * path except a successful bind reports a result through SetupListener.a at the end of the case. A
 * successful bind returns early, leaving the listener to the connection object stored in
 * billingClient.h.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.List;

import app.game.screen.BaseBoardScreen;
import app.level.LevelState;
import app.map.GameScreen;
import com.zalnonex.match.MatchGame;
import game.levels.SadMonstersLevel;

public final class ConnectRunnable
  implements Runnable
{
    /**
     * Kind 0 expects a BillingManager and two Function0 callbacks. Other kinds expect a
     * GameScreen, a LevelState and a BaseBoardScreen.Listener.
     */
    public final int kind;
    public final Object target;
    public final Object successCallback;
    public final Object failureCallback;

    public ConnectRunnable(Object target, Object onSuccess, Object onFail, int kind) {
        this.kind = kind;
        this.target = target;
        this.successCallback = onSuccess;
        this.failureCallback = onFail;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BillingManager service = (BillingManager) this.target;
                kotlin.jvm.functions.Function0 onSuccess = (kotlin.jvm.functions.Function0) this.successCallback;
                kotlin.jvm.functions.Function0 onFail = (kotlin.jvm.functions.Function0) this.failureCallback;
                z1.b_2 billingClient = service.billingClient;
                // SetupListener holds both callbacks and receives the final billingResult for
                // every path except a successful bind.
                SetupListener listener = new SetupListener(service, onSuccess, onFail);
                z1.e_2 billingResult;
                // The checks run in order: F(), then status 1, then status 3. Each ends with a
                // fixed result and no new bind, so a repeated connect request does not bind a
                // second time.
                if (billingClient.F()) {
                    zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingResult = z1.t_2.h;
                } else if (billingClient.b == 1) {
                    zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
                    billingResult = z1.t_2.c;
                } else if (billingClient.b == 3) {
                    zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    billingResult = z1.t_2.i;
                } else {
                    // start connecting to the Play Store billing service
                    billingClient.b = 1;
                    z0.a_2 receiverState = billingClient.e;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    z1.v_2 broadcastRegistrar = (z1.v_2) receiverState.b;
                    Context context = (Context) receiverState.a;
                    // The flag broadcastRegistrar.b stops a second registerReceiver call when a
                    // failed attempt resets status to 0 and connect is tried again.
                    if (!broadcastRegistrar.b) {
                        context.registerReceiver((z1.v_2) broadcastRegistrar.c.b, intentFilter);
                        broadcastRegistrar.b = true;
                    }
                    zzb.zzn("BillingClient", "Starting in-app billing setup.");
                    // The connection object wraps the listener and must be stored in h before
                    // bindService, which is passed h.
                    billingClient.h = new z1.s_2(billingClient, listener);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // Only the first resolved service is used. It must have serviceInfo, the
                    // package com.android.vending and a non-null class name.
                    List<ResolveInfo> resolveInfos = billingClient.f.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                // An explicit copy of the intent pins the resolved component and
                                // carries the library version extra. Flag 1 is
                                // Context.BIND_AUTO_CREATE.
                                Intent serviceIntent2 = new Intent(serviceIntent);
                                serviceIntent2.setComponent(component);
                                serviceIntent2.putExtra("playBillingLibraryVersion", billingClient.c);
                                if (billingClient.f.bindService(serviceIntent2, billingClient.h, 1)) {
                                    zzb.zzn("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Every failure reaches this point: no match, null serviceInfo, wrong package,
                    // missing class name or a refused bind. Status returns to 0 so a later retry
                    // can start over.
                    billingClient.b = 0;
                    zzb.zzn("BillingClient", "Billing service unavailable on device.");
                    billingResult = z1.t_2.b;
                }
                listener.a(billingResult);
                return;
            default:
                // Builds a SadMonstersLevel from the screen's game, the LevelState and the result
                // listener, and shows it as a dialog.
                GameScreen screen = (GameScreen) this.target;
                LevelState state = (LevelState) this.successCallback;
                BaseBoardScreen.Listener resultListener = (BaseBoardScreen.Listener) this.failureCallback;
                MatchGame match = screen.game;
                SadMonstersLevel activity = new SadMonstersLevel(match, state, resultListener);
                match.showDialog(activity);
                return;
        }
    }
}
