/*
 * Keeps a timestamped log of named actions, each with optional tags, and saves it to the private
 * file "actions.dat". addActions appends one entry stamped with the current time and then calls
 * saveActions, which prunes old entries and rewrites the file. countRecentActions and isAllowed
 * count entries whose name or tags match a label within a time window. Methods that change or read
 * the entries synchronize on the instance.
 */
package app.level;

import android.content.Context;

import app.core2.Log2;
import app.telemetry.Container;
import app.telemetry.Label;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ActionStore {
  public final Context appContext;
  public final Container.ContainerBuilder actionsProto;

  /**
   * The stream is closed in finally even if parsing throws; a missing file surfaces as an
   * IOException from openFileInput.
   */
  public static Container readActions(Context context) throws IOException {
    FileInputStream stream = context.openFileInput("actions.dat");
    try {
      Container result = u7.l_2.s(Container.DEFAULT_INSTANCE, stream);
      return result;
    } finally {
      stream.close();
    }
  }

  /**
   * The new entry takes primary as its name, the current time as its id and each additional string
   * as a tag. Saving runs after the synchronized block and takes the lock again; a failed save
   * only logs a warning, and the entry stays in memory.
   */
  public final void addActions(String primary, String... additional
) {
    synchronized(this) {
      u7.l_2.a_2 builder = Label.newBuilder();
      builder.m();
      Label current = (Label) builder.b;
      current.bitField0_ |= 1;
      current.name_ = primary;
      long stamp = System.currentTimeMillis();
      builder.m();
      current = (Label) builder.b;
      current.bitField0_ |= 2;
      current.id_ = stamp;
      for (String secondary : additional) {
        builder.m();
        current = (Label) builder.b;
        // A null tag throws here, before the label is added, so nothing is stored for that call.
        Objects.requireNonNull(secondary);
        u7.n_2.f_2<String> tags = current.tags_;
        if (!((u7.c_2) tags).a) {
          current.tags_ = u7.l_2.q(tags);
        }
        current.tags_.add(secondary);
      }
      Label label = (Label) builder.k();
      actionsProto.addItems(label);
    }
    try {
      saveActions();
    } catch (RuntimeException e) {
      Log2.logWarn("saving actions failed", e);
    } catch (IOException e) {
      Log2.logWarn("saving actions failed", e);
    }
  }

  public final synchronized int countRecentActions(int timeoutSeconds, String label) {
    // 1000L makes the product a long, so large timeouts do not overflow int; a value of 3600 gives
    // a one-hour window.
    long cutoff = System.currentTimeMillis() - (timeoutSeconds * 1000L);
    int count = 0;
    for (int i = 0; i < this.actionsProto.b.items_.size(); i++) {
      final Label label2 = (Label) this.actionsProto.b.items_.get(i);
      if ((!label2.name_.equals(label)) && (!label2.tags_.contains(label))) {
        continue;
      }

      if (label2.id_ >= cutoff) {
        count++;
      }
    }
    return count;
  }

  /**
   * Prunes the list, then rewrites the whole file, both under the lock.
   */
  public final void saveActions() throws IOException{
    synchronized(this) {
      long timeNow = System.currentTimeMillis();
      // keep the last 60 days
      long initialTime = timeNow - (60L * 24 * 60 * 60 * 1000);

      // Items are copied out first because the list is then replaced and only the survivors are
      // re-added.
      ArrayList<Label> labels = new ArrayList<>(Collections.unmodifiableList(actionsProto.b.items_));
      actionsProto.m();
      actionsProto.b.items_ = (u7.n_2.f_2<Label>) (u7.n_2.f_2) u7.z_2.c;
      for (Label label : labels) {
        long timestamp = label.id_;
        if (timestamp >= initialTime) {
          // Entries stamped later than the current time are dropped as well.
          if (timestamp > timeNow) {
            continue;
          }
          actionsProto.addItems(label);
        }
      }
      // Mode 0 is Context.MODE_PRIVATE, so the whole file is overwritten with the pruned list.
      FileOutputStream stream = this.appContext.openFileOutput("actions.dat", 0);
      try {
        Container container = actionsProto.k();
        container.c(stream);
      } finally {
        stream.close();
      }
    }

  }


  public ActionStore(Context context, Container actionsProto) {
    this.appContext = context.getApplicationContext();
    this.actionsProto = actionsProto.w();
  }

  /**
   * True only when no matching entry falls within the last interval seconds.
   */
  public final boolean isAllowed(int interval, String label) {
    return countRecentActions(interval, label) < 1;
  }
}
