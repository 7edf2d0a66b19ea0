// Stands in for the ad SDK's own activity base (type only).
package app.activity;

import android.app.Activity;

public class AppActivity extends Activity {
}
