/*
 * Rebuilds the actor's cell proto with a new color when run. A CellProto builder gets the current
 * game.block through lb.o and bonus through setColor. The built proto replaces game.block.
 */
package app.game.screen;

import app.telemetry.CellProto;

public final class BonusApplier implements Runnable {
    public final BlasterActor game;
    public final int bonus;

    public BonusApplier(BlasterActor table, int bonus) {
        this.game = table;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        CellProto block = game.block;
        CellProto.Builder lb = CellProto.DEFAULT_INSTANCE.w();
        lb.o(block);
        lb.setColor(bonus);
        game.block = lb.k();
    }

}
