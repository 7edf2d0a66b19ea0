/*
 * One method that loads and returns a u7.l_2, possibly failing with IOException.
 */
package app.experiment;

import java.io.IOException;


public interface ConfigSource {
    u7.l_2 loadConfig() throws IOException;
}
