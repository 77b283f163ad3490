/*
 * A Runnable that guards show() on the shared rewarded video with isLoaded; a further show needs
 * the reload that the close listener starts.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

/**
 * Shows the rewarded video only when loaded; otherwise it does nothing.
 */
final class ShowRewardedVideoTask implements Runnable {
    @Override
    public void run() {
        if (AdmobController.mRewardedVideoAd.isLoaded()) {
            AdmobController.mRewardedVideoAd.show();
        }
    }
}
