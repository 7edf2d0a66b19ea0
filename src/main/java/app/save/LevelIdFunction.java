/*
 * Returns the level id of a LevelStatProto as its merge key, after requiring that the stat's
 * lowest presence bit is set.
 */
package app.save;

import cloud.lanvotro.MergeUtil;

import app.telemetry.LevelStatProto;

import app.core2.Log2;

/**
 * Merger utility function.
 */
public final class LevelIdFunction implements MergeUtil.KeyFunction {
    @Override public final Object apply(Object obj) {
        LevelStatProto stat = (LevelStatProto) obj;
        Log2.checkFatal("stats without level-id", (stat.bitField0 & 1) == 1);
        return stat.levelId;
    }
}
