/*
 * Gives a CountBar the play count that app.services keeps for one booster. The count is fetched
 * again on every getCount call, and nothing is cached here.
 */
package app.game.screen;

import app.level.Boosters;
import com.zalnonex.match.MatchGame;

public final class LevelCountSource implements CountBar.CountProvider {

    public final MatchGame app;
    public final Boosters.BoosterInfo item;

    public LevelCountSource(MatchGame app, Boosters.BoosterInfo item) {
        this.app = app;
        this.item = item;
    }

    @Override
    public int getCount() {
        return app.services.getPlayCount(item);
    }

}
