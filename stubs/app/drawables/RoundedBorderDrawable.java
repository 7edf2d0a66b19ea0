// Stands in for the AppBrain SDK's button background: a rounded fill with a border, darker while pressed.
package app.drawables;

import android.graphics.drawable.StateListDrawable;

public class RoundedBorderDrawable extends StateListDrawable {
}
