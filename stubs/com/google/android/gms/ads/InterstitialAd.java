// Stand-in for the AdMob SDK's interstitial (ad services are not rebuilt): a load succeeds when the
// context has an active connected network, else fails with error 2 (network); show() uses the
// loaded ad up and closes it at once, as a viewer would.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.billing.core.util.ConfigHelper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, whereas AdMob loads asynchronously. A listener not yet
     * set throws here.
     */
    public void loadAd(AdRequest request) {
        loaded = ConfigHelper.isNetworkAvailable(context);
        Log.d("InterstitialAd", adUnitId + (loaded ? " loaded" : " failed to load"));
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(2);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
