/*
 * Label whose text is the decimal form of count. setCount rebuilds the text only when the value
 * changes, and since animated is always true, each update also calls j0.
 */
package app.screens;

/**
 * Label showing an integer count.
 */
public class CounterLabel extends g4.i {
    public final boolean animated;
    public int count;

    public CounterLabel(g4.i.a_2 style) {
        super(null, style);
        animated = true;
        updateText();
    }

    public final void setCount(int value) {
        if (count != value) {
            count = value;
            updateText();
        }
    }

    public final void updateText() {
        o0(Integer.toString(count));
        if (animated) {
            j0();
        }
    }
}
