package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import app.core2.AppContext;
import app.core2.BackgroundTask;
import app.core2.MarketLauncher;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronously fetches the android advertising id.
 */
public final class AdvertisingIdFetcher {
    /**
     * Created lazily by getInstance(); constructing an instance starts a fetch.
     */
    public static AdvertisingIdFetcher instance;

    /**
     * The advertising id and whether ad tracking is limited.
     */
    public static final class AdvertisingInfo {
        public final String advertisingId;
        public final boolean limitAdTracking;


        public AdvertisingInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        @Override
        public String toString() {
            return advertisingId + " " + limitAdTracking;
        }
    }

    /**
     * Queries the advertising id through the Google Play Services library.
     */
    public static final class AdvertisingIdLoader {

        /**
         * @param appContext The application context.
         * @throws IllegalStateException If Google Play Services is not available.
         * @throws IOException           If the query fails or Google Play Services needs a repair.
         */
        public static AdvertisingInfo query(Context appContext) throws IOException {
            AdvertisingIdClient.Info adInfo = null;

            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            } catch (GooglePlayServicesRepairableException e) {
                    // Mapped to IOException so the caller retries. The IllegalStateException below
                    // is not an IOException, so it ends the retries at once.
                    throw new IOException();
            } catch (GooglePlayServicesNotAvailableException e) {
                    throw new IllegalStateException();
            }

            return new AdvertisingInfo(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
        }
    }

    /**
     * The fetched info, or null if it is not fetched yet or fetching failed.
     */
    public volatile AdvertisingInfo info;
    /**
     * Counted down exactly once, after info is set, so a waiter released by it sees the final
     * value.
     */
    public final CountDownLatch infoLatch = new CountDownLatch(1);

    public static synchronized AdvertisingIdFetcher getInstance() {
        if (instance == null) {
            instance = new AdvertisingIdFetcher();
        }
        return instance;
    }

    /**
     * Starts an asynchronous process of fetching the advertiser id.
     */
    public AdvertisingIdFetcher() {
        // Fetch in the background so the caller is not blocked.
        BackgroundTask.executeRunnable(new Runnable() {

            @Override
            public void run() {
                // Elapsed realtime measures the duration even if the wall clock changes.
                final long start = SystemClock.elapsedRealtime();

                AdvertisingInfo fetchedInfo = null;
                // The library query is skipped while a debugger is attached.
                if (!Debug.isDebuggerConnected()) {
                    // Up to three attempts, retrying only after an IOException.
                    for (int i = 0; i < 3; i++) {
                        try {
                            try {
                                // Retrieves the information through the library.
                                fetchedInfo = AdvertisingIdLoader.query(AppContext.getContext());
                                break;
                            } catch (IOException e) {
                                // Waits 500 ms after each failed attempt, so three failures add
                                // 1.5 s before the fallback runs. An interrupt here is caught
                                // below and ends the loop.
                                Thread.sleep(500L);
                            }
                        } catch (Throwable e) {
                            // Any other failure, including IllegalStateException, stops retrying
                            // and moves on to the fallback.
                            break;
                        }
                    }
                }

                // If the id was not retrieved, we load the information manually.
                if (fetchedInfo == null) {
                    try {
                        fetchedInfo = fetchInfo();
                    } catch (Exception e) {
                        // Ignore, this is the fallback method we may as well try,
                        // the library method already failed
                    }
                }
                // Both fetches may fail, leaving info null; the latch is still released so waiters
                // do not hang.
                info = fetchedInfo;
                infoLatch.countDown();
                // Report how long fetching took.
                LogManager.LogEvent logMessage = new LogManager.LogEvent(11, "AdvertiserId");
                logMessage.putCounter(1, (int) (SystemClock.elapsedRealtime() - start));
                logMessage.submit();
            }
        });
    }

    /**
     * Fetches the ad info, if available.
     *
     * @param timeout  The maximum time to wait for the information.
     * @param timeUnit The time unit for the timeout.
     * @return The AdvertisingInfo or null if not available.
     */
    public AdvertisingInfo awaitInfo(int timeout, TimeUnit timeUnit) {
        try {
            // A timeout is not treated as an error; the method returns whatever info holds, which
            // may still be null.
            infoLatch.await(timeout, timeUnit);
        } catch (InterruptedException e) {
            LogManager.LogEvent logMessage = new LogManager.LogEvent(12,
                    "Getting advertiser ID timed out after " + timeout + " " + timeUnit);
            logMessage.submit();
        }
        return info;
    }

    /**
     * Queries the advertising id service of Google Play Services directly through its binder
     * interface, or throws an exception if this fails.
     */
    public static AdvertisingInfo fetchInfo() throws
            PackageManager.NameNotFoundException, RemoteException, IOException, InterruptedException {
        Context context = AppContext.getContext();

        // Throws if the Play Store is not installed.
        PackageManager pm = MarketLauncher.packageManager();
        pm.getPackageInfo("com.android.vending", 0);

        // Capacity one: it hands the single binder from the connection callback to this thread.
        final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);
        ServiceConnection connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // Android delivers this callback on the main thread, so fetchInfo must not be
                    // called there, or take() below would never return.
                    queue.put(service);
                } catch (InterruptedException e) {
                    // Ignore
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // Binds to the advertising id service.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Error connecting to Google Play Services");
        }
        try {
            // Blocks with no timeout until the service connects.
            IBinder binder = queue.take();

            // Retrieve the advertising id.
            final String id;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                        ".IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // Rethrows an exception reported by the remote side before the result is read.
                reply.readException();
                id = reply.readString();
            } finally {
                // Recycled in finally so the parcels return to the pool even when transact throws.
                reply.recycle();
                data.recycle();
            }

            // Check the advertising ID limitation.
            Parcel data2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();

            final boolean limitAdTracking;
            try {
                data2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                        ".IAdvertisingIdService");
                data2.writeInt(1);
                binder.transact(2, data2, reply2, 0);
                reply2.readException();
                // Any nonzero int means tracking is limited.
                limitAdTracking = reply2.readInt() != 0;
            } finally {
                reply2.recycle();
                data2.recycle();
            }

            return new AdvertisingInfo(id, limitAdTracking);
        } finally {
            // Unbinds on every exit path, including failed transactions.
            context.unbindService(connection);
        }
    }

}
