// Stands in for androidx.sqlite FrameworkSQLiteStatement: wraps a compiled SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class JsBridge {
    public final SQLiteStatement delegate;

    public JsBridge(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
