package app.level;

import java.util.List;

/**
 * The tutorial hint of one move: the cells to drag through and the explanation text, or null when
 * the step only highlights the cells.
 */
public final class GradientChipDrawable {
   public final List<Point2> points;
   public final Integer textRes;

   public GradientChipDrawable(List<Point2> points, Integer textRes) {
      this.points = points;
      this.textRes = textRes;
   }
}
