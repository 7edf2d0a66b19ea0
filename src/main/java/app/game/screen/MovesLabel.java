/*
 * Stacks a `CounterLabel` and the localized "moves" caption in one group, with −10 applied on two
 * sides of the caption cell.
 */
package app.game.screen;

import app.screens.AbstractGame;
import app.screens.CounterLabel;
import com.zalnonex.match.R;

public final class MovesLabel extends g4.z_2 {
    public final CounterLabel header;

    public MovesLabel(AbstractGame resources) {
        header = new CounterLabel(resources.iconStyle);
        final g4.i label = new g4.i(resources.getString(R.string.moves), resources.labelStyle);
        y0(header);
        K0();
        final g4.c_2 cell = y0(label);
        cell.l(-10f);
        cell.i(-10f);
    }
}
