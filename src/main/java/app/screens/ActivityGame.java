/*
 * Ties AbstractGame to an Android Activity: string ids resolve through the activity's resources,
 * and loadAssets lists the root of the app's assets and passes every name to loadAssetList, which
 * chooses a loader by suffix.
 */
package app.screens;

import android.app.Activity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public abstract class ActivityGame extends AbstractGame {

    public final Activity activity;

    public ActivityGame(Activity activity, AnalyticsSink analytics) {
        super(analytics);
        this.activity = activity;
    }

    @Override
    public final String getString(int id) {
        return this.activity.getString(id);
    }

    @Override
    public final String getFormattedString(int id, Object... args) {
        return this.activity.getString(id, args);
    }

    @Override
    public final void loadAssets(androidx.lifecycle.s_2 owner) {
        final List assetNames;
        try {
            // list("") returns only the entries at the asset root. An IOException is rethrown
            // unchecked, so asset loading cannot go ahead silently with no names.
            assetNames = Arrays.asList(
                    this.activity.getAssets().list(""));
        } catch (IOException noFiles) {
            throw new RuntimeException(noFiles);
        }
        this.loadAssetList(assetNames, owner);
    }
}
