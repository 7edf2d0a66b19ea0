/*
 * Shows a two-line bonus-time message whose lines animate in turn. Both labels come from string
 * resources styled by the TextPair, and y0 gives each its sequence. Only the second label's
 * sequence gets extra steps: onDone wrapped by o3.i.B, then an f4.j_2 whose b is this popup. Those
 * steps follow the second label's own steps, which start after a 0.5 delay.
 */
package app.game.screen;

import app.level.ActionSequence;
import app.screens.AbstractGame;
import com.zalnonex.match.R;

public final class BonusTimePopup extends g4.h0_2 {

    public final TextPair parts;

    public BonusTimePopup(AbstractGame game, float screenWidth, float screenHeight, TextPair parts, ActionSequence onDone) {
        this.parts = parts;
        g4.e_2 t1 = ButtonFactory.createButton(game, R.string.bonus_time_part1, parts.firstLabel);
        g4.e_2 t2 = ButtonFactory.createButton(game, R.string.bonus_time_part2, parts.secondLabel);

        t1.g = false;
        t2.g = false;

        h0(t1);
        h0(t2);

        t1.X(screenWidth / 2, screenHeight / 2 + t1.l, 1);
        // This y works out to screenHeight / 2 - 0.5 * t1.l + 10. With t1.l = 40, the first line
        // sits at H/2 + 40 and the second at H/2 - 10, 50 apart.
        t2.X(screenWidth / 2, screenHeight / 2 + t1.l - t1.l * 1.5f + 10, 1);

        t1.y(y0(t1, 0, 1f));
        f4.h_2 actions = y0(t2, 0.5f, 0.5f);
        actions.e(o3.i.B(onDone));
        f4.j_2 onEnd = (f4.j_2) o3.i.d(f4.j_2.class);
        onEnd.b = this;
        actions.e(onEnd);
        t2.y(actions);
    }

    /**
     * Builds one sequence from the array steps in order, with delay going to o3.i.h and timeScale
     * as the third argument of the third D step. label.i_2 and the screen height are read once
     * here, when y0 is called.
     */
    public f4.q y0(g4.e_2 label, float delay, float timeScale) {
        f4.q seq = (f4.q) o3.i.d(f4.q.class);
        f4.t_2 touchable = (f4.t_2) o3.i.d(f4.t_2.class);
        touchable.d = true;
        e4.a_2[] actions = new e4.a_2[]{
                o3.i.l(0.0f),
                touchable,
                o3.i.h(delay),

                o3.i.D(20f, 20f, 0, null),
                o3.i.s(
                        o3.i.k(0.2f),
                        o3.i.D(2.5f, 2.5f, 0.3f, b4.e_2.d)
                ),
                o3.i.D(2.8f, 2.8f, timeScale, null),
                o3.i.s(
                        o3.i.l(0.4f),
                        o3.i.r(label.i_2, c7.g_2.c.getHeight(), 0.6f, b4.e_2.e)
                ),
        };
        for (e4.a_2 a : actions) {
            seq.e(a);
        }
        return seq;
    }

    public static final class TextPair {
        public final ButtonFactory.ColorHolder firstLabel;
        public final ButtonFactory.ColorHolder secondLabel;

        /**
         * A single holder styles both lines, so the two labels always share it.
         */
        public TextPair(ButtonFactory.ColorHolder color) {
            firstLabel = color;
            secondLabel = color;
        }
    }
}
