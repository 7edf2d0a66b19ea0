// Stands in for the AppBrain SDK's host activity: shows the SDK screen its extras name (BaseScreen.ScreenHolder), full screen.
package com.appbrain;

import android.app.Activity;
import android.os.Bundle;

import app.ui.BaseScreen;

public class AppBrainActivity extends Activity implements BaseScreen.ScreenHost {
    public final BaseScreen.ScreenHolder state = new BaseScreen.ScreenHolder();

    /** Opens this activity over the caller with the given extras (the SDK's screen to show). */
    public static void start(Activity activity, android.os.Bundle extras) {
        android.content.Intent intent = new android.content.Intent(activity, AppBrainActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(state.create(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        state.resume();
    }

    @Override
    protected void onPause() {
        state.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        state.destroy();
        super.onDestroy();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public boolean isClosed() {
        return isFinishing() || isDestroyed();
    }
}
