// Stands in for androidx.room RoomDatabase: an open helper with Room's access checks.
package database;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import sqlite.ProgressMeter;

public class AppDatabase {
    public final OpenHelper openHelper;
    public final boolean allowMainThreadQueries;

    public AppDatabase(SQLiteOpenHelper helper, boolean allowMainThreadQueries) {
        this.openHelper = new OpenHelper(helper);
        this.allowMainThreadQueries = allowMainThreadQueries;
    }

    public void assertAccess() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Room's own message goes on to say main-thread access may lock the UI for a long
            // time; this stub's message stops here.
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void assertState() {
        if (!openHelper.helper.getWritableDatabase().isOpen()) {
            throw new IllegalStateException("Database is closed");
        }
    }

    public static final class OpenHelper {
        final SQLiteOpenHelper helper;

        OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public ProgressMeter getDatabase() {
            return new ProgressMeter(helper.getWritableDatabase());
        }
    }
}
