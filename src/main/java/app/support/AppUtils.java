/*
 * Static helpers plus a Callbacks.Callback whose onResult releases the object it receives. The
 * coroutine helpers resume a continuation with a result taken from an Evaluator, send an exception
 * to the context's handler or to the default reporter, and run a block without dispatch, turning
 * its result or failure into completion state. The color constants and gammaExpandChannel share a
 * 0 to 100 scale: sRGB white expands to 100 per channel, and srgbToXyzMatrix maps it onto
 * whitePointD65. Other helpers upload a GL texture, check a permission together with its app op,
 * hash a file with MD5 and pick a set type by size.
 */
package app.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.opengl.GLES20;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import app.config.AppHost;

import app.core.ErrorReporter;

import app.ui.AppSettings;
import app.ui.SdkState;

import kotlin.Unit;

import collection.CompactSet;

import com.google.android.gms.internal.ads.u;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import coroutines.CompletedState;
import coroutines.Contexts;
import coroutines.CoroutineExceptions;
import coroutines.Evaluator;
import coroutines.ExceptionHandler;
import coroutines.ScopedContext;

import fallback.FallbackAppHost;

import functions.Body;

import games.internal.CallbackHelper;
import games.internal.Callbacks;

import gl.GlFunctions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import lifecycle.Releasable;
import lifecycle.ResultSink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import texture.TextureData;

import typechecks.Intrinsics;

public class AppUtils implements Callbacks.Callback, com.google.android.gms.common.internal.n_2 {
	
	public AppUtils() { }
	
	/**
	 * The class has no instance fields, so the two instances differ only by identity.
	 */
	public static final AppUtils instance = new AppUtils();
	
	public static final AppUtils secondaryInstance = new AppUtils();
	
	
	/**
	 * Pass dispatched as true only for a DispatchedContinuation; any other continuation makes the
	 * cast throw ClassCastException.
	 */
	public static final void dispatchResumeWithResult(Evaluator evaluator, Continuation continuation, boolean dispatched) {
		Object state = evaluator.takeState();
		Throwable exception = evaluator.exceptionOf(state);
		// An exception found in the state becomes a failure result, so the continuation sees it
		// thrown rather than receiving it as a value.
		Object resultValue = exception != null ? CallbackHelper.createFailure(exception) : evaluator.successOf(state);
		if (dispatched) {
			DispatchedContinuation wrapper = (DispatchedContinuation) continuation;
			Continuation delegate = wrapper.continuation;
			CoroutineContext context = delegate.getContext();
			// The thread context is switched before resuming and restored in finally; when a scope
			// was started and is still active, restoring is left to that scope.
			Object oldValue = ThreadContextKt.updateThreadContext(context, wrapper.countOrElement);
			ScopedContext scope = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? Contexts.startScope(delegate, context, oldValue) : null;
			try {
				wrapper.continuation.resumeWith(resultValue);
				Unit unit = Unit.INSTANCE;
			} finally {
				if (scope == null || scope.isInactive())
					ThreadContextKt.restoreThreadContext(context, oldValue);
			}
		} else {
			continuation.resumeWith(resultValue);
		}
	}
	
	public static final float[] whitePointD65 = { 95.047F, 100.0F, 108.883F };

	public static final float[][] lmsFromXyzMatrix = {
		{  0.401288F,   0.650173F,  -0.051461F },
		{ -0.250268F,   1.204414F,   0.045854F },
		{  -0.002079F,   0.048952F,   0.953127F }
	};
	
	public static final float[][] lmsToXyzMatrix = {
		{  1.8620678F,   -1.0112547F,    0.14918678F },
		{ 0.38752654F, 0.62144744F,    -0.00897398F },
		{   -0.0158415F,   -0.03412294F,   1.0499644F }
	};
	
	public static float gammaExpandChannel(int chanInt) {
		float v = ((float)chanInt) / 255.0F;// normalize channel to [0,1]
		// Linear segment below 0.04045, power curve above it, then scaled by 100. For example, 255
		// gives v = 1 and returns 100; 10 gives v ≈ 0.0392, which is below the threshold, so
		// 0.0392 / 12.92 × 100 ≈ 0.30.
		return (float)(v <= 0.04045F ? v / 12.92F : Math.pow((v + 0.055F) / 1.055F, 2.4000000953674316D)) * 100.0F;
	}
	
	
	public static void uploadTextureWithMipmaps(TextureData tex, int _dstX, int _dstY) {
		// Each getClass() on the static g throws NullPointerException if it is null, which stops
		// the method before any GL call.
		c7.g_2.g.getClass();
		GlFunctions glFunctions = c7.g_2.g;
		glFunctions.getClass();
		// Uploads level 0 with pixmap.b as width and pixmap.c as height. glGenerateMipmap then
		// derives the smaller levels from level 0, so it must come after the upload, and a texture
		// must be bound to GL_TEXTURE_2D on the current context.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, tex.getInternalFormat(), tex.pixmap.b, tex.pixmap.c, 0, tex.getFormat(), tex.getType(), tex.getBuffer());
		c7.g_2.g.getClass();
		GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
	}
	
	/**
	 * The middle row sums to 1, so white at 100 per channel gives Y = 100. The other rows sum to
	 * 0.95047 and 1.08883, giving X = 95.047 and Z = 108.883, which matches whitePointD65.
	 */
	public static final float[][] srgbToXyzMatrix = {
		{   0.41233894F,   0.35762063F,   0.18051042F },
		{          0.2126F,         0.7152F,         0.0722F },
		{   0.01932141F,   0.11916382F,   0.9503448F }
	};
	
	
	public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
	
	static {
		new Symbol("EMPTY");
	}
	
	public static final Symbol offerSuccess = new Symbol("OFFER_SUCCESS");
	
	public static final Symbol offerFailed = new Symbol("OFFER_FAILED");
	
	public static final Symbol pollFailed = new Symbol("POLL_FAILED");
	
	public static int checkPermissionWithAppOps(Context ctx, String permission) {
		int pid = Process.myPid(), uid = Process.myUid();
		String pkg = ctx.getPackageName();
		// Returns -1 when the runtime permission itself is denied for this process.
		if (ctx.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED)
			return -1;
		// When the permission has no app op, or the SDK is below M, the granted permission alone
		// decides and 0 is returned.
		String op = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManager.permissionToOp(permission) : null;
		if (op == null)
			return 0;
		// If the context gives no package name, the first package for this uid is used, or -1 is
		// returned when there is none.
		if (pkg == null) {
			String packages[] = ctx.getPackageManager().getPackagesForUid(uid);
			if (packages == null || packages.length <= 0)
				return -1;
			pkg = packages[0];
		}
		
		int mode;
		// uid came from Process.myUid(), so this test turns on the package name alone.
		if (Process.myUid() == uid && Objects.equals(ctx.getPackageName(), pkg)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				AppOpsManager appOps = (AppOpsManager) u.e(ctx);
				// On Q and later, the op is checked first for the calling uid and, only if that is
				// allowed, again for this uid with getOpPackageName; a null manager counts as
				// ignored.
				mode = appOps == null ? AppOpsManager.MODE_IGNORED : appOps.checkOpNoThrow(op, Binder.getCallingUid(), pkg);
				if (mode == AppOpsManager.MODE_ALLOWED) {
					String attributionTag = ctx.getOpPackageName();
					mode = appOps == null ? AppOpsManager.MODE_IGNORED : appOps.checkOpNoThrow(op, uid, attributionTag);
				}
			} else {
				// Below Q, the op is noted as a proxy op for pkg.
				mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ((AppOpsManager) u.e(ctx)).noteProxyOpNoThrow(op, pkg) : AppOpsManager.MODE_IGNORED;
			}
		} else {
			mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ((AppOpsManager) u.e(ctx)).noteProxyOpNoThrow(op, pkg) : AppOpsManager.MODE_IGNORED;
		}
		// -2: permission granted, but its app op is not allowed
		return mode == AppOpsManager.MODE_ALLOWED ? 0 : -2;
	}
	
	
	public static final Symbol onCloseHandlerInvoked = new Symbol("ON_CLOSE_HANDLER_INVOKED");
	
	/**
	 * Casts the first argument to Releasable and releases it; api and status are ignored.
	 */
	@Override
	public void onResult(Object releasable, ResultSink api, ArrayList status) { ((Releasable) releasable).release(); }
	

	public static final String fileMd5Hex(String path) throws IOException, NoSuchAlgorithmException {
		File file = new File(path);
		// Try-with-resources closes the stream on every path; the file is opened before the digest
		// is created, so a missing file throws IOException first.
		try (InputStream fis = new BufferedInputStream(new FileInputStream(file), 1024)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			
			byte[] buffer = new byte[1024];
			int numRead = 0;
			// read returns -1 at end of file; a zero-byte read updates nothing and the loop
			// continues.
			while (numRead != -1) {
				numRead = fis.read(buffer);
				if (numRead > 0)
					digest.update(buffer, 0, numRead);
			}
			byte[] hash = digest.digest();
			// Signum 1 makes BigInteger treat the digest as unsigned, and toString(16) drops
			// leading zeros, so a digest whose first byte is 0x0f yields 31 hex digits instead of
			// 32.
			return new BigInteger(1, hash).toString(16);
		}
	}
	
	public static AppHost getDispatcher() {
		// When enabled, this returns the shared settingsCallback; otherwise each call creates a
		// new FallbackAppHost.
		return SdkState.instance.isEnabled() ? AppSettings.SettingsHolder.instance.settingsCallback : new FallbackAppHost();
	}
	
	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		try {
			ExceptionHandler handler;
			// If the context holds a handler under ExceptionHandler.Key, that handler receives the
			// exception and nothing else is reported.
			if ((handler = (ExceptionHandler) context.get(ExceptionHandler.Key.instance)) != null) {
				handler.handleException(context, exception);
				return;
			}
		} catch (Throwable handlerException) {
			// If the handler throws a different exception, that failure is wrapped, passed with
			// the original to ErrorReporter.report, and reported in the original's place; if it
			// rethrows the same exception, the original is reported.
			if (exception != handlerException) {
				RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				ErrorReporter.report(wrapped, exception);
				Throwable throwable = wrapped;
				CoroutineExceptions.reportException(context, throwable);
				return;
			}
			CoroutineExceptions.reportException(context, exception);
			return;
		}
		CoroutineExceptions.reportException(context, exception);
	}
	
	
	/**
	 * body receives gen first and receiver second; anything it throws becomes a CompletedState
	 * instead of escaping.
	 */
	public static final Object runUndispatched(ScopeCoroutine receiver, ScopeCoroutine gen, Body body) throws Throwable {
		Object result;
		try {
			Intrinsics.markAsFunction(2, body);
			result = body.invoke(gen, receiver);
		} catch (Throwable cause) {
			result = new CompletedState(cause, false);
		}
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		if (result == suspended)
			return suspended;
		// FallbackAppHost.unresolved is treated as suspension, a CompletedState rethrows its
		// cause, and any other state goes through FallbackAppHost.unwrap.
		Object state = receiver.makeCompletingOnce$kotlinx_coroutines_core(result);
		if (state == FallbackAppHost.unresolved)
			return suspended;
		if (state instanceof CompletedState) // completed exceptionally
			throw ((CompletedState)state).cause;
		return FallbackAppHost.unwrap(state);
	}
	
	public static float computeDefaultLuminance() {
		// Inverse CIE lightness for L* = 50: (66 / 116)^3 ≈ 0.1842, so about 18.42 on the 0 to 100
		// scale.
		return (float)Math.pow((50.0D + 16.0D) / 116.0D, 3.0D) * 100.0F;
	}
	
	public static Set createSetWithCapacity(int capacity) {
		// Capacities up to 256 use CompactSet. Larger ones get a HashSet with load factor 1.0, so
		// 300 gets a 512-slot table that grows only past 512 entries.
		return capacity <= 256 ? new CompactSet(capacity) : new HashSet(capacity, 1.0F);
	}
}
