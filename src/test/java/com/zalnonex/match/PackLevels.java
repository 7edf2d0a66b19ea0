package com.zalnonex.match;

import app.telemetry.CellProto;
import app.telemetry.LevelData;
import app.telemetry.Size;
import app.telemetry.TileType;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import model.LevelList;

/**
 * Packs src/main/assets/level1.txt, level2.txt, ... (up to the first missing number) into the
 * LevelList that the game reads from assets/levels.dat, followed by copies of those layouts up to
 * level 235 (UnlockBarriers.maxLevel). Run from the project root after
 * `mvn test-compile`: java -cp target/classes:target/test-classes:CLASSPATH
 * com.zalnonex.match.PackLevels
 */
public final class PackLevels {
    /** Levels the game expects, as UnlockBarriers.maxLevel. */
    private static final int LEVEL_COUNT = 235;

    private PackLevels() {
    }

    /** A ball cell with no slime and no hole. */
    private static boolean plain(LevelData level, int index) {
        CellProto cell = level.grids_.get(index);
        Size size = level.upper_.get(index);
        return (cell.bitField0_ & 1) != 0 && cell.getType() == TileType.BALL && size.mode != 2
                && size.spacing == 0;
    }

    /**
     * Level {@code id} on the board of {@code layout}, without its feature and booster
     * introductions (each is introduced once), with the copy-th mirrored pair of plain cells (edge
     * cells first) made holes, so no two levels share a board.
     */
    private static LevelData copy(LevelData layout, int id, int copy) {
        int width = layout.columnCount_;
        int height = layout.score_;
        ArrayList<Integer> holes = new ArrayList<>();
        for (int ring = 0, found = 0; found < copy && ring < height; ring++) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x <= (width - 1) / 2 && found < copy; x++) {
                    int left = y * width + x;
                    int right = y * width + width - 1 - x;
                    if (Math.min(x, Math.min(y, height - 1 - y)) == ring && plain(layout, left)
                            && plain(layout, right) && ++found == copy) {
                        holes.add(left);
                        holes.add(right);
                    }
                }
            }
        }
        LevelData.Builder level = LevelData.newBuilder().setLevelLimit(id).setGoalType(layout.goalType_)
                .setGoalCount(layout.goalCount_).setColumnCount(width).setScore(height)
                .setConfig(layout.getConfig());
        if ((layout.bitField0_ & 0x10) != 0) {
            level.setRowCount(layout.rowCount_);
        }
        if ((layout.bitField0_ & 0x40) != 0) {
            level.setColorCount(layout.colorCount_);
        }
        for (int i = 0; i < width * height; i++) {
            boolean hole = holes.contains(i);
            level.addGrids(hole ? CellProto.DEFAULT_INSTANCE : layout.grids_.get(i));
            level.addUpper(hole ? new Size.Builder().setMode(2).k() : layout.upper_.get(i));
        }
        return level.k();
    }

    public static void main(String[] args) throws Exception {
        File assets = new File(args.length > 0 ? args[0] : "src/main/assets");
        LevelList.Builder list = LevelList.newBuilder();
        ArrayList<LevelData> layouts = new ArrayList<>();
        for (int id = 1; new File(assets, LevelLoader.levelFileName(id)).exists(); id++) {
            try (InputStream in = new FileInputStream(new File(assets, LevelLoader.levelFileName(id)))) {
                LevelData level = LevelLoader.parseLevel(in);
                if (level.levelLimit_ != id) {
                    throw new IllegalStateException("bad level-id: " + level.levelLimit_ + " vs " + id);
                }
                list.addLevels(level);
                layouts.add(level);
            }
        }
        // level id reuses the layout of ((id - 1) % n) + 1 for the n hand-written levels
        for (int id = layouts.size() + 1; id <= LEVEL_COUNT; id++) {
            list.addLevels(copy(layouts.get((id - 1) % layouts.size()), id, (id - 1) / layouts.size()));
        }
        try (OutputStream out = new FileOutputStream(new File(assets, "levels.dat"))) {
            list.k().c(out);
        }
        System.out.println("packed " + Math.max(layouts.size(), LEVEL_COUNT) + " levels");
    }
}
