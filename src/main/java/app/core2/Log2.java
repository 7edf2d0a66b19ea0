package app.core2;

import android.text.TextUtils;

import cmn.EventTracker;
import games.internal.AppConstants;

/**
 * Precondition and logging methods. Messages are passed to the
 * {@link LogSink} if one is set; failures while logging are ignored.
 */
public final class Log2 {

	/**
	 * Logs a debug message when {@code condition} is {@code false}.
	 * 
	 * @param message
	 *            Description of the failure.
	 * @param condition
	 *            Whether the required condition is met.
	 */
	public static void checkDebug(String message, boolean condition) {
		// Logs only and never throws.
		if (!condition) {
			Log2.logDebugMessage(message);
		}
	}

	/**
	 * Logs a warning when {@code condition} is {@code false}.
	 * 
	 * @param message
	 *            Description of the failure.
	 * @param condition
	 *            Whether the required condition is met.
	 */
	public static void checkWarn(String message, boolean condition) {
		if (!condition) {
			Log2.logWarnMessage(message);
		}
	}

	/**
	 * Checks a condition; if it is not met, logs the message as fatal and
	 * throws an {@link IllegalStateException}.
	 * 
	 * @param message
	 *            Description of the failure.
	 * @param condition
	 *            Whether the required condition is met.
	 */
	public static void checkFatal(final String message, boolean condition) {
		// The sink gets the message first. Any Throwable from it is swallowed, so the exception is
		// always thrown.
		if (!condition) {
			final LogLevel errorLevel = LogLevel.FATAL;
			LogSink sink = Log2.sink;
			if (sink != null) {
				try {
					sink.log2(errorLevel, message);
				} catch (Throwable e) {
					// Silently eat exceptions thrown during logging.
				}
			}
			IllegalStateException exception = new IllegalStateException(message);
			int buildFlags = AppConstants.buildFlags;
			throw exception;
		}
	}

	/**
	 * Checks a condition; if it is not met, formats the message, logs it as
	 * fatal and throws an {@link IllegalStateException}. If formatting fails
	 * the unformatted pattern is used.
	 * 
	 * @param condition
	 *            Whether the required condition is met.
	 * @param messageformat
	 *            Description pattern of the failure, using
	 *            {@link String#format(String, Object...)} placeholders.
	 * @param args
	 *            Values for the placeholders.
	 */
	public static void checkFormat(boolean condition, String messageformat,
			Object... args) {
		if (!condition) {
			String message;
			try {
				// A bad pattern or arguments fall back to the raw pattern. For example, ("%d",
				// "x") gives "%d".
				message = String.format(messageformat, args);
			} catch (RuntimeException format_broken) {
				message = messageformat;
			}
			final LogLevel errorLevel = LogLevel.FATAL;
			LogSink sink = Log2.sink;
			if (sink != null) {
				try {
					sink.log2(errorLevel, message);
				} catch (Throwable e) {
					// Silently eat exceptions thrown during logging.
				}
			}
			IllegalStateException exception = new IllegalStateException(message);
			int buildFlags = AppConstants.buildFlags;
			throw exception;
		}
	}

	/**
	 * Logs a message with a warning level and reports it to the
	 * {@link EventTracker}.
	 * 
	 * @param message
	 *            Description of the warning.
	 * @param cause
	 *            Warning cause.
	 */
	public static void logWarn(String message, Throwable cause) {
		// cause must be non-null. With a message, the tracker gets a new exception holding only
		// the text. ("load", IOException "x") gives "load java.io.IOException: x".
		if (!TextUtils.isEmpty(message)) {
			message = message + " " + describeChain(cause);
			cause = new IllegalStateException(message);
		} else {
			message = describeChain(cause);
		}
		LogLevel level = LogLevel.WARN;
		LogSink sink = Log2.sink;
		if (sink != null) {
			try {
				sink.log2(level, message);
			} catch (Throwable e) {
				// Silently eat exceptions thrown during logging.
			}
		}
		int buildFlags = AppConstants.buildFlags;

		// Reported even when no sink is set.
		EventTracker.logError("Preconditions warning", cause);
	}

	/**
	 * Logs a message with a debug level.
	 * 
	 * @param message
	 *            Description of the log.
	 * @param cause
	 *            Failure cause.
	 */
	public static void logDebug(String message, Throwable cause) {
		// Nothing reaches the tracker at debug level.
		if (!TextUtils.isEmpty(message)) {
			message = message + " " + describeChain(cause);
			cause = new IllegalStateException(message);
		} else {
			message = describeChain(cause);
		}
		LogLevel level = LogLevel.DEBUG;
		LogSink sink = Log2.sink;
		if (sink != null) {
			try {
				sink.log2(level, message);
			} catch (Throwable e) {
				// Silently eat exceptions thrown during logging.
			}
		}
		int buildFlags = AppConstants.buildFlags;
	}

	public static void logWarnMessage(String warning) {
		// The empty message makes the text come only from describeChain.
		Log2.logWarn("", new IllegalStateException(warning));
	}

	public static void logDebugMessage(String debugMessage) {
		Log2.logDebug("", new IllegalStateException(debugMessage));
	}

	/**
	 * Describe the exception cause chain with a series of crumbs in between
	 * from cause to cause.
	 */
	public static String describeChain(final Throwable failure) {
		// Outer to inner. A wrapping B gives "A < B". failure must be non-null.
		StringBuilder b = new StringBuilder(failure.toString());
		Throwable cause = failure;
		while (cause.getCause() != null) {
			cause = cause.getCause();
			b.append(" < ").append(cause.toString());
		}
		return b.toString();
	}

	/**
	 * Where to log the messages.
	 */
	public static interface LogSink {
		/**
		 * Implementors should log the {@code message}.
		 * 
		 * @param level
		 *            The severity of the log message.
		 * @param message
		 *            The free text message to log.
		 */
		void log2(LogLevel level, String message);
	}

	public static enum LogLevel {
		FATAL,
		WARN,
		DEBUG;
	}

	/**
	 * The instance to use for logging, if non-null.
	 */
	public static LogSink sink;
}
