/*
 * Runnable that refreshes the shared SdkState with the application context, passing false.
 */
package app.ui;

import app.core2.AppContext;

public final class BackgroundRefresher implements Runnable {
    @Override
    public final void run() {
        SdkState.instance.refresh(AppContext.getContext(), false);
    }
}
