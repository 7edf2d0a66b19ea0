/*
 * Shows a count label on a "purple-circle-2" background with a cell padding of 9. On each `e0` it
 * runs `v0` and then rescales the label to fit the bar's smaller side.
 */
package app.game.screen;

public final class CountBar extends g4.z_2 {
    public final g4.i countLabel;
    public final CountProvider provider;

    public CountBar(final GameView throttle, final CountProvider provider) {
        this.countLabel = throttle.getUiContext().createImage("");
        this.provider = provider;
        this.L0(throttle.uiContext.getDrawable("purple-circle-2"));
        this.y0(this.countLabel).i(9.0f);
    }

    public final void updateLabel() {
        final float min = Math.min(super.k, super.l);
        if (min > 0.0f) {
            final g4.i countLabel = this.countLabel;
            // The label scale is the smaller side divided by 50 when the text is "+", and by 70
            // otherwise. For example, a 140-pixel bar gives 2.8 for "+" and 2.0 for a number. A
            // zero size skips the rescale.
            countLabel.m0(min / ("+".equals(countLabel.x.toString()) ? 50.0f : 70.0f));
        }
    }

    @Override
    public final void e0() {
        this.v0();
        this.updateLabel();
    }

    public interface CountProvider {
        int getCount();
    }
}
