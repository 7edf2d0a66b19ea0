// Stand-in for the Play Games client's internal callback support: result-holder callbacks, listener notifiers and their result types.
package games.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

import gamesdata.DataMetadata;

public final class CallbackSupport {
    public interface CallbackListener {
        void accept(Object listener);
    }

    public interface DataListener {
        void notifyData(DataMetadata metadata, Object listener);
    }

    public interface HolderListener {
        void deliver(Object listener, int statusCode, DataMetadata metadata);
    }

    public interface ListDataListener {
        void handle(Object listener, DataMetadata metadata, ArrayList list);
    }

    /** Tells one listener about an event. */
    public abstract static class Notifier {
        public abstract void notifyListener(Object listener);
    }

    /** A service callback that hands its result to a result holder. */
    public abstract static class CallbackBase<R> extends NoOpGamesCallbacks {
        public final d_2 resultHolder;

        public CallbackBase(d_2 resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        public final void deliverResult(Object result) {
            resultHolder.setResult(result);
        }
    }

    /** A service callback that tells the listener in a listener holder. */
    public abstract static class ListenerBase<T> extends NoOpGamesCallbacks {
        public final j_2 listenerHolder;

        public ListenerBase(j_2 listenerHolder) {
            this.listenerHolder = Preconditions.checkNotNull(listenerHolder, "Callbacks must not be null");
        }

        public final void notifyCallback(CallbackListener callback) {
            new CallbackNotifier(callback).notifyListener(listenerHolder.a);
        }
    }

    /** A result made of a status. */
    public static class StatusResult implements Result {
        public final Status status;

        public StatusResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    public static final class ErrorResult extends StatusResult {
        public ErrorResult(int statusCode) {
            super(new Status(statusCode));
        }
    }

    public static final class StatusFlagResult extends StatusResult {
        public StatusFlagResult(Status status) {
            super(status);
        }
    }

    public static final class CaptureStateResult extends StatusResult {
        public CaptureStateResult(Status status) {
            super(status);
        }
    }

    /** A result made of a data holder, its status taken from the holder. */
    public static class DataHolderResult extends StatusResult {
        public final DataHolder dataHolder;

        public DataHolderResult(DataHolder dataHolder) {
            super(new Status(dataHolder.e));
            this.dataHolder = dataHolder;
        }
    }

    public static final class ContentResult extends DataHolderResult {
        public ContentResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class LeaderboardResult extends DataHolderResult {
        public LeaderboardResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class SnapshotResult extends DataHolderResult {
        public SnapshotResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    private CallbackSupport() {
    }

    public static DataMetadata metadataOf(DataHolder dataHolder) {
        return new DataMetadata(dataHolder.e);
    }
}
