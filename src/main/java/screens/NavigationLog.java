package screens;

import java.util.LinkedList;

/**
 * The last screen transitions ("From -> To"), newest last, for error reports.
 */
public final class NavigationLog {
    public static final LinkedList<String> history = new LinkedList<>();
}
