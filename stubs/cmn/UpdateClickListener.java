// Stands in for the AppBrain SDK "Update" button of the new-version popup: opens the entry's URL, else the market page.
package cmn;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core2.MarketLauncher;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    private final UpdateRequest request;
    private final String url;

    public UpdateClickListener(UpdateRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (TextUtils.isEmpty(url)) {
            MarketLauncher.openMarketPage(request.context, request.context.getPackageName(), "update_popup");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.context.startActivity(intent);
        }
    }
}
