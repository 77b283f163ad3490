/*
 * Attaches the two listeners that turn ad callbacks into AdmobController's shared state and
 * actions. Load results move interstitialLoadingState and rewardedVideoLoadingState out of
 * Loading, into Success or Failed. Closing either ad starts the next load through the controller.
 * The rewarded listener also passes video start, reward and close to the controller's UIThread_
 * methods. Both ad fields are dereferenced at once, so this must run after they exist, and each
 * run replaces any listener set before.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Wires the interstitial and rewarded listeners. Both ad objects must exist before this runs.
 */
final class SetAdListenersTask implements Runnable {
    @Override
    public void run() {
        AdmobController.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Counts a display only when the ad is closed, then immediately requests the next
                // interstitial.
                AdmobController.interstitialAdDisplayTimes++;
                AdmobController.loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // State moves only from Loading. A callback arriving in any other state leaves the
                // state as it is.
                if (AdmobController.interstitialLoadingState == AdmobController.AdLoadingState.Loading) {
                    AdmobController.interstitialLoadingState = AdmobController.AdLoadingState.Failed;
                }
            }

            @Override
            public void onAdLoaded() {
                // As with failure, success counts only while Loading, so a result for a load that
                // is no longer tracked leaves the state alone.
                if (AdmobController.interstitialLoadingState == AdmobController.AdLoadingState.Loading) {
                    AdmobController.interstitialLoadingState = AdmobController.AdLoadingState.Success;
                }
            }
        });

        // The rewarded listener keeps the same Loading-only rule, on rewardedVideoLoadingState
        // instead.
        AdmobController.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("TAG", "onRewardedVideoAdLoaded");
                if (AdmobController.rewardedVideoLoadingState == AdmobController.AdLoadingState.Loading) {
                    AdmobController.rewardedVideoLoadingState = AdmobController.AdLoadingState.Success;
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                // Opened, completed and left-application only log. Of the play events, only start,
                // reward and close reach the controller.
                Log.d("TAG", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d("TAG", "onRewardedVideoStarted");
                // Start is the first event passed on to the game, before any reward or close.
                AdmobController.UIThread_AdmobRewardVideoStart();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("TAG", "onRewardedVideoAdClosed");
                // The reload is requested before Unity is told the video closed, so loading starts
                // as early as possible.
                AdmobController.loadRewardedVideoAd();
                AdmobController.UIThread_AdmobRewardVideoClose();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                Log.d("TAG", "onReward");
                // The reward is sent separately from the close message. Unity must handle both
                // events independently.
                AdmobController.UIThread_AdmobRewardVideoGetReward();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d("TAG", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d("TAG", "onRewardedVideoAdFailedToLoad");
                // Only a Loading state becomes Failed. timerUpdate then retries it on its next 10
                // s tick.
                if (AdmobController.rewardedVideoLoadingState == AdmobController.AdLoadingState.Loading) {
                    AdmobController.rewardedVideoLoadingState = AdmobController.AdLoadingState.Failed;
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion changes nothing. The reward itself arrives only through onRewarded.
                Log.d("TAG", "onRewardedVideoCompleted");
            }
        });
    }
}
