package com.zalnonex.match;

import app.core.ThemeAttributeResolver;

/**
 * For tests that start the game's Application: Robolectric makes a new Application for every test
 * method in one JVM, so a test clears, after it ran, the static state that a fresh process would
 * not have ({@code @After public void tearDown() { GameTestSupport.clearStatics(); }}).
 */
public final class GameTestSupport {

    private GameTestSupport() {
    }

    public static void clearStatics() {
        ThemeAttributeResolver.instance = null;
    }
}
