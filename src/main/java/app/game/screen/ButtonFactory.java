/*
 * Builds a centered text label wrapped in a container, using a style derived from
 * `resources.iconStyle` with the color from a `ColorHolder`. `ColorHolder` only carries that
 * color.
 */
package app.game.screen;

import app.screens.AbstractGame;

public final class ButtonFactory {

    public static g4.e_2 createButton(AbstractGame resources, int textId, ColorHolder color) {
        final g4.i.a_2 style = new g4.i.a_2(resources.iconStyle);
        style.b = color.color;
        final String text = resources.getString(textId);
        final g4.i label = new g4.i(text, style);
        label.l0(1, 1);
        final g4.e_2 container = new g4.e_2<>(label);
        container.w = true;
        container.x0();
        container.U();
        return container;
    }

    public static final class ColorHolder {
        public final n3.a_2 color;

        public ColorHolder(final n3.a_2 color) {
            this.color = color;
        }
    }
}
