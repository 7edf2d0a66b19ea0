// Stands in for the AppBrain SDK's background service: each start runs the SDK's periodic refresh, then stops.
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core2.BackgroundTask;
import app.ui.BackgroundRefresher;

public class AppBrainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        BackgroundTask.executeRunnable(new Runnable() {
            @Override
            public void run() {
                new BackgroundRefresher().run();
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
