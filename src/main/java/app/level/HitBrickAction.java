package app.level;

/**
 * A brick that takes hits and stays; hits is the brick's count before this move's hits.
 */
public final class HitBrickAction extends GameAction {
   public final int hits;

   public HitBrickAction(Board.Cell target, float time, int hits) {
      super(target, ActionType.HIT_BRICK, time);
      this.hits = hits;
   }
}
