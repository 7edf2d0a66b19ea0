/*
 * Awards 10 coins tagged "rewarded_video", then hands a TaskDispatcher to c7.g_2.b.g.
 */
package com.zalnonex.match;

import app.config.TaskDispatcher;

/**
 * Grants the rewarded-video reward and posts the follow-up task.
 */
public final class RewardedVideoTask implements Runnable {

    public final MatchActivity matchActivity;

    public RewardedVideoTask(final MatchActivity matchActivity) {
        this.matchActivity = matchActivity;
    }

    @Override
    public final void run() {
        final MatchGame ai = matchActivity.game;
        // Does nothing until MatchActivity.onCreate has set game.
        if (ai != null) {
            ai.actionManager.awardCoins(10, "rewarded_video");
            c7.g_2.b.g(new TaskDispatcher(this, 3));
        }
    }
}
