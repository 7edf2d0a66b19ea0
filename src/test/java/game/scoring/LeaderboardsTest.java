/*
 * Builds Sensor entries from a level and an offset, then checks what Leaderboards.prune keeps.
 * Entries come back sorted by level. The repeated level-10 entry is dropped. A level set an hour
 * past now is brought back to between now and the current time. Of twenty-five entries, only the
 * last twenty stay.
 */
package game.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.telemetry.Sensor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LeaderboardsTest {

    private static Sensor sensor(int level, float offset) {
        Sensor.SensorBuilder builder = Sensor.DEFAULT_INSTANCE.w();
        builder.m();
        builder.b.bitField0_ |= 8;
        builder.b.level_ = level;
        builder.b.offset_ = offset;
        return builder.k();
    }

    @Test
    public void pruneSortsDropsRepeatsClampsFutureLevelsAndKeepsTheLastTwenty() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        List<Sensor> entries = new ArrayList<>();
        entries.add(sensor(now + 3600, 1F));
        entries.add(sensor(50, 1F));
        entries.add(sensor(10, 0F));
        // This has the same level and offset as the entry above, so one of the two goes. The
        // level-10 entry with offset 2 stays, which leaves four of the five entries.
        entries.add(sensor(10, 0F));
        entries.add(sensor(10, 2F));
        List<Sensor> pruned = Leaderboards.prune(entries);
        assertEquals(4, pruned.size());
        assertEquals(10, pruned.get(0).level_);
        assertEquals(10, pruned.get(1).level_);
        assertEquals(50, pruned.get(2).level_);
        assertTrue(pruned.get(3).level_ <= (int) (System.currentTimeMillis() / 1000L));
        assertTrue(pruned.get(3).level_ >= now);

        List<Sensor> many = new ArrayList<>();
        for (int level = 1; level <= 25; level++) {
            many.add(sensor(level, 0F));
        }
        List<Sensor> last = Leaderboards.prune(many);
        assertEquals(20, last.size());
        // Sorting levels 1 to 25 and keeping the last twenty leaves levels 6 to 25, so the first
        // is 6.
        assertEquals(6, last.get(0).level_);
    }
}
