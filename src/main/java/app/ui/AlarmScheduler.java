package app.ui;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.core2.AppContext;
import app.core2.Log2;
import app.core2.MarketLauncher;

/**
 * Class that handles setting up alarms.
 */
public final class AlarmScheduler {
	/**
	 * Set alarm or job to start the service within about <code>time</code> ms
	 * from now.
	 *
	 * @param time Time in milliseconds until when the service should next be
	 *          started
	 */
	public static void schedule(long time) {
		// JobScheduler is used from API 24 on. Older versions, or setting forcealm to 1, use
		// AlarmManager.
		boolean alm = Build.VERSION.SDK_INT < 24;
		if (!alm) {
			alm = AppSettings.getInt(0, "forcealm") == 1;
		}
		if (alm) {
			scheduleAlarm(time);
		} else {
			scheduleJob(time);
		}
	}

	/**
	 * Sets an alarm to start the service after about <code>time</code> ms.
	 *
	 * @param time Time in milliseconds until when the service should next be
	 *          started
	 */
	public static void scheduleAlarm(long time) {
		LogManager.LogEvent event = new LogManager.LogEvent(11, "alarm_sched");
		event.setMessage("interval: " + time);
		event.submit();
		Context context = AppContext.getContext();
		PendingIntent pendingIntent =
				PendingIntent.getService(context, 0,
						new Intent(context, AppBrainService.class),
						PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager =
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		// A negative time only cancels. ELAPSED_REALTIME does not wake the device, so the alarm
		// can fire later than due.
		if (time >= 0) {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME,
					SystemClock.elapsedRealtime() + time, pendingIntent);
		}
	}

	/**
	 * Start a job with the job service after about <code>time</code> ms.
	 *
	 * @param time Time in milliseconds until when the service should next be
	 *          started
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void scheduleJob(long time) {
		// Job scheduling using JobScheduler.
		LogManager.LogEvent event = new LogManager.LogEvent(11, "job_sched");
		event.setMessage("interval: " + time);
		event.submit();
		Context context = AppContext.getContext();
		JobScheduler jobScheduler =
				(JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

		// Cancel any existing job.
		for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
			// Cancels every job aimed at the job service, whatever its id.
			if (TextUtils.equals(jobInfo.getService().getClassName(),
					AppBrainJobService.class.getName())) {
				jobScheduler.cancel(jobInfo.getId());
			}
		}
		// A negative time only cancels.
		if (time < 0) {
			return;
		}
		// We first try to schedule it with receiving boot permission.
		boolean requestPersisted =
				MarketLauncher.packageManager().checkPermission(
						"android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName())
						== PackageManager.PERMISSION_GRANTED;

		// A persisted job needs RECEIVE_BOOT_COMPLETED, so it is only requested when granted. A
		// failure falls back to a non-persisted job.
		Exception error = tryScheduleJob(jobScheduler, time, requestPersisted);
		if (error == null) {
			return;
		}
		// Try again, but now without asking for boot permission.
		if (requestPersisted) {
			error = tryScheduleJob(jobScheduler, time, false);
			if (error == null) {
				return;
			}
		}
		// 604800000 ms is 7 days. Only a zero or over-long interval gets a clamped retry; other
		// failures go straight to the warning.
		if (time == 0 || time > 604800000L) {
			// Retry with the interval changed to 1 ms or to seven days.
			long newInterval = time == 0 ? 1 : 604800000L;
			error = tryScheduleJob(jobScheduler, newInterval, requestPersisted);
			if (error == null) {
				Log2.logWarnMessage("Scheduling job succeeded, but interval "
						+ "had to be changed to " + newInterval);
				return;
			}
			if (requestPersisted) {
				error = tryScheduleJob(jobScheduler, newInterval, false);
				if (error == null) {
					Log2.logWarnMessage("Scheduling job succeeded, but "
							+ "interval had to be changed to " + newInterval);
					return;
				}
			}
		}
		// error holds the exception of the last attempt.
		Log2.logWarn("scheduleJob", error);
	}

	/**
	 * Tries to schedule a job to execute the onStartJob() method of
	 * {@link AppBrainJobService} after about <code>delay</code> ms.
	 *
	 * @param requestPersisted If true, requires
	 *          android.permission.RECEIVE_BOOT_COMPLETED
	 * @param delay Time in milliseconds until when the job should be scheduled
	 * @return null if the scheduling succeeded, Exception if it failed
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static Exception tryScheduleJob(JobScheduler jobScheduler,
			long delay, boolean requestPersisted) {
		Context context = AppContext.getContext();
		try {
			Integer configuredId = ThemeConfig.get().jobId;
			// A configured id is used unless it is null or 0. Scheduling with an existing id
			// replaces that job.
			int jobid = configuredId != null
					&& configuredId.intValue() != 0 ? configuredId.intValue() : 1205629301;
			JobInfo.Builder builder = new JobInfo.Builder(jobid,
					new ComponentName(context, AppBrainJobService.class));
			builder.setPersisted(requestPersisted);
			builder.setMinimumLatency(delay);
			// The deadline is 10% past the latency plus one second: a delay of 10000 gives 12000
			// ms, and 0 gives 1000.
			builder.setOverrideDeadline((long) (delay * 1.1 + 1000));
			int resultCode = jobScheduler.schedule(builder.build());
			// A non-success code becomes an exception, so callers see one failure path.
			if (resultCode != JobScheduler.RESULT_SUCCESS) {
				throw new IllegalStateException("JobScheduler failed: "
						+ resultCode);
			}
			return null;
		} catch (Exception e) {
			LogManager.LogEvent event = new LogManager.LogEvent(12, "schedule");
			event.setMessage(e.getMessage());
			event.submit();
			return e;
		}
	}
}
