/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 takes a Boolean result and, on success,
 * adds a booster type to the saved progress state unless the type is already there. Any other kind
 * takes a list of scores and, for each score, queues its low-resolution icon on the game's event
 * bus together with an AvatarPlacer for the map screen. Owner and payload are cast to the types
 * the kind needs, so a mismatched construction fails with ClassCastException only when accept
 * runs.
 */
package app.level;

import com.zalnonex.match.MatchGame;
import games.GameTypes;
import app.map.AvatarPlacer;
import app.map.MapScreen;
import app.telemetry.BoosterType;
import app.telemetry.GameState;
import app.save.GameProgressManager;
import app.core2.Callback;

import java.util.List;

public final class ActionConsumer implements Callback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                LevelController controller = (LevelController) owner;
                BoosterType type = (BoosterType) payload;
                Boolean success = (Boolean) value;
                // Unboxing makes a null result throw; false changes nothing.
                if (success) {
                    GameProgressManager services = controller.game.services;
                    // The contains check and the insert stay inside the services lock, so no other
                    // code that locks services runs between them.
                    synchronized (services) {
                        GameState state = services.progressProtoBuilder.b;
                        if (!new u7.n_2.d_2<>(state.kinds, GameState.moveConverter).contains(type)) {
                            u7.l_2.a_2 builder = services.progressProtoBuilder;
                            builder.m();
                            GameState mutableState = (GameState) builder.b;
                            u7.n_2.c_2 boosters = mutableState.kinds;
                            // the list is copied before the first change
                            if (!((u7.c_2) boosters).a) {
                                mutableState.kinds = u7.l_2.p(boosters);
                            }
                            ((u7.m_2) mutableState.kinds).d(type.value);
                        }
                    }
                }
                break;
            }
            default: {
                MapScreen mapScreen = (MapScreen) owner;
                MatchGame app = (MatchGame) payload;
                List list = (List) value;
                float pendingScroll = MapScreen.pendingScroll;
                for (GameTypes.Score score : (List<GameTypes.Score>) list) {
                    app.eventBus.enqueue(score.iconLowRes, new AvatarPlacer(mapScreen, score));

                }
                break;
            }
        }
    }

    /**
     * Kind 0 expects a LevelController owner and a BoosterType payload; any other kind expects a
     * MapScreen owner and a MatchGame payload.
     */
    public ActionConsumer(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
