/*
 * Robolectric tests that drive AdmobController's static ad state through the stubbed ad classes.
 * In those stubs a load finishes before it returns, succeeding only with an active network, and
 * show() plays a viewer's whole session. Results are read from the controller's getters and from
 * log lines. logs(tag) collects the messages that ShadowLog recorded under a tag, and other test
 * classes reuse it.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ads, muting and load retries, with a launched GameActivity as the activity that Unity hands in. */
@RunWith(RobolectricTestRunner.class)
public class AdmobControllerTest {
    private GameActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void interstitialLoadsShowsCountsAndReloads() {
        AdmobController.init(activity);
        // init's loads finish before it returns, so 1, meaning loaded, is already reported.
        assertEquals(1, AdmobController.isInterstitialLoaded());
        // The counter is static and may carry over from earlier tests, so only the rise by one is
        // checked.
        int shown = AdmobController.getinterstitialAdDisplayTimes();

        AdmobController.showInterstitial();

        // The stub closes the ad at once. onAdClosed counts the display and reloads, so an ad is
        // loaded again.
        assertEquals(shown + 1, AdmobController.getinterstitialAdDisplayTimes());
        assertEquals(1, AdmobController.isInterstitialLoaded());
    }

    @Test
    public void rewardedVideoRewardsAndClosesInUnityThenReloadsWithNextUnitId() {
        AdmobController.init(activity);
        assertEquals(1, AdmobController.isRewardedVideoLoaded());

        AdmobController.showRewardedVideo();

        // The reward comes before the close because the stub calls onRewarded before
        // onRewardedVideoAdClosed.
        assertEquals(List.of("GameContext.OnRewardedVideoReward()", "GameContext.OnRewardedVideoClosed()"), logs("Unity"));
        assertEquals(1, AdmobController.isRewardedVideoLoaded());
        List<String> loads = logs("RewardedVideoAd");
        // Two loads are logged: one from init and the reload on close. Different unit IDs show
        // that the rotation advanced.
        assertEquals(2, loads.size());
        assertNotEquals(loads.get(0), loads.get(1));
    }

    @Test
    public void failedLoadsAreRetriedOnTheNextTick() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, every load started by init fails, so both getters give 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdmobController.init(activity);
        assertEquals(0, AdmobController.isInterstitialLoaded());
        assertEquals(0, AdmobController.isRewardedVideoLoaded());
        AdmobController.timerUpdate();
        // A tick while still offline retries the failed loads, and they fail again.
        assertEquals(AdmobController.AdLoadingState.Failed, AdmobController.rewardedVideoLoadingState);

        // Putting back the saved NetworkInfo lets the next tick's retries succeed for both ads.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AdmobController.timerUpdate();

        assertEquals(1, AdmobController.isInterstitialLoaded());
        assertEquals(1, AdmobController.isRewardedVideoLoaded());
    }

    @Test
    public void mutingReachesMobileAds() {
        AdmobController.setAudioMuted(true);
        // setAudioMuted reaches MobileAds.setAppMuted, and the stub logs exactly this line.
        assertEquals(List.of("app muted: true"), logs("MobileAds"));
    }
}
