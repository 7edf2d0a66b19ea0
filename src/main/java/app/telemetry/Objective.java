/*
 * Lists the four goal kinds and the numbers stored in LevelData.goalType_.
 */
package app.telemetry;

import u7.n_2;

public enum Objective implements n_2.a_2 {
    POINTS(1),
    CLEAR_SLIME(2),
    DIAMONDS(3),
    BRICKS(4);
    
    public final int value;

    Objective(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
