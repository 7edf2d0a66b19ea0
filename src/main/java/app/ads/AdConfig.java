/*
 * Holds a mutable name and a scale fixed at 1.0.
 */
package app.ads;

public final class AdConfig {

    public String name;
    public final double scale = 1.0d;
}
