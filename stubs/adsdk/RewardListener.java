// Stands in for Google Mobile Ads' OnUserEarnedRewardListener.
package adsdk;

import rewarded.Reward;

public interface RewardListener {
    void onUserEarnedReward(Reward reward);
}
