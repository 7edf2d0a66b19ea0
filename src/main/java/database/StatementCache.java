package database;

import sqlite.JsBridge;
import sqlite.ProgressMeter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This provides an optimized way to use a statement that is known to be needed several times. It provides a way to
 * reuse the statement object if possible, which can save a bit of time.
 */
public abstract class StatementCache {
  /**
   * The flag is true while some caller holds the shared statement.
   */
  public final AppDatabase database;
  public final AtomicBoolean inUse = new AtomicBoolean(false);
  public volatile JsBridge statement;

  public StatementCache(AppDatabase db) {
    database = db;
  }

  /**
   * Returns the SQL of the statement. It is used when the statement needs to be compiled.
   */
  public abstract String getSql();

  /**
   * Acquires the shared statement, or compiles a new one if the shared one is in use.
   */
  public final JsBridge acquire() {
    database.assertAccess();
    // If another caller already holds the shared statement, a fresh one is compiled and returned.
    // It is never stored, so release() ignores it.
    if (!inUse.compareAndSet(false, true)) {
      String sql = getSql();
      database.assertAccess();
      database.assertState();
      return new JsBridge(((ProgressMeter) database.openHelper.getDatabase()).sqliteDatabase.compileStatement(sql));
    } else {
      // The shared statement is compiled on first use and kept for later holders of the flag.
      if (statement == null) {
        String sql = getSql();
        database.assertAccess();
        database.assertState();
        statement = new JsBridge(((ProgressMeter) database.openHelper.getDatabase()).sqliteDatabase.compileStatement(sql));
      }
      return statement;
    }
  }

  /**
   * Should be used to release the statement, if it is shared.
   */
  public final void release(JsBridge statementToRelease) {
    // Identity check: only handing back the shared statement clears the flag.
    if (statementToRelease == statement) {
      inUse.set(false);
    }
  }
}
