package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.game.screen.LevelResultScreen;
import app.level.LevelController;

import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.R;
import com.zalnonex.match.RunningGame;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class ShareJobTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** The share intent inside the started chooser (or the intent itself). */
    private static Intent shared(RunningGame game) {
        Intent started = shadowOf(game.activity).getNextStartedActivity();
        Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : started;
    }

    @Test
    public void homeSharesTheInvitationAndTheResultScreenSharesItsScreenshot() {
        RunningGame game = RunningGame.start();
        game.tap(284, 320);
        game.frames(200);
        Intent text = shared(game);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals(game.activity.getString(R.string.share_subject), text.getStringExtra(Intent.EXTRA_SUBJECT));
        String message = text.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains(game.activity.getString(R.string.invitation_message)));
        assertTrue(message, message.contains(game.activity.getString(R.string.share_url)));

        // A won level's result screen: its share icon writes the screenshot and shares it as a content URI.
        game.tap(384, 524);
        game.tap(384, 60);
        game.tap(384, 420);
        LevelController controller = game.game().actionManager;
        controller.flow.state.points = 100000;
        controller.onLevelWon(controller.flow.state);
        game.frames(4000); // the buttons take input once the three stars are shown
        game.tap(((LevelResultScreen) game.top()).shareButton);
        game.frames(500);
        File png = new File(game.activity.getCacheDir(), "images/screenshot.png");
        assertTrue(png.length() > 0);
        Intent image = shared(game);
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(game.activity.getString(R.string.authority), stream.getAuthority());
        assertTrue(stream.toString(), stream.toString().endsWith("screenshot.png"));

        // A screenshot that cannot be written (a folder stands in its place) is not shared, and the game goes on.
        assertTrue(png.delete() && png.mkdir());
        game.tap(((LevelResultScreen) game.top()).shareButton);
        game.frames(500);
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        assertTrue(game.top() instanceof LevelResultScreen);
    }
}
