/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
