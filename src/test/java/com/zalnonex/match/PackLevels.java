package com.zalnonex.match;

import app.telemetry.LevelData;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import model.LevelList;

/**
 * Packs src/main/assets/level1.txt, level2.txt, ... (up to the first missing number) into the
 * LevelList that the game reads from assets/levels.dat. Run from the project root after
 * `mvn test-compile`: java -cp target/classes:target/test-classes:CLASSPATH
 * com.zalnonex.match.PackLevels
 */
public final class PackLevels {
    private PackLevels() {
    }

    public static void main(String[] args) throws Exception {
        File assets = new File(args.length > 0 ? args[0] : "src/main/assets");
        LevelList.Builder list = LevelList.newBuilder();
        int count = 0;
        for (int id = 1; new File(assets, LevelLoader.levelFileName(id)).exists(); id++) {
            try (InputStream in = new FileInputStream(new File(assets, LevelLoader.levelFileName(id)))) {
                LevelData level = LevelLoader.parseLevel(in);
                if (level.levelLimit_ != id) {
                    throw new IllegalStateException("bad level-id: " + level.levelLimit_ + " vs " + id);
                }
                list.addLevels(level);
                count++;
            }
        }
        try (OutputStream out = new FileOutputStream(new File(assets, "levels.dat"))) {
            list.k().c(out);
        }
        System.out.println("packed " + count + " levels");
    }
}
