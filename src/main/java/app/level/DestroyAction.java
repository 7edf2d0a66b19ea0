package app.level;

/**
 * Removes the target from the board. node is the selection node that swept the target, or null
 * when no selection caused the removal (a collected diamond, a blocker worn down).
 */
public final class DestroyAction extends GameAction {
   public final SelectionSpreader.SelectionNode node;

   public DestroyAction(Board.Cell target, SelectionSpreader.SelectionNode node, float time) {
      super(target, ActionType.DESTROY, time);
      this.node = node;
   }
}
