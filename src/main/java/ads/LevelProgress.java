/*
 * Holds a game's level list and the tables derived from it. The loader and expected count are
 * fixed at construction. The list and tables are filled in when levels are loaded. unlockedItems
 * combines the booster table with one level's data to give the set of boosters left for that
 * level.
 */
package ads;

import app.telemetry.BoosterType;
import app.telemetry.LevelData;
import com.zalnonex.match.LevelLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/** Levels with their accompanying data. */
public final class LevelProgress {
    public final LevelLoader owner;

    /**
     * Null until loading assigns it, so getLevel fails before that.
     */
    public ArrayList<LevelData> levels;

    public final int levelCount;

    /** Numbers of the levels that the loader returned individually. */
    public final HashSet featureSet = new HashSet<>();

    /** Levels that introduce each feature. */
    public final HashMap featureLevels = new HashMap<>();

    /** Levels that introduce each booster. */
    public final HashMap boosterLevels = new HashMap<>();

    /**
     * Starts from every booster introduced at or before this level's number. It then removes those
     * listed in the level's rewards and, when bit 0x400 is set, BLASTER and REMOVE_COLOR. For
     * example, with boosters introduced at levels 3 and 8, level 5 starts with only the first.
     */
    public final HashSet unlockedItems(LevelData level) {
        HashSet items = keysUpTo(level.levelLimit_, boosterLevels);
        Iterator it =
                new u7.n_2.d_2<>(level.rewards_,
                        LevelData.ADDITIONAL_MOVES_CONVERTER).iterator();
        while (it.hasNext()) {
            BoosterType b = (BoosterType) it.next();
            items.remove(b);
        }
        if ((level.bitField0_ & 0x400) != 0) {
            items.remove(BoosterType.BLASTER);
            items.remove(BoosterType.REMOVE_COLOR);
        }
        return items;
    }

    public LevelProgress(LevelLoader.ContextLevelLoader owner, int levelCount) {
        this.levelCount = levelCount;
        this.owner = owner;
    }

    /**
     * The comparison is inclusive, so an entry whose value equals level is kept. An empty map
     * gives an empty set.
     */
    public static HashSet keysUpTo(int level, HashMap map) {
        HashSet items = new HashSet<>();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((Integer) entry.getValue()).intValue() <= level) {
                items.add(entry.getKey());
            }
        }
        return items;
    }

    /**
     * Numbering starts at 1: level 1 reads index 0, and numbers outside 1..size throw.
     */
    public final LevelData getLevel(int levelNumber) {
        return (LevelData) this.levels.get(levelNumber - 1);
    }
}
