/*
 * Click listener that hides the AdSlot given at construction each time its view is clicked.
 */
package app.ui;

import android.view.View;

// Hides the ad slot when clicked
public final class ActionClickListener implements View.OnClickListener
{
    public final AdSlot host;

    public ActionClickListener(AdSlot host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        host.hide();
    }
}
