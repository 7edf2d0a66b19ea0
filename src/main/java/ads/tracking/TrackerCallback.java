/*
 * Callback contract for a tracker: readiness, view attachment, numbered requests answered through
 * a callback, duration updates and viewability events.
 */
package ads.tracking;

import android.view.View;

import com.inmobi.media.ep;

import java.util.HashMap;

public interface TrackerCallback {
    void onReady();
    void attachView(final View view);
    boolean handleRequest(HashMap request, final Integer id, final ep callback);
    void setDuration(final Double duration);
    void onEvent(final ViewabilityState state);
}
