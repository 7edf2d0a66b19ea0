// Stands in for androidx.sqlite FrameworkSQLiteDatabase: wraps an open SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class ProgressMeter {
    public final SQLiteDatabase sqliteDatabase;

    public ProgressMeter(SQLiteDatabase sqliteDatabase) {
        this.sqliteDatabase = sqliteDatabase;
    }
}
