// Stands in for the AppBrain SDK's client description message (packageName = 1, sdkInt = 2, advertisingId = 3, appSetId = 4, referrer = 5), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

/**
 * Holds a client description of five optional fields, each marked present by its own bit in d. a
 * writes only the fields whose bit is set, and g sums their encoded sizes once, then caches the
 * total in c. k dispatches on the method ordinal to return the default instance, merge another
 * message in, parse tags from a stream, create an instance or Builder, or build the shared parser
 * lazily. While parsing, each field's bit is set as its tag is read, and other tags go to v, whose
 * false result ends the loop.
 */
public final class DeviceInfo extends u7.l_2<DeviceInfo, DeviceInfo.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

    /** Presence bits, one per field in declaration order (1, 2, 4...). */
    public int d;
    public String packageName = "";
    public int sdkInt;
    public String advertisingId = "";
    public String appSetId = "";
    public String referrer = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.i0(1, packageName);
        }
        if ((d & 2) == 2) {
            output.e0(2, sdkInt);
        }
        if ((d & 4) == 4) {
            output.i0(3, advertisingId);
        }
        if ((d & 8) == 8) {
            output.i0(4, appSetId);
        }
        if ((d & 16) == 16) {
            output.i0(5, referrer);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((d & 1) == 1) {
            size += u7.g_2.O(1, packageName);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.I(2, sdkInt);
        }
        if ((d & 4) == 4) {
            size += u7.g_2.O(3, advertisingId);
        }
        if ((d & 8) == 8) {
            size += u7.g_2.O(4, appSetId);
        }
        if ((d & 16) == 16) {
            size += u7.g_2.O(5, referrer);
        }
        size += b.a();
        c = size;
        return size;
    }

    @Override
    public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                u7.l_2.i visitor = (u7.l_2.i) arg0;
                DeviceInfo other = (DeviceInfo) arg1;
                packageName = visitor.i(packageName, other.packageName, (d & 1) == 1, (other.d & 1) == 1);
                sdkInt = visitor.q(sdkInt, other.sdkInt, (d & 2) == 2, (other.d & 2) == 2);
                advertisingId = visitor.i(advertisingId, other.advertisingId, (d & 4) == 4, (other.d & 4) == 4);
                appSetId = visitor.i(appSetId, other.appSetId, (d & 8) == 8, (other.d & 8) == 8);
                referrer = visitor.i(referrer, other.referrer, (d & 16) == 16, (other.d & 16) == 16);
                if (visitor == u7.l_2.g_2.a) {
                    d |= other.d;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                u7.i registry = (u7.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                d |= 1;
                                packageName = input.u();
                                break;
                            case 16:
                                d |= 2;
                                sdkInt = input.l();
                                break;
                            case 26:
                                d |= 4;
                                advertisingId = input.u();
                                break;
                            case 34:
                                d |= 8;
                                appSetId = input.u();
                                break;
                            case 42:
                                d |= 16;
                                referrer = input.u();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new u7.o(ex.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new DeviceInfo();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static final class Builder extends u7.l_2.a_2<DeviceInfo, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
