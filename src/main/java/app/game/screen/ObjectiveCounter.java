package app.game.screen;

import app.telemetry.SpawnConfig;

/**
 * The star bar of the level header: one marker per star threshold of the level's scoring data,
 * placed along the bar by its share of the third threshold. A marker lights up once the score
 * reaches its threshold. Without scoring data the bar has no markers.
 */
public final class ObjectiveCounter extends e4.e_2 {
    public final ScoreMarker[] markers;

    public ObjectiveCounter(final BaseLevelScreen scene, final SpawnConfig bonus) {
        if (bonus == null) {
            this.markers = new ScoreMarker[0];
            return;
        }
        final int[] thresholds = {bonus.star1, bonus.star2, bonus.star3};
        this.markers = new ScoreMarker[thresholds.length];
        for (int i = 0; i < thresholds.length; i++) {
            this.markers[i] = new ScoreMarker(scene.getUiContext().getDrawable("star"), thresholds[i]);
            h0(this.markers[i]);
        }
    }

    @Override
    public final void e0() {
        // Each marker ends at its threshold's share of the bar width; the third ends the bar.
        final int top = markers.length == 0 ? 0 : markers[markers.length - 1].threshold;
        for (ScoreMarker marker : markers) {
            final float share = top > 0 ? (float) marker.threshold / top : 1;
            marker.Q(share * k - l, 0, l, l);
        }
    }

    /** A star at one score threshold, dimmed until the score reaches it. */
    public static final class ScoreMarker extends g4.f_2 {
        public final int threshold;

        public ScoreMarker(final h4.g_2 star, final int threshold) {
            super(star);
            this.threshold = threshold;
            updateScore(0);
        }

        public final void updateScore(final int score) {
            r.d = score >= threshold ? 1 : 0.4f;
        }
    }
}
