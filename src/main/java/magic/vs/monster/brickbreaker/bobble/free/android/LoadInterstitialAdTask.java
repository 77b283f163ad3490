/*
 * A Runnable that logs, then starts a load of AdmobController's shared interstitial with an empty
 * request.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Posted to run interstitial loading. mInterstitialAd must already be created.
 */
final class LoadInterstitialAdTask implements Runnable {
    @Override
    public void run() {
        Log.d("TAG", "loadInterstitialAd");
        AdmobController.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
