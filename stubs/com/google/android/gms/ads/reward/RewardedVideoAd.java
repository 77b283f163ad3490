// Stand-in for the AdMob SDK's rewarded video (ad services are not rebuilt): a load succeeds when
// the context has an active connected network, else fails with error 2 (network); show() uses the
// loaded ad up and plays the viewer's part: opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.billing.core.util.ConfigHelper;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports to the listener before returning, whereas AdMob loads asynchronously. A listener not
     * yet set throws here.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = ConfigHelper.isNetworkAvailable(context);
        Log.d("RewardedVideoAd", adUnitId + (loaded ? " loaded" : " failed to load"));
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(2);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
