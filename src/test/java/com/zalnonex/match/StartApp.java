package com.zalnonex.match;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import app.screens.AbstractGame;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric (the manifest's Application, then MainActivityWithAds through
 * create, start and resume, frames advancing) and plays a file of steps, one a line: {@code tap X Y},
 * {@code drag X1 Y1 X2 Y2 ...}, {@code back}, {@code wait MS} (coordinates in stage units, y up).
 * After each step it prints the current screen and the visible buttons and labels with their
 * centres. Run: java -cp ... com.zalnonex.match.StartApp STEPS_FILE
 */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) {
        System.setProperty("startapp.steps", args.length > 0 ? args[0] : "src/test/resources/steps/start.txt");
        Result result = new JUnitCore().run(Play.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The run itself, on a 768 x 1280 px screen (the width the screens are laid out for). */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
    public static final class Play {
        private MainActivityWithAds activity;

        @Test
        public void play() throws Exception {
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            RunningGame.installPlayStore();
            activity = Robolectric.buildActivity(MainActivityWithAds.class).setup().get();
            frames(1000);
            show("start");
            for (String line : Files.readAllLines(Paths.get(System.getProperty("startapp.steps")))) {
                String[] step = line.trim().split("\\s+");
                if (step[0].isEmpty() || step[0].startsWith("#")) {
                    continue;
                }
                if (step[0].equals("wait")) {
                    frames(Integer.parseInt(step[1]));
                } else if (step[0].equals("back")) {
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    frames(500);
                } else if (step[0].equals("tap") || step[0].equals("drag")) {
                    long down = SystemClock.uptimeMillis();
                    touch(down, MotionEvent.ACTION_DOWN, step[1], step[2]);
                    for (int i = 3; i + 1 < step.length; i += 2) {
                        touch(down, MotionEvent.ACTION_MOVE, step[i], step[i + 1]);
                    }
                    touch(down, MotionEvent.ACTION_UP, step[step.length - 2], step[step.length - 1]);
                    frames(500);
                } else {
                    System.out.println("unknown step: " + line);
                    continue;
                }
                show(line.trim());
            }
        }

        /** Lets the main looper run for ms of clock time, one frame (16 ms) at a time. */
        private static void frames(int ms) throws InterruptedException {
            for (int t = 0; t < ms; t += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(1); // background loaders get real time too
            }
        }

        /** One MotionEvent on the game view at stage point (x, y), then one frame to process it. */
        private void touch(long downTime, int action, String x, String y) throws InterruptedException {
            View view = activity.graphics.view;
            l4.a_2 viewport = screens().currentStage.a;
            float screenX = Float.parseFloat(x) * viewport.screenWidth / viewport.b;
            float screenY = viewport.screenHeight - Float.parseFloat(y) * viewport.screenHeight / viewport.c;
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, screenX, screenY, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            frames(16);
        }

        private AbstractGame screens() {
            return activity.game.screen;
        }

        /** Prints the current screen (and top dialog) and the visible buttons and labels on the stage. */
        private void show(String step) {
            System.out.println("> " + step);
            AbstractGame screens = activity.game == null ? null : screens();
            if (screens == null || screens.currentStage == null) {
                System.out.println("  (no stage yet)");
                return;
            }
            Object top = screens.dialogStack.isEmpty() ? null : screens.dialogStack.getLast();
            System.out.println("  screen: " + name(screens.currentScreen) + (top == null ? "" : "  dialog: " + name(top)));
            walk(screens.currentStage.d, false, screens.currentStage.a);
        }

        private static String name(Object o) {
            return o == null ? "none" : o.getClass().getName();
        }

        private static void walk(e4.b_2 actor, boolean inButton, l4.a_2 viewport) {
            if (!actor.g) {
                return;
            }
            boolean button = actor instanceof g4.b_2;
            for (int i = 0; i < actor.c.b && !button; i++) {
                button = actor.c.get(i) instanceof h4.b_2;
            }
            if (button || (actor instanceof g4.i && !inButton)) {
                b4.l_2 centre = actor.localToStageCoordinates(new b4.l_2(actor.k / 2, actor.l / 2));
                String text = button ? text(actor).trim() : ((g4.i) actor).x.toString();
                if (centre.a >= 0 && centre.a <= viewport.b && centre.b >= 0 && centre.b <= viewport.c
                        && (button || !text.isEmpty())) {
                    System.out.println(String.format(Locale.ROOT, "  %s \"%s\" at %.0f %.0f%s", button ? "button" : "label",
                            text.replace('\n', ' '), centre.a, centre.b, button ? "  (" + actor.getClass().getSimpleName() + ")" : ""));
                }
            }
            if (actor instanceof e4.e_2) {
                e4.e_2 group = (e4.e_2) actor;
                for (int i = 0; i < group.s.b; i++) {
                    walk(group.s.get(i), inButton || button, viewport);
                }
            }
        }

        /** The visible labels' text under a button, space separated. */
        private static String text(e4.b_2 actor) {
            if (!actor.g) {
                return "";
            }
            if (actor instanceof g4.i) {
                return ((g4.i) actor).x + " ";
            }
            StringBuilder text = new StringBuilder();
            if (actor instanceof e4.e_2) {
                e4.e_2 group = (e4.e_2) actor;
                for (int i = 0; i < group.s.b; i++) {
                    text.append(text(group.s.get(i)));
                }
            }
            return text.toString();
        }
    }
}
