package app.base;

import android.app.Application;

import app.core2.AppContext;

/**
 * Application base of the game. It publishes the application context and the display density
 * before the subclass builds the game config, so the SDK and config code that reads
 * {@link AppContext} works from the start.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.appContext = getApplicationContext();
        AppContext.density = getResources().getDisplayMetrics().density;
    }
}
