/*
 * Accumulates a float value; increment adds a fixed step of 0.1.
 */
package app.level;

public final class Progress {
    public float value;

    public void add(float value) {
        this.value += value;
    }

    public void increment() {
        this.value += 0.1f;
    }
}
