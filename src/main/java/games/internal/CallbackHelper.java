/*
 * Gathers static helpers and small stateless listener adapters. The static methods read bounded
 * numeric system properties, close a resource without masking an earlier failure, wrap and rethrow
 * failure outcomes, XOR bytes against a repeating key, and size hash-based collections. Instances
 * hold no fields and only forward calls. As data or callback listeners they call the matching
 * method on the listener object they receive. As the binder hook they turn an IBinder into an
 * out-of-context tester creator proxy.
 */
package games.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzchq;

import java.io.Closeable;

import adsclient.OutOfContextTesterCreatorProxy;

public class CallbackHelper implements CallbackSupport.DataListener, CallbackSupport.CallbackListener, zzchq {
    public static final CallbackHelper defaultInstance;
    public static final CallbackHelper instance;
    public static final byte[] cipherBytesA = {34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31, 45, 1, 21, 12, 28, 111, 57, 30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19};
    public static final byte[] cipherBytesB = {34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45, 28, 79, 26, 10, 42, 94, 52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49, 50, 2, 50, 45, 37};
    public static final byte[] key = {2, 61};
    public static final kotlinx.coroutines.internal.Symbol noneSentinel = new kotlinx.coroutines.internal.Symbol("NONE");
    public static final kotlinx.coroutines.internal.Symbol pendingSentinel = new kotlinx.coroutines.internal.Symbol("PENDING");

    static {
        instance = new CallbackHelper();
        defaultInstance = new CallbackHelper();
    }

    public CallbackHelper() {
    }

    public CallbackHelper(int statusCode) {
    }

    /**
     * Returns defaultValue when the property is absent or a SecurityException blocks reading it;
     * the default is not range-checked. A present value must be a base-10 long within
     * minValue..maxValue inclusive, or an IllegalStateException is thrown. Example: "42" with
     * range 1..100 returns 42, "4x" is an unrecognized value and "500" is out of range.
     */
    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, String propertyName) {
        int ignored = kotlinx.coroutines.internal.r_2.a;
        String property = null;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException unused) {
        }
        if (property != null) {
            if (!(10 <= new ranges.IntBounds(2, 36).last)) {
                throw new IllegalArgumentException("radix 10 was not in valid range " + new ranges.IntBounds(2, 36));
            }
            // Parses the value as a base-10 long, yielding null on bad input or overflow.
            int length = property.length();
            Long parsed = null;
            if (length != 0) {
                parse:
                {
                    char first = property.charAt(0);
                    long limit;
                    int index;
                    boolean negative;
                    if (first < '0') {
                        if (length == 1) {
                            break parse;
                        }
                        if (first == '-') {
                            // Digits are accumulated as a negative total so that Long.MIN_VALUE
                            // can be represented; limit is the most negative total allowed,
                            // -Long.MAX_VALUE for non-negative input.
                            limit = Long.MIN_VALUE;
                            index = 1;
                            negative = true;
                        } else if (first == '+') {
                            index = 1;
                            limit = -9223372036854775807L;
                            negative = false;
                        } else {
                            break parse;
                        }
                    } else {
                        index = 0;
                        limit = -9223372036854775807L;
                        negative = false;
                    }
                    long accumulator = 0L;
                    // Starts as -Long.MAX_VALUE / 36, a coarse bound that holds for any radix. The
                    // first time the total passes it, the bound is tightened once to limit / 10.
                    // Passing that tighter bound means multiplying by 10 would overflow.
                    long limitBeforeMultiply = -256204778801521550L;
                    while (index < length) {
                        int digit = Character.digit((int) property.charAt(index), 10);
                        if (digit < 0) {
                            break parse;
                        }
                        if (accumulator < limitBeforeMultiply) {
                            if (limitBeforeMultiply != -256204778801521550L) {
                                break parse;
                            }
                            limitBeforeMultiply = limit / 10;
                            if (accumulator < limitBeforeMultiply) {
                                break parse;
                            }
                        }
                        long scaled = accumulator * 10;
                        long digitValue = digit;
                        // Requires scaled - digit >= limit, tested as scaled < limit + digit so
                        // that the subtraction is never done when it would overflow.
                        if (scaled < limit + digitValue) {
                            break parse;
                        }
                        accumulator = scaled - digitValue;
                        index++;
                    }
                    // Example: "12" goes 0 → -1 → -12 and is negated to 12; "-9223372036854775808"
                    // keeps Long.MIN_VALUE as it is.
                    parsed = negative ? accumulator : -accumulator;
                }
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + "'").toString());
            }
            long value = parsed;
            if (!(minValue <= value && value <= maxValue)) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'").toString());
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * With no earlier failure, an exception from close propagates. With one, that exception is
     * added to cause as suppressed and nothing is thrown here. Anything thrown is rethrown
     * unchecked through sneakyThrow.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final outcome.Outcome.Failure createFailure(Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        return new outcome.Outcome.Failure(exception);
    }

    /**
     * Each byte is XORed with the next character of the eight-character key string, wrapping back
     * to its first character after the eighth, giving one char per byte.
     */
    public static String decodeXor(byte[] bytes) {
        int keyIndex = 0;
        String xorKey = "AppBrain";
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            keyIndex %= 8;
            builder.append((char) (xorKey.charAt(keyIndex) ^ b));
            keyIndex++;
        }
        return builder.toString();
    }

    /**
     * Sizes a hash table so expectedSize entries stay under a 0.75 load factor. Negative sizes are
     * returned unchanged and 0–2 get one extra slot. Sizes below 2^30 get size / 0.75 + 1; larger
     * ones get Integer.MAX_VALUE. Example: 12 → 16 + 1 = 17.
     */
    public static final int newCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    // Bit 4 of the mask selects the default minimum, bit 8 the default maximum.
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        return (int) getLongProperty(defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue, propertyName);
    }

    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof outcome.Outcome.Failure) {
                throw ((outcome.Outcome.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void notifyData(gamesdata.DataMetadata metadata, Object listener) {
        ((gamesdata.DataUpdateListener) listener).onDataUpdated();
    }

    @Override
    public void accept(Object listener) {
        ((gamestatus.StatusListener) listener).onStatus();
    }

    /**
     * Returns null for null. Returns the binder's local implementation when it is already this
     * proxy type. Otherwise wraps the binder in a new proxy.
     */
    @Override
    public Object zza(Object binder) {
        IInterface queryLocalInterface;
        if (binder == null) {
            return null;
        }
        IBinder iBinder = (IBinder) binder;
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        if (queryLocalInterface instanceof OutOfContextTesterCreatorProxy) {
            return (OutOfContextTesterCreatorProxy) queryLocalInterface;
        }
        return new OutOfContextTesterCreatorProxy(iBinder);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime; the RuntimeException return
        // type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
