// Stands in for the AppBrain SDK's app alert dialog: shows the alert (its "Alert" argument) with its page; OK processes the alert.
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.webkit.WebView;

import app.core2.AppDialogs;
import proto.AppAlert;

public class AppAlertFragment extends DialogFragment {
    public AppAlert alert;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            alert = u7.l_2.t(AppAlert.DEFAULT_INSTANCE, getArguments().getByteArray("Alert"));
        } catch (Exception e) {
            alert = AppAlert.DEFAULT_INSTANCE;
        }
        WebView page = new WebView(getActivity());
        page.loadUrl(alert.action_);
        return AppDialogs.getInstance().createHelper(getActivity()).builder
                .setView(page)
                .setPositiveButton(android.R.string.ok, new DismissListener(alert))
                .create();
    }
}
