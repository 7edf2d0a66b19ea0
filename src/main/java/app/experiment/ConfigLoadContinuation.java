/*
 * Holds the suspension state for ExperimentService.loadConfiguration: the service, the last
 * resumed result and a state word. On resume it re-enters loadConfiguration with itself.
 */
package app.experiment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public ExperimentService caller;
    public final ExperimentService service;

    public ConfigLoadContinuation(ExperimentService service, Continuation<? super ConfigLoadContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // ORs in the top bit and leaves the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return ExperimentService.loadConfiguration(this.service, this);
    }
}
