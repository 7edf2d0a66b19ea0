package app.level;

import app.telemetry.CellProto;

/**
 * A RECOLOR step: the fields set in change are merged into the target's item.
 */
public final class ChangeAction extends GameAction {
   public final CellProto change;

   public ChangeAction(Board.Cell target, float time, CellProto change) {
      super(target, ActionType.RECOLOR, time);
      this.change = change;
   }
}
