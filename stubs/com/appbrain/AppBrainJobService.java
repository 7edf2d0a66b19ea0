// Stands in for the AppBrain SDK's job service: each job runs the SDK's periodic refresh, then finishes.
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core2.BackgroundTask;
import app.ui.BackgroundRefresher;

public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        BackgroundTask.executeRunnable(new Runnable() {
            @Override
            public void run() {
                new BackgroundRefresher().run();
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
