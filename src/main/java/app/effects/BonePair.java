/*
 * Immutable holder for two b0_2 references, kept in constructor order.
 */
package app.effects;

import o3.b0_2;

public final class BonePair {
  public final b0_2 first;
  public final b0_2 second;

  public BonePair(b0_2 first, b0_2 second) {
    this.first = first;
    this.second = second;
  }
}
