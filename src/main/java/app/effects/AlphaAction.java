/*
 * A pooled action that moves an alpha value between two endpoints over its duration and passes
 * each value to its actor through m0.
 */
package app.effects;

import f4.s_2;

public final class AlphaAction extends s_2 {
  public float startAlpha = 0f, endAlpha = 1f;
  public float alpha;

  public static AlphaAction obtain(float start, float end, float duration) {
    AlphaAction a = (AlphaAction) o3.i.d(AlphaAction.class);
    a.startAlpha = start;
    a.endAlpha = end;
    a.d = duration;
    return a;
  }

  @Override
  public final void e() {
    alpha = startAlpha;
  }

  @Override
  public final void f(float percent) {
    // The endpoints are returned exactly at 0 and 1; e.g. 0 to 1 at 0.25 gives 0.25.
    alpha = (percent == 0) ? startAlpha : (percent == 1) ? endAlpha
        : (endAlpha - startAlpha) * percent + startAlpha;
    ((g4.i) a).m0(alpha);
  }
}
