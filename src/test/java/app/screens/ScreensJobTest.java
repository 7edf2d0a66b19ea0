/*
 * Runs MessageDialog, toasts and LogoGroup on a stage that HostActivity builds inside its backend
 * listener, which then steps and draws that stage on every frame. frames() advances the main
 * looper in 16 ms steps, and these steps are what drive the listener. touch() and key events are
 * sent to the game view, so they follow the app's own input path. activity.game and activity.stage
 * are set only inside the listener's p callback, so each test runs frames(2) before it uses them.
 * TestGame records in front the screen passed to restoreScreen, which shows what is brought back
 * when a dialog opens or closes.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Dialogs and the logo of app/screens on a stage that the backend drives frame by frame, with
 * touches given to the game view.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobTest {

    /** The game as its activity builds it; no window host. */
    public static final class TestGame extends ActivityGame {
        /**
         * Set only by restoreScreen. Tests compare it with the dialog or screen they expect to
         * have been brought back.
         */
        public e4.b_2 front;

        public TestGame(android.app.Activity activity) {
            super(activity, null);
        }

        @Override
        public void handleError() {
        }

        @Override
        public void restoreScreen(e4.b_2 screen) {
            front = screen;
        }

        @Override
        public e4.b_2 getWindowHost() {
            return null;
        }
    }

    /** Loads the assets, fonts and styles as the game's first screen does, then makes the stage. */
    public static final class HostActivity extends k3.b_2 {
        public TestGame game;
        public e4.h_2 stage;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            backend.BackendConfig config = new backend.BackendConfig();
            graphics = new backend.GameGraphics(this, config, new glview.ResolutionStrategy());
            input = new k3.r_2(this, this, graphics.view, config);
            files = new k3.h_2(getAssets(), this);
            // These are static fields, so each new HostActivity overwrites what an earlier test in
            // the same JVM left in them.
            c7.g_2.b = this;
            c7.g_2.c = graphics;
            c7.g_2.e = input;
            c7.g_2.f = files;
            listener = new q8.c_2() {
                @Override
                public void p() {
                    // The game is created only here, so activity.game stays null until the looper
                    // has run this callback.
                    game = new TestGame(HostActivity.this);
                    game.loadAssets(null);
                    g3.c_2 assets = game.assets;
                    // This loop blocks the callback until assets.E() returns true; the atlas read
                    // on the next line depends on it.
                    while (!assets.E()) {
                        Thread.yield();
                    }
                    i4.a_2 regions = ((o3.m_2) assets.p(o3.m_2.class, "packed/pack.atlas")).b;
                    for (int i = 0; i < regions.b; i++) {
                        o3.m_2.a_2 region = (o3.m_2.a_2) regions.get(i);
                        game.registry.d(o3.b0_2.class, region, region.i);
                    }
                    game.registerTextures(assets);
                    // Three fonts, one for each gap size. The three styles below pair the
                    // registry's fontColor with each of them.
                    game.bodyFont = game.createFont(game.smallGap, game.fontName);
                    game.buttonFont = game.createFont(game.mediumGap, game.fontName);
                    game.headerFont = game.createFont(game.largeGap, game.fontName);
                    n3.a_2 fontColor = (n3.a_2) game.registry.o(n3.a_2.class, "fontColor");
                    game.labelStyle = new g4.i.a_2(fontColor, game.bodyFont);
                    game.imageStyle = new g4.i.a_2(fontColor, game.buttonFont);
                    game.iconStyle = new g4.i.a_2(fontColor, game.headerFont);
                    game.region = game.getRegion("empty_texture");
                    stage = new e4.h_2(new l4.a_2());
                    game.currentStage = stage;
                    input.C = stage;
                }

                @Override
                public void B(int width, int height) {
                    stage.a.a(width, height);
                }

                @Override
                public void A() {
                    // The step is capped at 0.033333335 s (about 1/30 s), so a long pause between
                    // frames moves animations forward by at most that much.
                    stage.act(Math.min(c7.g_2.c.h, 0.033333335F));
                    stage.draw();
                }
            };
            // This view is the one that the tests' touch and key events are sent to.
            setContentView(graphics.view);
        }
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call moves the main looper 16 ms, so frames(30) is about 0.48 s and frames(175)
            // is 2.8 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up events are both stamped with the current uptime and carry a metaState of 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void messageDialogButtonTapRunsTheCallbackAndClosesTheDialog() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        frames(2);
        TestGame game = activity.game;
        e4.h_2 stage = activity.stage;
        e4.e_2 screen = new e4.e_2();
        stage.d.h0(screen);
        game.currentScreen = screen;

        final Boolean[] answer = new Boolean[1];
        MessageDialog.Builder builder = new MessageDialog.Builder(game);
        builder.setButton(android.R.string.yes, result -> answer[0] = result);
        builder.show();
        MessageDialog dialog = (MessageDialog) game.dialogStack.getLast();
        // Showing the dialog passes it to restoreScreen.
        assertSame(dialog, game.front);
        frames(30);
        // 30 frames (about 0.48 s) are run so the dialog has finished opening before it is tapped.
        assertEquals(1f, dialog.r.d, 0.0001f);

        // tap the middle of the action button, in view pixels (y down)
        g4.a0_2 button = dialog.actionButton;
        assertEquals(activity.getString(android.R.string.yes), button.label.x.toString());
        b4.l_2 centre = button.localToStageCoordinates(new b4.l_2(button.k / 2, button.l / 2));
        View view = activity.graphics.view;
        touch(view, MotionEvent.ACTION_DOWN, centre.a, stage.a.c - centre.b);
        touch(view, MotionEvent.ACTION_UP, centre.a, stage.a.c - centre.b);
        frames(1);
        assertEquals(Boolean.TRUE, answer[0]);
        // The callback has run and the dialog has already left dialogStack while its slide-out is
        // still running.
        assertTrue(dialog.animating);
        assertTrue(game.dialogStack.isEmpty());
        assertSame(screen, game.front);

        // it slides out and is removed from the stage
        frames(20);
        assertNull(dialog.a);
        assertNull(dialog.b);
    }

    @Test
    public void backKeyClosesOnlyADismissableDialog() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        frames(2);
        TestGame game = activity.game;
        View view = activity.graphics.view;

        MessageDialog.Builder modal = new MessageDialog.Builder(game);
        modal.dismissable = false;
        modal.show();
        MessageDialog kept = (MessageDialog) game.dialogStack.getLast();
        frames(30);
        // Only ACTION_DOWN is sent; no ACTION_UP follows.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(20);
        // Because the modal dialog ignored Back, it is not animating and is still attached to the
        // stage.
        assertFalse(kept.animating);
        assertSame(activity.stage, kept.a);

        MessageDialog.Builder plain = new MessageDialog.Builder(game);
        final Boolean[] closed = new Boolean[1];
        plain.visibility = result -> closed[0] = result;
        plain.show();
        MessageDialog dismissed = (MessageDialog) game.dialogStack.getLast();
        frames(30);
        // This Back reaches the newest dialog, the dismissable one, while the modal one beneath it
        // is left alone.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(20);
        assertNull(dismissed.a);
        // the close callbacks run on the next frame with FALSE; the modal one is in front again
        assertEquals(Boolean.FALSE, closed[0]);
        // With the top dialog closed, front returns to the modal dialog and not to a screen; this
        // test never sets currentScreen.
        assertSame(kept, game.front);
        assertSame(activity.stage, kept.a);
    }

    @Test
    public void toastsUnderFortyCharactersShowForThreeSecondsLongerOnesForSix() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        frames(2);
        TestGame game = activity.game;
        game.showToast("Level saved");
        // Each toast is picked up right after showToast as the last entry in the list read from
        // stage.d.
        DrawableActor brief = (DrawableActor) activity.stage.d.s.get(activity.stage.d.s.b - 1);
        // This text is exactly 40 characters, so it is not under forty and gets the longer showing
        // time.
        game.showToast("This message is exactly forty characters");
        DrawableActor longer = (DrawableActor) activity.stage.d.s.get(activity.stage.d.s.b - 1);

        // 0.5 s fade in, the hold, 0.5 s fade out; frames are 16 ms
        frames(175);
        // At 175 frames (2.8 s) the short toast is still up. At 200 frames (3.2 s) it is gone, so
        // its whole showing, fades included, ends between those two times.
        assertSame(activity.stage, brief.a);
        frames(25);
        assertNull(brief.a);
        assertSame(activity.stage, longer.a);
        // At 350 frames (5.6 s) the longer toast is still up, and it is gone by 395 frames (6.32
        // s), which puts its end near 6 s.
        frames(150);
        assertSame(activity.stage, longer.a);
        frames(45);
        assertNull(longer.a);
    }

    @Test
    public void logoGroupFillsTheStageAndPulsesItsTornado() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        frames(2);
        e4.h_2 stage = activity.stage;
        LogoGroup logo = new LogoGroup(activity.game);
        stage.d.h0(logo);
        assertEquals(stage.a.b, logo.k, 0.0001f);
        assertEquals(stage.a.c, logo.l, 0.0001f);
        g4.f_2 tornado = logo.tornado;
        assertTrue(tornado.g);
        assertEquals(logo.halfWidth, tornado.i_2 + tornado.k / 2, 0.0001f);

        // after a 0.1 s delay it scales up to 1.25 over 0.1 s, back to 1 over 0.2 s, rests 0.2 s
        float largest = 0;
        // 20 frames make 0.32 s. That covers the 0.1 s delay and the 0.1 s growth, so the 1.25
        // peak is sampled; the 0.02 margin allows for a 16 ms step landing just off the peak.
        for (int i = 0; i < 20; i++) {
            frames(1);
            largest = Math.max(largest, tornado.o_2);
        }
        assertEquals(1.25f, largest, 0.02f);
        // back at 1 before the next pulse; the pulse repeats for as long as the logo shows
        float smallest = largest;
        // 15 more frames bring the total to 35 frames, or 0.56 s. The shrink back to 1 ends at 0.4
        // s and the rest lasts until 0.6 s, so the smallest sampled value is exactly 1.
        for (int i = 0; i < 15; i++) {
            frames(1);
            smallest = Math.min(smallest, tornado.o_2);
        }
        assertEquals(1f, smallest, 0.0001f);
        assertEquals(1, tornado.e_4.b);
    }
}
