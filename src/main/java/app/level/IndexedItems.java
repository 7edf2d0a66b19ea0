/*
 * Pairs a list of Point2 with a count; the ArrayList is kept as passed, not copied.
 */
package app.level;

import java.util.ArrayList;
import java.util.List;

public final class IndexedItems {
  public final List<Point2> items;
  public final Integer count;

  public IndexedItems(ArrayList items, Integer count) {
    this.items = items;
    this.count = count;
  }

}
