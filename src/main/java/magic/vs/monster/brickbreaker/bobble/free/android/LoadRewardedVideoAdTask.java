/*
 * A Runnable that loads AdmobController's shared rewarded video under the unit ID the controller
 * hands out next, with an empty request.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import com.google.android.gms.ads.AdRequest;

/**
 * Each load advances the rotation, so consecutive loads use different unit IDs.
 */
final class LoadRewardedVideoAdTask implements Runnable {
    @Override
    public void run() {
        AdmobController.mRewardedVideoAd.loadAd(AdmobController.nextRewardedVideoUnitId(), new AdRequest.Builder().build());
    }
}
