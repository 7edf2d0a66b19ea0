package app.experiment;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The experiment client that the SDK init builds: it starts the experiment manager and, in the
 * given scope, merges the config stored in the app's files under the running one.
 */
public final class ExperimentClient {
    /** The stored experiment config, in the app's files dir. */
    public static final String FILE_NAME = "experiment_config.pb";

    /** The service of the last client built; it holds the running config. */
    public static volatile ExperimentService service;

    public ExperimentClient(CoroutineScope scope, ExperimentOptions options, Context context) {
        final File file = new File(context.getFilesDir(), FILE_NAME);
        // Nothing stored yet reads as the default config.
        final ExperimentService running = new ExperimentService(() -> {
            if (!file.exists()) {
                return ConfigParser.INSTANCE.defaultValue();
            }
            try (FileInputStream in = new FileInputStream(file)) {
                return ConfigParser.INSTANCE.readFrom(in);
            }
        });
        service = running;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, completion) -> ExperimentService.loadConfiguration(running, (Continuation) completion));
        ExperimentManager.ensureStarted();
    }
}
