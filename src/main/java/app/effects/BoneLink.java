/*
 * Wraps two b0_2 values in one immutable BonePair.
 */
package app.effects;

import o3.b0_2;

public final class BoneLink {

  public final BonePair bones;

  public BoneLink(b0_2 a, b0_2 b) {
    bones = new BonePair(a, b);
  }
}
