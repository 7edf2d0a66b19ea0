package com.zalnonex.match;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.screens.AbstractGame;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * For tests that play the running app: starts MainActivityWithAds as StartApp does (the test class
 * carries {@code @Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)}),
 * lets frames pass, taps stage points (768 x 1280, y up) and reads the visible labels' text.
 */
public final class RunningGame {
    public final ActivityController<MainActivityWithAds> controller;
    public final MainActivityWithAds activity;

    private RunningGame(int ms) {
        installPlayStore();
        controller = Robolectric.buildActivity(MainActivityWithAds.class).setup();
        activity = controller.get();
        frames(ms);
    }

    /** The device's Play Store: its billing service resolves, so the billing stand-in binds it. */
    public static void installPlayStore() {
        android.content.ComponentName store = new android.content.ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(store);
        packages.addIntentFilterForService(store, new android.content.IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /** Starts the app and waits until the home screen (or the first screen) is up. */
    public static RunningGame start() {
        return new RunningGame(5000);
    }

    /** Starts the app and lets only ms of frames pass (the loading screen is up for the first second). */
    public static RunningGame start(int ms) {
        return new RunningGame(ms);
    }

    /** Lets the main looper run for ms of clock time, one frame (16 ms) at a time. */
    public void frames(int ms) {
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(1); // background loaders get real time too
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A tap at stage point (x, y), then half a second of frames. */
    public void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        touch(down, MotionEvent.ACTION_UP, x, y);
        frames(500);
    }

    /** A drag through stage points x1 y1 x2 y2 ... (press, moves, release), then half a second of frames. */
    public void drag(float... xy) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i + 1 < xy.length; i += 2) {
            touch(down, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(down, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        frames(500);
    }

    /** The back key, then half a second of frames. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(500);
    }

    /** Taps the centre of the first visible label whose text is text (a button's caption). */
    public void tap(String text) {
        e4.b_2 label = find(screens().currentStage.d, text);
        if (label == null) {
            throw new AssertionError("no label " + text + " in " + labels());
        }
        b4.l_2 centre = label.localToStageCoordinates(new b4.l_2(label.k / 2, label.l / 2));
        tap(centre.a, centre.b);
    }

    /** The first visible label on the stage whose text is text, or null. */
    public e4.b_2 label(String text) {
        return find(screens().currentStage.d, text);
    }

    private static e4.b_2 find(e4.b_2 actor, String text) {
        if (!actor.g) {
            return null;
        }
        if (actor instanceof g4.i && ((g4.i) actor).x.toString().equals(text)) {
            return actor;
        }
        if (actor instanceof e4.e_2) {
            e4.e_2 group = (e4.e_2) actor;
            for (int i = 0; i < group.s.b; i++) {
                e4.b_2 found = find(group.s.get(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void touch(long downTime, int action, float x, float y) {
        l4.a_2 viewport = screens().currentStage.a;
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                x * viewport.screenWidth / viewport.b, viewport.screenHeight - y * viewport.screenHeight / viewport.c, 0);
        activity.graphics.view.dispatchTouchEvent(event);
        event.recycle();
        frames(16);
    }

    /** Taps the centre of an actor on the stage. */
    public void tap(e4.b_2 actor) {
        b4.l_2 centre = actor.localToStageCoordinates(new b4.l_2(actor.k / 2, actor.l / 2));
        tap(centre.a, centre.b);
    }

    public MatchGame game() {
        return activity.game;
    }

    public AbstractGame screens() {
        return activity.game.screen;
    }

    /** The top dialog, else the current screen. */
    public Object top() {
        AbstractGame screens = screens();
        return screens.dialogStack.isEmpty() ? screens.currentScreen : screens.dialogStack.getLast();
    }

    /** The text of every visible label on the stage, in drawing order. */
    public List<String> labels() {
        List<String> out = new ArrayList<>();
        collect(screens().currentStage.d, out);
        return out;
    }

    private static void collect(e4.b_2 actor, List<String> out) {
        if (!actor.g) {
            return;
        }
        if (actor instanceof g4.i) {
            out.add(((g4.i) actor).x.toString());
        }
        if (actor instanceof e4.e_2) {
            e4.e_2 group = (e4.e_2) actor;
            for (int i = 0; i < group.s.b; i++) {
                collect(group.s.get(i), out);
            }
        }
    }

    /** Leaves the app: the activity finishes, pauses, stops and is destroyed. */
    public void close() {
        activity.finish();
        controller.pause().stop().destroy();
        frames(100);
    }
}
