/*
 * Holds a mediator's started requests, the current one and whether an ad was shown.
 */
package mediation;

import java.util.ArrayList;

public final class RequestQueue {

    public MediatedInterstitial current;
    public boolean shown;
    public final ArrayList<MediatedInterstitial> requests = new ArrayList<>();

    public RequestQueue() {
    }

}
