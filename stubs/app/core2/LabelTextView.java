// Stands in for the AppBrain SDK's ad label view (a TextView the ad layouts size and style).
package app.core2;

import android.content.Context;
import android.widget.TextView;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }
}
