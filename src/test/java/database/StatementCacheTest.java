/*
 * Checks how StatementCache reuses a compiled statement, against an in-memory SQLite table (the
 * helper's name is null) that onCreate builds. While one statement is held, a second acquire must
 * give a different one. Once both are released, the next acquire must give back the first.
 */
package database;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class StatementCacheTest {

    @Test
    public void sharesOneStatementWhileFreeAndCompilesAnotherWhileInUse() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (v INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getSql supplies the statement that the cache compiles: an insert with one placeholder
        // for the table's single column.
        StatementCache cache = new StatementCache(new AppDatabase(helper, true)) {
            @Override
            public String getSql() {
                return "INSERT INTO t VALUES (?)";
            }
        };

        JsBridge first = cache.acquire();
        JsBridge whileHeld = cache.acquire();
        assertNotSame(first, whileHeld);
        cache.release(whileHeld);
        cache.release(first);
        assertSame(first, cache.acquire());
    }
}
