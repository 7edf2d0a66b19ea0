/*
 * Returns the level id of a BarrierEntry as its merge key, after requiring that the entry's lowest
 * presence bit is set.
 */
package app.save;

import cloud.lanvotro.MergeUtil;

import app.telemetry.BarrierEntry;

import app.core2.Log2;

/**
 * Utility function object for merges.
 */
public final class EntryValueFunction implements MergeUtil.KeyFunction {
    @Override public final Object apply(Object obj) {
        BarrierEntry entry = (BarrierEntry) obj;
        Log2.checkFatal("entry without barrier", (entry.bitField0 & 1) == 1);
        return entry.levelId;
    }
}
