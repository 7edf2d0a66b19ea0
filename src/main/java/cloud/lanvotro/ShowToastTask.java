/*
 * Shows a long toast asking the user to update, using the store's context; CloudStore and SaveTask
 * post it to the main thread.
 */
package cloud.lanvotro;

import android.widget.Toast;

public final class ShowToastTask implements Runnable {
  public final CloudStore store;
  public final String message = "Problems synchronizing state. Please update to the latest version.";

  public ShowToastTask(CloudStore store) {
    this.store = store;
  }

  @Override
  public void run() {
    Toast.makeText(store.context, message, Toast.LENGTH_LONG).show();
  }
}
