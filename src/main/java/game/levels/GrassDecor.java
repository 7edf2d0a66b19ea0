/*
 * Builds three decoration sprites from named regions. The left and right grass are wrapped in
 * TiledImageActor with mode 0, and the top green strip is wrapped in h4.m_2. All three have f set
 * to 2.
 */
package game.levels;


import app.game.screen.TiledImageActor;

import com.zalnonex.match.MatchGame;

/**
 * Grass decorations.
 */
public final class GrassDecor {
    public final g4.f_2 grassLeft;
    public final g4.f_2 grassRight;
    public final g4.f_2 topGreen;

    public GrassDecor(MatchGame noodsy) {
        g4.f_2 image = new g4.f_2(new TiledImageActor(noodsy.getRegion("grass-left-small"), 0));
        image.f = 2;
        grassLeft = image;

        image = new g4.f_2(new TiledImageActor(noodsy.getRegion("grass-right-small"), 0));
        image.f = 2;
        grassRight = image;

        image = new g4.f_2(new h4.m_2(noodsy.getRegion("top-green")));
        image.f = 2;
        topGreen = image;
    }
}
