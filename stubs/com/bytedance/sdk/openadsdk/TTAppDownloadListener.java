/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

/** Download progress of an app an ad promotes (no downloads happen here). */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
