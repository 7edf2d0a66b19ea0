package chooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system share chooser for the share intent it was given as EXTRA_INTENT, then closes.
 */
public final class ShareActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        if (target != null) {
            startActivity(Intent.createChooser(target, null));
        }
        finish();
    }
}
