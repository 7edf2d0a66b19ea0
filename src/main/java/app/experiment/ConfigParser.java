/*
 * Storage serializer for ExperimentConfig. readFrom parses a file stream against the default
 * instance. writeTo writes the given config to the output stream. defaultValue supplies the shared
 * default when no data exists.
 */
package app.experiment;

import java.io.FileInputStream;
import java.io.IOException;

import config.ExperimentConfig;


import kotlin.Unit;

import storage.CorruptedDataException;
import storage.StoreSerializer;
import storage.io.SafeOutputStream;

public final class ConfigParser implements StoreSerializer<ExperimentConfig> {

    public static final ConfigParser INSTANCE = new ConfigParser();

    public static final ExperimentConfig DEFAULT_CONFIG;

    static {
        ExperimentConfig defaultInstance = ExperimentConfig.DEFAULT_INSTANCE;
        DEFAULT_CONFIG = defaultInstance;
    }

    @Override
    public final ExperimentConfig readFrom(FileInputStream fileInputStream) throws CorruptedDataException {
        try {
            // Any u7.o raised while parsing becomes CorruptedDataException, the checked type
            // readFrom declares.
            return (ExperimentConfig) u7.l_2.s(ExperimentConfig.DEFAULT_INSTANCE, fileInputStream);
        } catch (u7.o e) {
            throw new CorruptedDataException(e);
        }
    }

    @Override
    public final Unit writeTo(Object obj, SafeOutputStream outputStream) throws IOException {
        ((ExperimentConfig) obj).c(outputStream);
        return Unit.INSTANCE;
    }

    @Override
    public final ExperimentConfig defaultValue() {
        // Returns the same object on every call; it is captured once in the static initializer.
        return DEFAULT_CONFIG;
    }
}
