/*
 * Encodes, sizes, merges and parses one telemetry event in the protocol buffer wire format, with
 * bitField0_ recording which of its four fields are present. The writer a and the sizer g visit
 * the same fields, in the same order, behind the same presence tests, so the size g reports
 * matches what a writes. The dispatcher k makes instances, builders and the shared parser, merges
 * another event into this one and reads tags from an input until tag 0. DEFAULT_INSTANCE is the
 * prototype that builders start from and that several branches of k hand back.
 */
package app.logging.proto;

import java.io.IOException;

/**
 * A telemetry event for upload: timestamp_ (field 1, bit 1), the event's bytes, payload_ (field 4,
 * bit 8), its source_ (field 5, bit 16) and the sampling shift it was kept under, sampleShift_
 * (field 6, bit 32).
 */
public final class LogEventProto extends u7.l_2<LogEventProto, LogEventProto.Builder>
        implements u7.w_2 {
    /**
     * Built lazily under a lock in k, and volatile so that a thread that sees it non-null also
     * sees it fully built.
     */
    public static volatile u7.l_2.b_2 PARSER;
    public static final LogEventProto DEFAULT_INSTANCE = new LogEventProto();

    /**
     * A field whose bit is clear is skipped by both a and g, even when its value is non-zero.
     */
    public int bitField0_;
    public long timestamp_;
    public u7.e_2 payload_ = u7.e_2.b;
    public int source_;
    public int sampleShift_;

    static {
        // Runs once at class load, right after DEFAULT_INSTANCE is built, so it happens before any
        // builder or parser uses the default.
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        // Fields go out in ascending field number, each only when its presence bit is set, and
        // whatever b writes comes last.
        if ((bitField0_ & 1) == 1) {
            output.m0(1, timestamp_);
        }
        if ((bitField0_ & 8) == 8) {
            output.Z(4, payload_);
        }
        if ((bitField0_ & 16) == 16) {
            output.e0(5, source_);
        }
        if ((bitField0_ & 32) == 32) {
            output.e0(6, sampleShift_);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // c is -1 until a size has been computed; any other value is the cached total and is
        // returned without counting again.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.M(1, timestamp_);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.H(4, payload_);
        }
        if ((bitField0_ & 16) == 16) {
            size += u7.g_2.K(5, source_);
        }
        if ((bitField0_ & 32) == 32) {
            size += u7.g_2.K(6, sampleShift_);
        }
        size += b.a();
        c = size;
        return size;
    }

    @Override
    public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
        // The branch follows the ordinal of method: 0 returns the default, 1 merges arg1 into
        // this, 2 parses from arg0, 4 and 5 make a fresh event and a fresh builder, and 7 returns
        // the shared parser.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                u7.l_2.i visitor = (u7.l_2.i) arg0;
                LogEventProto other = (LogEventProto) arg1;
                timestamp_ = visitor.o((bitField0_ & 1) == 1, timestamp_, (other.bitField0_ & 1) == 1, other.timestamp_);
                payload_ = visitor.e((bitField0_ & 8) == 8, payload_, (other.bitField0_ & 8) == 8, other.payload_);
                source_ = visitor.q(source_, other.source_, (bitField0_ & 16) == 16, (other.bitField0_ & 16) == 16);
                sampleShift_ = visitor.q(sampleShift_, other.sampleShift_, (bitField0_ & 32) == 32, (other.bitField0_ & 32) == 32);
                // The other event's presence bits are ORed in only for this one visitor; with any
                // other visitor, bitField0_ keeps only its own bits.
                if (visitor == u7.l_2.g_2.a) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                u7.i registry = (u7.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times 8 plus the wire type, so 8 is field 1 as
                        // a varint, 34 is field 4 length-delimited (4*8+2), and 40 and 48 are
                        // fields 5 and 6 as varints.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // The presence bit is set before the read, so a field found in the
                                // input is written back and counted even when its value is zero.
                                bitField0_ |= 1;
                                timestamp_ = input.s();
                                break;
                            }
                            case 34: {
                                bitField0_ |= 8;
                                payload_ = input.j();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 16;
                                source_ = input.r();
                                break;
                            }
                            case 48: {
                                bitField0_ |= 32;
                                sampleShift_ = input.r();
                                break;
                            }
                            default:
                                // Any other tag goes to v; the loop stops when v answers false,
                                // and the fields read so far stay in place.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new LogEventProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The unsynchronized test keeps later calls free of the lock, and the second test
                // inside the lock stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (LogEventProto.class) {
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

    public static u7.y_2<LogEventProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    /**
     * Each new builder is seeded with DEFAULT_INSTANCE as its prototype.
     */
    public static final class Builder extends u7.l_2.a_2<LogEventProto, Builder> implements u7.w_2 {
        public Builder() {
            super(LogEventProto.DEFAULT_INSTANCE);
        }
    }
}
