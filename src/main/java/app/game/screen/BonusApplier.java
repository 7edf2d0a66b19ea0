package app.game.screen;

import app.proto.BlockState;

public final class BonusApplier implements Runnable {
    public final BlasterActor game;
    public final int bonus;

    public BonusApplier(BlasterActor table, int bonus) {
        this.game = table;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        BlockState block = game.block;
        // BlockState is never edited in place: copy every field, override bonus, then swap the
        // reference on game.
        BlockState.Builder lb = BlockState.DEFAULT_INSTANCE.createBuilder();
        lb.mergeFrom(block);
        lb.setBonus(bonus);
        game.block = lb.build();
    }

}
