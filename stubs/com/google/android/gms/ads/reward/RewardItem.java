// Stand-in for the AdMob SDK's reward (the SDK is not served here); the game reads nothing of it.
package com.google.android.gms.ads.reward;

/**
 * Declares neither of AdMob's getType and getAmount methods.
 */
public interface RewardItem {
}
