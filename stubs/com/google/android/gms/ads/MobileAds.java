// Stand-in for the AdMob SDK's entry point (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;
    static boolean appMuted;

    /** One shared instance; it checks the network through the latest context handed in. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        rewardedVideoAd.context = context;
        return rewardedVideoAd;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
        Log.i("MobileAds", "app muted: " + muted);
    }
}
