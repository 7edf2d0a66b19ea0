// Stands in for the AppBrain SDK's list of the publisher's own package prefixes (a), the apps that may get the web page instead of the store link.
package app.core2;

import java.util.Arrays;
import java.util.List;

public final class s_2 {
    public static final List<String> a = Arrays.asList("com.example.studio.", "com.example.games.");
}
