// Stands in for the AppBrain SDK's listener that hands each created SDK screen to its A/B test adapter.
package app.ui;

import app.core2.Callback;

public final class AbActivityListener implements Callback<BaseScreen> {
    public final AbAdapter adapter;

    public AbActivityListener(AbAdapter adapter) {
        this.adapter = adapter;
    }

    /** No test is assigned without the SDK servers, so a created screen is left as it is. */
    @Override
    public void accept(BaseScreen screen) {
    }
}
