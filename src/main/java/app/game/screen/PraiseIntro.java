/*
 * Shows one of five praise strings, chosen at random, centred on screen over a ParticleStage. The
 * button's single sequence starts with a D step at zero. It then runs a group holding k(0.1f), a
 * bounce-eased D step and a PraiseEffectAction bound to this group. After a group of l(0.3f) and
 * D(20, 20), it has o3.i.h(2f) and finally an f4.j_2 whose b is this group.
 */
package app.game.screen;

import com.zalnonex.match.R;

import app.effects.ParticleStage;
import app.screens.AbstractGame;
import game.levels.LevelStage;

import java.util.Random;

public final class PraiseIntro extends g4.h0_2 {

    public final ParticleStage background;

    public PraiseIntro(LevelStage levelStage, float screenWidth, float screenHeight, ButtonFactory.ColorHolder style) {
        final Random random = new Random();
        AbstractGame base = levelStage.getUiContext();

        background = new ParticleStage(base.assetLoader);

        // nextInt(5) yields 0 to 4, one index per entry of the array below. Adding a sixth string
        // needs this bound raised too.
        int index = random.nextInt(5);
        int stringId = (new int[] {
                R.string.praise1,
                R.string.praise2,
                R.string.praise3,
                R.string.praise4,
                R.string.praise5
        })[index];
        e4.b_2 button = ButtonFactory.createButton(base, stringId, style);

        h0(background);
        h0(button);

        f = 2;

        final float width = button.k;
        final float height = button.l;

        o3.i.h(0.5f);

        PraiseEffectAction action = new PraiseEffectAction(this);
        BounceInterpolation bounce = new BounceInterpolation();
        // centre the praise text on the screen
        button.W((screenWidth - width) / 2f, (screenHeight - height) / 2f);

        f4.h_2 seq = o3.i.F(
                o3.i.D(0, 0, 0, null),

                o3.i.t(
                        o3.i.k(0.1f),
                        o3.i.D(1.5f, 1.5f, 1.6f, bounce),
                        action),
                o3.i.s(
                        o3.i.l(0.3f),
                        o3.i.D(20f, 20f, 0.3f, null))
        );
        seq.e(o3.i.h(2f));
        f4.j_2 onEnd = (f4.j_2) o3.i.d(f4.j_2.class);
        onEnd.b = this;
        seq.e(onEnd);
        button.y(seq);
    }


}
