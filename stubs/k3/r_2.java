// Stand-in for libGDX AndroidInput: touches and keys on the game view are queued and handed to the input processor (C) at the next frame.
package k3;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.HashSet;

public class r_2 implements View.OnTouchListener, View.OnKeyListener {
    /** keysToCatch (a(keycode) = add) */
    public static final class KeySet {
        final HashSet<Integer> keys = new HashSet<Integer>();

        public void a(int keycode) {
            keys.add(keycode);
        }
    }

    private static final int KEY_DOWN = 0, KEY_UP = 1, TOUCH_DOWN = 2, TOUCH_UP = 3, TOUCH_DRAGGED = 4;

    /** touchX, touchY, touched per pointer */
    public final int[] f = new int[20];
    public final int[] touchY = new int[20];
    public final KeySet y = new KeySet();
    /** the input processor */
    public InputProcessor C;
    private final b_2 app;
    private final ArrayList<int[]> events = new ArrayList<int[]>();

    public r_2(b_2 app, Context context, View view, backend.BackendConfig config) {
        this.app = app;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /** getY() of the first pointer */
    public synchronized int b() {
        return touchY[0];
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        synchronized (this) {
            if (action == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointer = event.getPointerId(i);
                    if (pointer < f.length) {
                        queue(TOUCH_DRAGGED, (int) event.getX(i), (int) event.getY(i), pointer);
                    }
                }
            } else {
                int pointer = event.getPointerId(index);
                if (pointer < f.length) {
                    int x = (int) event.getX(index), yPos = (int) event.getY(index);
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                        queue(TOUCH_DOWN, x, yPos, pointer);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                            || action == MotionEvent.ACTION_CANCEL) {
                        queue(TOUCH_UP, x, yPos, pointer);
                    }
                }
            }
        }
        requestRendering();
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        synchronized (this) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only key down and key up are queued; libGDX's AndroidInput also sends keyTyped
                // with the key's Unicode character, so the processor here never receives keyTyped.
                events.add(new int[] {KEY_DOWN, keyCode, 0, 0});
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                events.add(new int[] {KEY_UP, keyCode, 0, 0});
            }
        }
        requestRendering();
        return y.keys.contains(keyCode);
    }

    private void queue(int type, int x, int yPos, int pointer) {
        events.add(new int[] {type, x, yPos, pointer});
        f[pointer] = x;
        touchY[pointer] = yPos;
    }

    private void requestRendering() {
        if (app.graphics != null) {
            app.graphics.d();
        }
    }

    /** processEvents: hands the queued events to the processor, in order; called by the backend before each frame. */
    public void processEvents() {
        int[][] pending;
        InputProcessor processor;
        synchronized (this) {
            pending = events.toArray(new int[0][]);
            events.clear();
            processor = C;
        }
        if (processor == null) {
            return;
        }
        for (int[] e : pending) {
            switch (e[0]) {
                case KEY_DOWN:
                    processor.keyDown(e[1]);
                    break;
                case KEY_UP:
                    processor.keyUp(e[1]);
                    break;
                case TOUCH_DOWN:
                    processor.touchDown(e[1], e[2], e[3], 0);
                    break;
                case TOUCH_UP:
                    processor.touchUp(e[1], e[2], e[3], 0);
                    break;
                default:
                    processor.touchDragged(e[1], e[2], e[3]);
                    break;
            }
        }
    }
}
