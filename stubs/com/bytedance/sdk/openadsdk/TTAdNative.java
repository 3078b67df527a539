/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Loads ads; each answer is posted to the main thread. */
public final class TTAdNative {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(20001, "没有合适的广告"));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
