// Stands in for the AppBrain SDK's action button listener type (a text ad's button click).
package app.ui;

import android.view.View;

public interface ActionButtonListener extends View.OnClickListener {
}
