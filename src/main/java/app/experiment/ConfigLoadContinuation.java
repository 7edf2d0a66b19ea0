package app.experiment;

import coroutines.ContinuationFrame;
import coroutines.Resumable;

/**
 * Holds the suspended state of ExperimentService.loadConfiguration between steps.
 */
public final class ConfigLoadContinuation extends ContinuationFrame {
    public Object lastResult;
    public int state;
    public ExperimentService caller;
    public final ExperimentService service;

    public ConfigLoadContinuation(ExperimentService service, Resumable<? super ConfigLoadContinuation> completion) {
        super((Resumable) completion);
        this.service = service;
    }

    @Override
    public final Object invokeStep(Object result) {
        this.lastResult = result;
        // Sets the top bit of state before re-entering loadConfiguration with this frame. The
        // lower bits are left unchanged.
        this.state |= Integer.MIN_VALUE;
        return ExperimentService.loadConfiguration(this.service, this);
    }
}
