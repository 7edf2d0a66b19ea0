/*
 * Static helpers that build composed actions for actors: a repeating pulse attached straight to
 * the actor, a two-step wobble and a parabolic flight returned to the caller, and a one-shot reset
 * of r0. The only shared state is the two public easing instances; every other value comes from
 * the parameters.
 */
package app.effects;

import f4.q;
import o3.i;

// helpers that build actions for actors
public final class ActorEffects {

  public static final b4.e_2.n_2 strongEase = new b4.e_2.n_2(10);
  public static final b4.e_2.m_2 mildEase = new b4.e_2.m_2(5);

  /**
   * Simple scale-in/out pulse action sequence.
   */
  public static void applyPulse(final g4.b_2 actor, float duration) {
    if(actor instanceof e4.e_2)
      actor.w = true;
    q action = i.F(
        i.h(3),
        i.D(0.9f, 1.1f, 0.3f, b4.e_2.a),
        i.D(1f, 1f, 0.8f, new b4.e_2.h_2(3, 1.2f, 8)));
    actor.y(i.E(i.h(duration), i.m(action)));
    // m and n become half of k and l, e.g. k = 200 and l = 80 give 100 and 40.
    actor.m = actor.k / 2f;
    actor.n = actor.l / 2f;
  }

  /**
   * Wobble sequence.
   */
  public static q wobbleSequence(float rotation, float duration) {
    return i.E(i.q(0, rotation, duration, b4.e_2.c), i.q(0, -rotation, duration, b4.e_2.c));
  }

  public static ParabolaAction parabolaAction(float startX, float startY, float destX, float destY, float arc, float duration) {
    // The arc becomes the curve coefficient -0.5 * arc * duration²; e.g. arc 40 and duration 0.5
    // give -5, which ParabolaAction turns into a bulge of 1.25 at the midpoint.
    float accel = -0.5f * arc * duration * duration;
    return new ParabolaAction(duration, startX, destX, startY, destY, accel);
  }

  /** Adds an action that clears the actor's r0 flag when it runs. */
  public static void resetFlag(final g4.b_2 actor) {
    actor.y(i.B(new Runnable() {
      @Override
      public void run() {
        // Runs only when the queued action is reached, not at the time resetFlag is called.
        actor.r0 = false;
      }
    }));
  }
}
