package app.level;

/**
 * A step that puts something on the board at a grid point: ADD_BLASTER turns the target into a
 * blaster, REMOVE_BLASTER_INDICATOR (with no target) takes the pending indicator at point away.
 */
public final class CreatorAction extends GameAction {
   public final Point2 point;

   public CreatorAction(Board.Cell target, ActionType type, float time, Point2 point) {
      super(target, type, time);
      this.point = point;
   }
}
