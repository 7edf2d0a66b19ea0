/*
 * Writes a PrefStore holding a non-ASCII string and a negative long through writeToFile, then
 * opens the same name again and reads both values back. It then overwrites the file with a single
 * byte the decoder rejects and checks that opening the store deletes the file.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pref store written through the u7 encoder is read back by a new store; bad bytes drop the file. */
@RunWith(RobolectricTestRunner.class)
public class PrefStoreCodecTest {
    @Test
    public void valuesSurviveANewStoreAndBadFilesAreDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // open(context, "codec") reads files/ab/codec.dat, so the store is written to that path.
        // mkdirs creates the ab directory if it is missing.
        File file = new File(new File(context.getFilesDir(), "ab"), "codec.dat");
        file.getParentFile().mkdirs();
        PrefStore store = new PrefStore(file);
        store.strings.put("name", "Zoë");
        store.longs.put("count", -5L);
        store.changeCount.incrementAndGet();
        PrefStore.writeToFile(store, file);

        PrefStore again = PrefStore.open(context, "codec");
        assertEquals("Zoë", again.getString("name", null));
        assertEquals(-5L, again.getLong("count", 0L));

        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte that cannot be decoded as a store. open must drop the file rather than load
            // it.
            out.write(new byte[] {(byte) 0x80});
        }
        PrefStore.open(context, "codec");
        assertFalse(file.exists());
    }
}
