/*
 * Static bridge between a Unity game and Google Mobile Ads: init stores the activity, creates the
 * interstitial and rewarded-video objects and starts loading both. Each load marks its state
 * Loading and posts the real work to the UI thread, and isInterstitialLoaded and
 * isRewardedVideoLoaded report 1 or 0 from those states. startTimer adds a background retry that
 * reloads any ad whose state is Failed. Rewarded-video events reach Unity through UnitySendMessage
 * calls on the GameContext object. init must run before any other method, because they all use the
 * stored activity.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import obey.quiet.ShowApi;

public class AdmobController
{
    static InterstitialAd mInterstitialAd;
    static RewardedVideoAd mRewardedVideoAd;

    private static Activity activity = null;

    public enum AdLoadingState
    {
        None,
        Loading,
        Success,
        Failed
    }

    /**
     * Both start as null and are set to Loading by each load request; only Success counts as
     * loaded, and only Failed triggers a retry in timerUpdate.
     */
    static AdLoadingState interstitialLoadingState;
    public static AdLoadingState rewardedVideoLoadingState;

    private static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String[] rewardedVideoAdUnitIds = new String[]{
            "YOUR_REWARDED_VIDEO_AD_UNIT_ID_1",
            "YOUR_REWARDED_VIDEO_AD_UNIT_ID_2",
            "YOUR_REWARDED_VIDEO_AD_UNIT_ID_3",
            "YOUR_REWARDED_VIDEO_AD_UNIT_ID_4"
    };

    private static int scheduleTime = 10 * 1000; //10s
    private static int nextIndex = 0;
    static int interstitialAdDisplayTimes = 0;

    /**
     * Advances before reading, so with four ids the first call returns index 1 and the sequence
     * runs 1, 2, 3, 0, 1 and so on.
     */
    static String nextRewardedVideoUnitId()
    {
        nextIndex++;
        if (nextIndex >= rewardedVideoAdUnitIds.length)
            nextIndex = 0;

        return rewardedVideoAdUnitIds[nextIndex];
    }

    /**
     * Shows the AdMob rewarded video on the UI thread if it is loaded; its listener tells Unity of
     * the reward and the close.
     */
    public static void showRewardedVideo()
    {
        activity.runOnUiThread(new ShowRewardedVideoTask());
    }

    /**
     * Stores the activity first, because every later call posts work through it; any call before
     * init throws NullPointerException. The listener task is posted before the two load tasks, so
     * it runs first in the UI thread's queue.
     */
    public static void init(Activity _activity)
    {
        Log.i("zhangsan", "init");
        activity = _activity;

        ShowApi.init(activity);

        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(interstitialAdUnitId);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        activity.runOnUiThread(new SetAdListenersTask());
        loadInterstitialAd();
        loadRewardedVideoAd();
    }

    public static int isRewardedVideoLoaded()
    {
        return rewardedVideoLoadingState == AdLoadingState.Success ? 1 : 0;
    }

    /**
     * The null check keeps repeated calls to a single timer: first run after 1 s, then every 10 s.
     * java.util.Timer runs the task on its own thread, and the load methods it reaches post their
     * work to the UI thread.
     */
    public static void startTimer()
    {
        if (timer == null)
        {
            timer = new Timer();
            TimerTask task = new TimerTask()
            {
                @Override
                public void run()
                {
                    timerUpdate();
                }
            };
            timer.schedule(task, 1000, scheduleTime);
        }
    }

    private static Timer timer = null;

    /**
     * Only Failed states are retried; ads still Loading or already loaded are left alone, so a
     * retry never starts while a load is in flight.
     */
    public static void timerUpdate()
    {
        Log.d("timerUpdate", "timerUpdate");
        if (interstitialLoadingState == AdLoadingState.Failed)
        {
            loadInterstitialAd();
        }
        if (rewardedVideoLoadingState == AdLoadingState.Failed)
        {
            loadRewardedVideoAd();
        }
    }

    public static void loadInterstitialAd()
    {
        // The state is set on the calling thread before the task is queued, so a timer tick right
        // after this call already sees Loading and does not queue a second load.
        interstitialLoadingState = AdLoadingState.Loading;
        activity.runOnUiThread(new LoadInterstitialAdTask());
    }

    public static int isInterstitialLoaded()
    {
        return interstitialLoadingState == AdLoadingState.Success ? 1 : 0;
    }

    public static void loadRewardedVideoAd()
    {
        rewardedVideoLoadingState = AdLoadingState.Loading;
        activity.runOnUiThread(new LoadRewardedVideoAdTask());
    }

    public static void showInterstitial()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The check runs on the UI thread at show time; when nothing is loaded the call
                // only logs, and no load is started here.
                if (mInterstitialAd.isLoaded())
                {
                    Log.d("TAG", "show interstitial Ad");
                    mInterstitialAd.show();
                }
                else
                {
                    Log.d("TAG", "The interstitial Ad is now loaded");
                }
            }
        });
    }

    public static void setAudioMuted(boolean muted)
    {
        MobileAds.setAppMuted(muted);
    }

    public static int getinterstitialAdDisplayTimes()
    {
        return interstitialAdDisplayTimes;
    }

    /**
     * Posts an empty task, so the start of a rewarded video sends nothing to Unity.
     */
    static void UIThread_AdmobRewardVideoStart()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }

    static void UIThread_AdmobRewardVideoClose()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Unity calls the OnRewardedVideoClosed method on the GameContext object with an
                // empty message.
                UnityPlayer.UnitySendMessage("GameContext", "OnRewardedVideoClosed", "");
            }
        });
    }

    static void UIThread_AdmobRewardVideoGetReward()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                UnityPlayer.UnitySendMessage("GameContext", "OnRewardedVideoReward", "");
            }
        });
    }

    /**
     * The lifecycle hooks have empty bodies, so the retry timer keeps its schedule across pause,
     * resume and destroy.
     */
    public static void onResume()
    {
    }

    public static void onPause()
    {
    }

    public static void onDestroy()
    {
    }
}
