/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded full-screen video: showing it plays it to the end and closes. */
public final class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        TTAdNative.MAIN.post(() -> {
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
