package cloud.lanvotro;

import java.util.Comparator;

import cloud.lanvotro.MergeUtil.KeyFunction;

/**
 * Orders objects by the key that a {@link KeyFunction} derives from them.
 */
public final class KeyComparator implements Comparator<Object> {
  public final KeyFunction keyFunction;

  public KeyComparator(KeyFunction keyFunction) {
    this.keyFunction = keyFunction;
  }

  /**
   * Keys must be Comparable with each other, or the casts throw ClassCastException.
   */
  @Override public int compare(Object lhs, Object rhs) {
    return ((Comparable) keyFunction.apply(lhs)).compareTo((Comparable) keyFunction.apply(rhs));
  }
}
