/*
 * Tracks where a view sits in its window and reports that position to the games service. Attach
 * and global-layout callbacks refresh the shared GameContext with the display id, window token and
 * bounds. sendViewState pushes the state bundle together with the token through connectWithBinder.
 * When no token is known yet, it sets pendingSync so that the next bounds update retries.
 * Detaching asks the service to disconnect and unregisters this listener.
 */
package games.internal;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ViewAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public boolean pendingSync = false;
    public final GamesClient client;
    public WeakReference<View> viewRef;
    public final GameContext viewState;

    public ViewAttachListener(GamesClient gamesClient, int gravity) {
        this.client = gamesClient;
        this.viewState = new GameContext(gravity);
    }

    // Without a window token the state is sent later, once the view is laid out
    public final void sendViewState() {
        boolean pending = false;
        IBinder token = this.viewState.token;
        if (token != null) {
            Bundle viewBundle = this.viewState.getViewBundle();
            GamesClient gamesClient = this.client;
            // When the client is not connected, nothing is sent but pendingSync is still cleared,
            // so a later layout will not retry.
            if (gamesClient.isConnected()) {
                try {
                    GamesService gamesService = (GamesService) gamesClient.getService();
                    gamesService.connectWithBinder(viewBundle, token);
                } catch (RemoteException e) {
                    GamesClient.handleRemoteException();
                }
            }
        } else {
            pending = true;
        }
        this.pendingSync = pending;
    }

    @TargetApi(17)
    public final void updateViewBounds(View view) {
        Display display = view.getDisplay();
        // getDisplay returns null when the view is not attached, and -1 then stands for no
        // display.
        int displayId = display != null ? display.getDisplayId() : -1;
        IBinder windowToken = view.getWindowToken();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        GameContext gameContext = this.viewState;
        gameContext.displayId = displayId;
        gameContext.token = windowToken;
        int x = location[0];
        int y = location[1];
        gameContext.left = x;
        gameContext.top = y;
        // Bounds are in window coordinates: a 100x50 view at (10, 20) gives left 10, top 20, right
        // 110, bottom 70.
        gameContext.right = x + width;
        gameContext.bottom = y + height;
        // Sending only while pendingSync is set keeps every layout pass from repeating the call
        // once the state has gone out.
        if (this.pendingSync) {
            sendViewState();
        }
    }

    public final Bundle getViewBundle() {
        return this.viewState.getViewBundle();
    }

    @Override
    public final void onGlobalLayout() {
        // viewRef is weak and may be unset or cleared, so both steps check for null before
        // updating.
        if (this.viewRef != null) {
            View view = (View) this.viewRef.get();
            if (view != null) {
                updateViewBounds(view);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        updateViewBounds(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        GamesClient gamesClient = this.client;
        if (gamesClient.isConnected()) {
            try {
                GamesService gamesService = (GamesService) gamesClient.getService();
                gamesService.disconnectFromService();
            } catch (RemoteException e) {
                GamesClient.handleRemoteException();
            }
        }
        // Removing itself after the disconnect means a later re-attach of the same view no longer
        // reaches this listener.
        view.removeOnAttachStateChangeListener(this);
    }
}
