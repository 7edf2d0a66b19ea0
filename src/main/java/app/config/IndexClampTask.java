/*
 * Runnable that writes an index into the target's event config builder as its style index, bounded
 * by the ad layout style count.
 */
package app.config;

import app.ui.AdLayouts;
import app.ui.EventConfig;

public final class IndexClampTask implements Runnable {
  public final GameContext target;
  public final int index;

  public IndexClampTask(GameContext target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override
  public final void run() {
    EventConfig.Builder builder = target.eventConfig;
    // With 3 styles, index 3 becomes 0.
    int limit = AdLayouts.STYLES.length;
    // Out-of-range indices fall back to the first style
    builder.styleIndex = (index >= 0 && index < limit) ? index : 0;
  }
}
