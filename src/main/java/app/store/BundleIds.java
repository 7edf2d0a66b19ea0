/*
 * Holds a fixed-size, ordered list of five bundle identifier strings.
 */
package app.store;

import java.util.Arrays;
import java.util.List;

public final class BundleIds {

    public static final List<String> bundleIds = Arrays.asList("bundle1", "bundle2", "bundle3", "bundle4", "bundle5");
}
