/*
 * Draws a 300 by 200 view into a cache file through ScreenshotCapture.saveScreenshot, then reads
 * the file's first bytes to check that it is a PNG whose header gives the requested width and
 * height.
 */
package app.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share job's screenshot: the view is drawn off screen and read back into a PNG of the asked size. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotCaptureTest {

    @Test
    public void savesAPngOfTheAskedSize() throws IOException {
        c7.g_2.g = new gl.GlFunctions();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/screenshot.png");
        g4.f_2 view = new g4.f_2();
        view.Q(0, 0, 300, 200);

        ScreenshotCapture.saveScreenshot(new m3.a_2(file), view, 300, 200);

        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, signature);
            // By the PNG format the IHDR chunk comes first, so these two reads skip its length and
            // type fields and the next two ints are its width and height.
            in.readInt();
            in.readInt();
            assertEquals(300, in.readInt());
            assertEquals(200, in.readInt());
        }
    }
}
