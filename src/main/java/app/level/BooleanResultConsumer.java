/*
 * Callback that LevelController.onLevelFinished hands to the session state; it expects a Boolean
 * value.
 */
package app.level;

import app.core2.Callback;

public final class BooleanResultConsumer implements Callback {
    @Override
    public void accept(Object value) {
        Boolean result = (Boolean) value;
        int state = LevelController.initialState;
    }
}
