// Stands in for the AppBrain SDK's host activity (type only).
package com.appbrain;

import android.app.Activity;

public class AppBrainActivity extends Activity {
}
