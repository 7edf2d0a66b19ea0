/*
 * Holds the running experiment config in a volatile field and folds a freshly loaded config into
 * it. loadConfiguration is a suspend function written as a state machine. State 0 starts the read
 * of the source on the IO dispatcher. State 1 resumes with what was read. Both states end in the
 * same merge.
 */
package app.experiment;

import config.ExperimentConfig;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Keeps the running experiment config and merges the stored one into it, reading the store off
 * the caller's thread.
 */
public final class ExperimentService {
    public final ConfigSource source;
    public volatile ExperimentConfig config = ConfigParser.DEFAULT_CONFIG;

    public ExperimentService(ConfigSource source) {
        this.source = source;
    }

    /**
     * Suspends while the source is read on the IO dispatcher, then merges the loaded variants
     * under the running ones and returns the new running config.
     */
    public static Object loadConfiguration(ExperimentService service, Continuation<? super ExperimentConfig> completion) {
        ConfigLoadContinuation frame;
        // A frame of this type with its sign bit set is a resumption of this call; clearing the
        // bit takes the resume, otherwise a new frame wraps the caller's completion.
        if (completion instanceof ConfigLoadContinuation
                && (((ConfigLoadContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ConfigLoadContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ConfigLoadContinuation(service, (Continuation) completion);
        }
        Object loaded;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(frame.lastResult);
                // The service is kept on the frame because the locals are lost when the call
                // returns suspended; state 1 reads it back.
                frame.caller = service;
                frame.state = 1;
                final ConfigSource source = service.source;
                loaded = BuildersKt.withContext(Dispatchers.getIO(), (scope, step) -> {
                    try {
                        return source.loadConfig();
                    } catch (java.io.IOException e) {
                        // The block cannot throw a checked exception, so a failed read leaves it
                        // unchecked and ends the load.
                        throw new java.io.UncheckedIOException(e);
                    }
                }, frame);
                // While suspended the marker goes back to the caller, and the frame later
                // re-enters with state 1.
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                service = frame.caller;
                ResultKt.throwOnFailure(frame.lastResult);
                loaded = frame.lastResult;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The merge starts from a builder of the running config, and the result then replaces it.
        ExperimentConfig.Builder builder = service.config.w();
        ConfigMerger.mergeVariants(builder, (ExperimentConfig) loaded);
        service.config = builder.k();
        return service.config;
    }
}
