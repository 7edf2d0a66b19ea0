/*
 * A HUD row for one objective: a "0/max" text label at x 0, an objective icon at x 95, and a
 * progress slider at x 123. The slider uses the "progress-bg2" and "progress-fill-half" drawables.
 * The icon is chosen from the objective's ordinal, and ordinals outside 0–3 throw. `count` starts
 * at 0, and `number` keeps the maximum.
 */
package app.game.screen;

import app.screens.AbstractGame;
import app.telemetry.Objective;

public final class ObjectiveIcon extends e4.e_2 {
    public int count;
    public final int number;
    public final Objective objective;
    public final g4.i label;
    public final ProgressSlider progressBar;

    public ObjectiveIcon(final AbstractGame resources, final Objective objective, final int max) {
        this.number = max;
        this.objective = objective;
        // For example, a max of 20 starts the label at "0/20".
        this.label = new g4.i("0/" + max, resources.labelStyle);
        this.label.l0(16, 16);
        this.label.Q(0.0f, 0.0f, 90.0f, 48.0f);
        String s;
        // Ordinal 0 maps to "icon-points", 1 to "icon-slime", 2 to "drop-object" and 3 to
        // "brick03".
        switch (objective.ordinal()) {
            case 0: {
                s = "icon-points";
                break;
            }
            case 1: {
                s = "icon-slime";
                break;
            }
            case 2: {
                s = "drop-object";
                break;
            }
            case 3: {
                s = "brick03";
                break;
            }
            default: {
                throw new IllegalStateException("Unknown objective: " + objective);
            }
        }
        final h4.g_2 drawable = resources.getDrawable(s);
        final e4.b_2 icon = new g4.f_2(drawable);
        icon.Q(95.0f, 0.0f, 48.0f, 48.0f);
        final h4.g_2 drawable2 = resources.getDrawable("progress-bg2");
        final h4.g_2 drawable3 = resources.getDrawable("progress-fill-half");
        this.progressBar = new ProgressSlider(max, new ProgressSlider.SliderStyle(drawable2, drawable3));
        this.progressBar.snapMode = 4;
        this.progressBar.d0(10);
        this.progressBar.Q(123.0f, 10.0f, 117.0f, 28.0f);
        this.h0(this.label);
        this.h0(this.progressBar);
        this.h0(icon);
    }
}
