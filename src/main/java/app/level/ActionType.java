/*
 * These are the kinds of board action that a GameAction can carry for playback.
 */
package app.level;

public enum ActionType {
   MOVE,
   DESTROY,
   CREATE,
   ADD_BLASTER,
   RECOLOR,
   NO_OP,
   SLOW_MOVE,
   WINNER_BOUNCE,
   WINNER_JUMP,
   JUMP,
   HIT_BLOCKER,
   HIT_BRICK,
   REMOVE_BLASTER_INDICATOR;

   private ActionType() {
   }
}
