/*
 * Builds one GameState holding level stats with a nested score, a wallet of coin amounts, a
 * barrier entry and two repeated int lists. It checks that the state written to bytes and to a
 * file reads back equal, and that changing one field breaks equality. A second test checks that
 * truncated bytes and a varint that never ends both throw u7.o. Fields are assigned on each
 * builder's b object directly, with bits or'ed into the bit field beside them.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import app.wallet.CoinAmount;
import app.wallet.CoinAmountProto;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The saved game state goes through the protobuf-lite wire format and comes back equal. */
public class GameStateProtoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static GameState sampleState() {
        // The time is a long in milliseconds, well above the int range, so it tests a 64-bit
        // field.
        LevelScore score = LevelScore.newBuilder().setStars(3).setScore(1520).setTimeMillis(1700000000123L).k();
        LevelStatProto.LevelStatsBuilder stats = LevelStatProto.newBuilder();
        stats.m();
        // Three fields are assigned below, and three bits are set here, 1 | 2 | 4 = 7.
        stats.b.bitField0 |= 1 | 2 | 4;
        stats.b.levelId = 7;
        stats.b.score = score;
        stats.b.attempts = 4;
        CoinAmountProto coins = CoinAmountProto.newBuilder().setKey("device-1").setPositive(120).setNegative(35).k();
        CoinAmount wallet = CoinAmount.newBuilder().addItems(coins).k();
        BarrierEntry.BarrierEntryBuilder barrier = BarrierEntry.newBuilder();
        barrier.m();
        // Two fields follow, levelId and timestamp, with mask 3.
        barrier.b.bitField0 |= 3;
        barrier.b.levelId = 20;
        barrier.b.timestamp = 1700000000;

        GameState.Builder state = GameState.newBuilder();
        state.m();
        GameState s = state.b;
        // Mask 1 | 2 | 16 = 19 accompanies the three scalar fields title, level and enabled; the
        // lists below get no bit.
        s.bitField |= 1 | 2 | 16;
        s.title = wallet;
        s.level = 21;
        s.enabled = true;
        s.items = u7.l_2.q(s.items);
        s.items.add(stats.k());
        s.notes = u7.l_2.q(s.notes);
        s.notes.add(barrier.k());
        s.order = u7.l_2.p(s.order);
        ((u7.m_2) s.order).d(3);
        ((u7.m_2) s.order).d(300);
        s.kinds = u7.l_2.p(s.kinds);
        ((u7.m_2) s.kinds).d(BoosterType.SHUFFLE.value);
        return state.k();
    }

    @Test
    public void stateWrittenToBytesAndFileReadsBackEqual() throws Exception {
        GameState state = sampleState();

        byte[] bytes = state.h();
        GameState fromBytes = u7.l_2.t(GameState.DEFAULT_INSTANCE, bytes);
        assertEquals(state, fromBytes);
        // Equal states must hash equal too.
        assertEquals(state.hashCode(), fromBytes.hashCode());
        assertEquals(1520, fromBytes.items.get(0).getScore().score);
        assertEquals("device-1", fromBytes.title.items.get(0).key);
        // Both values of order come back in order; 300 needs two varint bytes, 3 only one.
        assertEquals(Arrays.asList(3, 300), fromBytes.order);

        File file = folder.newFile("synced.dat");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The same state goes to a file and is read back through a stream, not from the byte
            // array.
            state.c(out);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(state, u7.l_2.s(GameState.DEFAULT_INSTANCE, in));
        }

        // A changed field makes the states differ.
        GameState.Builder changed = state.w();
        changed.m();
        // Only level changes, from 21 to 22, which alone must make the states differ.
        changed.b.level = 22;
        assertNotEquals(state, changed.k());
    }

    @Test
    public void malformedBytesRaiseTheParseException() {
        byte[] bytes = sampleState().h();
        // Dropping the last 3 bytes cuts the final encoded field short.
        byte[] truncated = Arrays.copyOf(bytes, bytes.length - 3);
        try {
            u7.l_2.t(GameState.DEFAULT_INSTANCE, truncated);
            fail("truncated state parsed");
        } catch (u7.o expected) {
            // the exception the save code catches
        }
        try {
            // Both 0xff bytes have the high bit set, so the varint runs past the end of the array.
            u7.l_2.t(LevelData.DEFAULT_INSTANCE, new byte[] {8, (byte) 0xff, (byte) 0xff});
            fail("bad varint parsed");
        } catch (u7.o expected) {
            // likewise for a level
        }
    }
}
