package app.experiment;

import java.io.IOException;

import messages.MessageBase;

public interface ConfigSource {
    MessageBase loadConfig() throws IOException;
}
