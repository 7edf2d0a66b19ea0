package app.level;

import util.Callback;

public final class BooleanResultConsumer implements Callback {
    @Override
    public void accept(Object value) {
        // The cast throws ClassCastException for any non-Boolean value.
        Boolean result = (Boolean) value;
        int state = LevelController.initialState;
    }
}
