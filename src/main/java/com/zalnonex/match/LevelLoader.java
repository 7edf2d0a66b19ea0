package com.zalnonex.match;

import android.content.Context;

import backend.GameApplication;
import backend.LevelFileStream;

import app.core2.Log2;

import games.internal.AppServices;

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

import proto.ProtoMessage;
import proto.ProtoParseException;

import strings.StringUtil;

import app.core.TextFormatUtil;

import utils.StreamException;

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
        final ProtoMessage.Builder levelBuilder = LevelData.newBuilder();
        // Decoded with the platform default charset and split on "\n". Each line is one field, and
        // any "\r" stays part of its line.
        final String s = new String(Utils.readFully(levelData));
        final Map parsers = TextFormatUtil.PARSERS;
        TextFormatUtil.parseFields(levelBuilder, Arrays.asList(s.split("\n")));
        return (LevelData) levelBuilder.build();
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
            Log2.checkFormat(levelData.id == levelId, "bad level-id: %s vs %s", levelData.id,
                    levelId);
            return levelData;
        } catch (final FileNotFoundException fe) {
            return null;
        } catch (final Exception ex) {
            final GameApplication application = AppServices.app;
            ex.toString();
            application.logError();
            throw new RuntimeException(ex);
        } finally {
            Utils.closeQuietly(fs);
        }
    }

    /**
     * Loads the list of levels.
     *
     * @return a map from level number to level data.
     */
    public final HashMap<Integer, LevelData> loadLevelMap() throws FileNotFoundException, ProtoParseException {
        // The stream is closed before the map is built, whether or not parsing succeeds.
        final InputStream fs = openLevelsStream();
        final LevelList test;
        try {
            test = ProtoMessage.parseFrom(LevelList.DEFAULT_INSTANCE, fs);
        } finally {
            Utils.closeQuietly(fs);
        }
        final HashMap<Integer, LevelData> levelMap = new HashMap<>();
        // If two levels share an id, the later one wins.
        for (final LevelData level : test.levels) {
            levelMap.put(level.id, level);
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
                return new LevelFileStream(AppServices.files.basePath, "levels.dat", 2).read();
            } catch (final StreamException se) {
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
