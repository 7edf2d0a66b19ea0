// Stands in for the experiment client started at SDK init; it fetches nothing (no network).
package app.experiment;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class ExperimentClient {
    public final CoroutineScope scope;
    public final ExperimentOptions options;
    public final Context context;

    public ExperimentClient(CoroutineScope scope, ExperimentOptions options, Context context) {
        this.scope = scope;
        this.options = options;
        this.context = context;
    }
}
