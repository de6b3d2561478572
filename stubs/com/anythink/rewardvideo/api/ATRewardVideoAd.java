// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.rewardvideo.api;

// Only a field type in the app.
public class ATRewardVideoAd {
}
