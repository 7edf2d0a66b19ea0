/*
 * Static wrappers over two platform calls. One sets system window insets on a
 * WindowInsets.Builder; the other binds a service with flags and an Executor that receives the
 * connection callbacks.
 */
package app.compat2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

@SuppressWarnings("deprecation")
public final class CompatHelper {

	
	public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets inset) { builder.setSystemWindowInsets(inset); }
	
	/**
	 * Flags come first here but are passed second to Context.bindService, after the intent.
	 */
	public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection serviceconnection, Executor executor) {
		return context.bindService(intent, flags, executor, serviceconnection);
	}
}
