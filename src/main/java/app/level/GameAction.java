/*
 * One animated board step: the target tile, its action kind, a time, and a destination, where -1,
 * -1 means none. points is the only mutable field, and TurnRunner adds it to the level score.
 * toString prints the type, time and destination only.
 */
package app.level;

public class GameAction {
   public int points;
   public final Board.Cell target;
   public final ActionType type;
   public final float time;
   public final int destX;
   public final int destY;

   public GameAction(Board.Cell target, ActionType type, float time) {
      this(target, type, time, -1, -1);
   }

   public GameAction(Board.Cell target, ActionType type, float time, int destX, int destY) {
      this.target = target;
      this.type = type;
      this.time = time;
      this.destX = destX;
      this.destY = destY;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Action [");
      builder.append(this.type);
      builder.append(", t=");
      builder.append(this.time);
      builder.append(", destX=");
      builder.append(this.destX);
      builder.append(", destY=");
      builder.append(this.destY);
      builder.append("]");
      return builder.toString();
   }
}
