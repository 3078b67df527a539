/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded reward video: showing it plays it to the end, verifies the reward and closes. */
public final class TTRewardVideoAd {

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        TTAdNative.MAIN.post(() -> {
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onRewardVerify(true, mSlot.rewardAmount, mSlot.rewardName);
            mListener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
