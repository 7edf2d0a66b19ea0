package com.zalnonex.match;

import android.content.Context;


import app.core2.Log2;

import helpers.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.telemetry.LevelData;
import model.LevelList;


import strings.StringUtil;

import app.core.TextFormatUtil;


/**
 * Loads level data.
 */
public abstract class LevelLoader {
    /**
     * Determines the level-file name for the given level id.
     */
    public static String levelFileName(final int domain) {
        // Name is "level" + id + ".txt", for example 12 gives "level12.txt".
        return StringUtil.concat("level", domain, ".txt");
    }

    /**
     * Parsing logic for level files.
     *
     * @param levelData
     *         raw level data in text form.
     * @return parsed level data.
     */
    public static LevelData parseLevel(final InputStream levelData) throws IOException {
        final u7.l_2.a_2 levelBuilder = LevelData.newBuilder();
        // Decoded with the platform default charset and split on "\n". Each line is one field, and
        // any "\r" stays part of its line.
        final String s = new String(Utils.readFully(levelData));
        final Map parsers = TextFormatUtil.PRIMITIVE_TYPES;
        TextFormatUtil.parseFields(levelBuilder, Arrays.asList(s.split("\n")));
        return (LevelData) levelBuilder.k();
    }

    /**
     * @param levelId
     *         numeric level ID.
     * @return the identified level; {@code null} if such a level does not exist.
     */
    public final LevelData loadLevel(final int levelId) {
        // A missing file yields null. Any other failure is logged and rethrown as a
        // RuntimeException. The stream is closed on every path.
        FileInputStream fs = null;
        try {
            fs = openLevelFile(levelFileName(levelId));
            final LevelData levelData = parseLevel(fs);
            // The id stored inside the file must match the requested id.
            Log2.checkFormat(levelData.levelLimit_ == levelId, "bad level-id: %s vs %s", levelData.levelLimit_,
                    levelId);
            return levelData;
        } catch (final FileNotFoundException fe) {
            return null;
        } catch (final Exception ex) {
            final k3.b_2 application = c7.g_2.b;
            ex.toString();
            application.l.error("LevelLoader", ex.toString(), ex);
            throw new RuntimeException(ex);
        } finally {
            i4.h0_2.a(fs);
        }
    }

    /**
     * Loads the list of levels.
     *
     * @return a map from level number to level data.
     */
    public final HashMap<Integer, LevelData> loadLevelMap() throws FileNotFoundException, u7.o {
        // The stream is closed before the map is built, whether or not parsing succeeds.
        final InputStream fs = openLevelsStream();
        final LevelList test;
        try {
            test = u7.l_2.s(LevelList.DEFAULT_INSTANCE, fs);
        } finally {
            i4.h0_2.a(fs);
        }
        final HashMap<Integer, LevelData> levelMap = new HashMap<>();
        // If two levels share an id, the later one wins.
        for (final LevelData level : test.levels) {
            levelMap.put(level.levelLimit_, level);
        }
        return levelMap;
    }

    public abstract InputStream openLevelsStream() throws FileNotFoundException;

    public abstract FileInputStream openLevelFile(final String name) throws FileNotFoundException;

    /**
     * {@link LevelLoader} for level files stored in the app's private storage.
     */
    public static final class ContextLevelLoader extends LevelLoader {
        public final Context context;

        public ContextLevelLoader(final Context context) {
            this.context = context;
        }

        @Override
        public final FileInputStream openLevelFile(final String name) throws FileNotFoundException {
            return context.openFileInput(name);
        }

        @Override
        public final InputStream openLevelsStream() throws FileNotFoundException {
            try {
                return new k3.g_2(c7.g_2.f.c, "levels.dat", 2).j();
            } catch (final i4.i se) {
                // A missing file is unwrapped, so callers see the declared FileNotFoundException.
                // Other StreamExceptions propagate unchanged.
                if (se.getCause() instanceof FileNotFoundException) {
                    throw (FileNotFoundException) se.getCause();
                }
                throw se;
            }
        }
    }
}
