/*
 * Wraps the ad SDK's rewarded video, banner (express) and full-screen video ads behind static
 * calls that report each SDK event to one OnVideoCallback as a (type, msg) string pair. Each entry
 * point gets a TTAdNative from TTAdManagerHolder.get(), builds an AdSlot, loads the ad and shows
 * or renders it as soon as the load callback arrives. Banner calls share static state:
 * preloadExpressBannerAd stores a ready ad that the next loadExpressBannerAd uses instead of a
 * network load. The last banner container is kept so removeBannerAd can clear it. For rewarded
 * videos the SDK's unverified reward result can be overruled by a signed server check.
 */
package com.dy.laiwan.money.helper.otherSdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dy.laiwan.money.bean.httpApi.AdvertBackApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.SignUtilVideo;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import org.json.JSONObject;

/**
 * desc   : 广告SDK的封装：激励视频、横幅、全屏视频广告
 */
public class TTAdHelper {
    /**
     * Container passed to the most recent loadExpressBannerAd call; removeBannerAd clears it, so a
     * later banner load on another container moves the clearing target there.
     */
    private static ViewGroup mExpressContainer;
    /**
     * Latest full-screen ad returned by the SDK, replaced on every successful full-screen load.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set false when a full-screen ad object arrives and true once its video material is cached,
     * so it tells whether the latest ad has finished caching.
     */
    private static boolean mIsLoaded;


    //激励广告
    public static void loadAd(MyActivity activity, String userId, String codeId, OnVideoCallback onVideoCallback) {
        // Loads a rewarded video and shows it as soon as it loads, forwarding every playback,
        // reward and download event to onVideoCallback. The uuid generated here tags this one
        // request: it goes to the SDK as media extra and is reused in the server reward check
        // below, which ties the two together.
        String uuid = Utils.getUUID();
        // Media extra is a JSON string such as {"uuid":…,"video_code":codeId,"uid":userId}; if a
        // put throws, the stack trace is printed and whatever was added so far is still sent.
        JSONObject mediaExtraJson = new JSONObject();
        try {
            mediaExtraJson.put("uuid", uuid);
            mediaExtraJson.put("video_code", codeId);
            mediaExtraJson.put("uid", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // The slot gives the SDK the code id, user id and media extra; the express size of 500x500
        // is only a requested size for template rendering.
        ttAdNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setExpressViewAcceptedSize(500,500)
                .setUserID(userId)//用户id
                .setMediaExtra(mediaExtraJson.toString()) //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                // Load failure is both shown to the user as "code   message" and passed on as type
                // "onError" with only the message.
                Log.i("json","csj = "+code+s);
                ToastUtils.showLong(code+"   "+s);
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onError",s);
                }
            }
            @Override
            public void onRewardVideoCached() {
                Log.i("json","csj = onRewardVideoCached");
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                //广告数据加载成功
                if (ttRewardVideoAd == null) {
                    return;
                }
                // A null ad is dropped with no callback at all, so callers that wait for an event
                // get none in that case.
                Log.i("json","csj = onRewardVideoAdLoad");
                // Listeners are attached before showRewardVideoAd is called at the end of this
                // method, so no playback event is missed.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("json","csj = onAdShow");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdShow","视频展示");
                        }
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("json","csj = onAdVideoBarClick");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdVideoBarClick","滚动条被拖动");
                        }
                    }
                    @Override
                    public void onAdClose() {
                        Log.i("json","csj = onAdClose");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdClose","视频关闭");
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        Log.i("json","csj = onVideoComplete");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onVideoComplete","视频播放完毕");
                        }
                    }
                    @Override
                    public void onVideoError() {
                        Log.i("json","csj = onVideoError");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onVideoError","视频播放错误");
                        }
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i("json","csj = onRewardVerify");
                        // Only this branch trusts the SDK's verdict; the else branch asks the
                        // server instead of rejecting outright.
                        if (rewardVerify) {
                            //放激励
                            if (onVideoCallback != null) {
                                // The message text ends with the verdict, e.g. "发放奖励 … true", so
                                // callers should branch on the type "onRewardVerify", not parse
                                // msg.
                                onVideoCallback.onVideoCallback("onRewardVerify","发放奖励                     "+rewardVerify);
                            }
                        } else {
                            //没有放，去询问服务器,是否发放，返回true就发放激励
                            try {
                                // Server re-check body carries the same uuid and code id that were
                                // sent as media extra, so the server can match it with the SDK's
                                // record of this view.
                                JSONObject json = new JSONObject();
                                json.put("uuid",uuid);
                                json.put("video_code",codeId);
                                // Signature input is a fixed prefix, a colon and the uuid; for
                                // uuid "u1" the input is the prefix followed by ":u1", which
                                // SignUtilVideo.SHA256 turns into the sign sent with
                                // AdvertBackApi.
                                String key = "YOUR_SIGN_SECRET" + ":" + uuid;
                                String sign = SignUtilVideo.SHA256(key);
                                EasyHttp.post(activity)
                                        .api(new AdvertBackApi(json.toString(),uuid,sign))
                                        .request(new OnHttpListener<String>() {
                                            @Override
                                            public void onSucceed(String result) {
                                                // The reward callback fires only when the response
                                                // data has isValid true; a missing or false flag
                                                // ends silently. Because rewardVerify is false on
                                                // this path, msg here ends with "false" even though
                                                // the reward is granted.
                                                JSONObject object = JSONUtils.formatJSONObjectWithData(result);
                                                boolean isValid = object.optBoolean("isValid");
                                                if (isValid) {
                                                    if (onVideoCallback != null) {
                                                        onVideoCallback.onVideoCallback("onRewardVerify","发放奖励                     "+rewardVerify);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // Network failure only shows a toast;
                                                // onVideoCallback gets no event, so the caller never
                                                // hears the reward was refused.
                                                ToastUtils.showLong(String.valueOf(e.getMessage()));
                                            }
                                        });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                        Log.i("json","csj = onSkippedVideo");
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onSkippedVideo","跳过视频");
                        }
                    }
                });
                // Only pause, failure, finish and install download events are forwarded; idle and
                // progress events are ignored.
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onDownloadPaused","下载暂停");
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onDownloadFailed","下载失败");
                        }
                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onDownloadFinished","下载成功");
                        }
                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onInstalled","已经安装");
                        }
                    }
                });
                //展示广告，并传入广告展示的场景
                ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
            }
        });
    }

    //横幅广告

    //预加载的横幅广告
    private static TTNativeExpressAd lastBannerAd;

    /**
     * Loads one banner in the background and keeps it in lastBannerAd for the next
     * loadExpressBannerAd call; nothing is rendered here. A later successful preload overwrites an
     * unused earlier one.
     */
    public static void preloadExpressBannerAd(Activity activity, String codeId) {
        // Preloaded banners always request 330x165 dp, so a banner taken from the preload slot has
        // this size regardless of the width and height later passed to loadExpressBannerAd.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                //请求广告数量为1到6条
                .setAdCount(1)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(330, 165)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("json", "xxx = 预加载失败 = "+s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result leaves any earlier preloaded banner in place.
                if (list == null || list.size() == 0) {
                    return;
                }
                lastBannerAd = list.get(0);
                Log.i("json", "xxx = 预加载成功");
            }
        });
    }

    /**
     * Shows a banner in mBannerContainer, either from the preload slot or by loading one with the
     * given dp size; events reach onVideoCallback through showExpressBannerAd. The AdSlot and
     * TTAdNative built below are only used when no preloaded banner is available.
     */
    public static void loadExpressBannerAd(String codeId, Activity activity, ViewGroup mBannerContainer, OnVideoCallback onVideoCallback,int mExpressViewWidth,int mExpressViewHeight) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                //请求广告数量为1到6条
                .setAdCount(1)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .build();
        //请求广告，nativeExpressAd回调请求结果
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Stored before either path runs so a render or load failure can clear this container
        // through removeBannerAd.
        mExpressContainer = mBannerContainer;

        // A preloaded banner is consumed at once: it is shown, the slot is emptied so it is never
        // shown twice, and a new preload starts for the same code id so the next call can skip the
        // network wait.
        if (lastBannerAd != null) {
            showExpressBannerAd(lastBannerAd, mBannerContainer, onVideoCallback);
            lastBannerAd = null;
            preloadExpressBannerAd(activity, codeId);
        } else {
            // No preloaded banner, so load one now; this path does not start a preload for later
            // calls.
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    //创建广告失败
                    removeBannerAd();
                    // On load failure the container is cleared first, then the caller gets
                    // "onError" with the SDK message.
                    if (onVideoCallback != null) {
                        onVideoCallback.onVideoCallback("onError",message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad is used, matching the ad count of 1 requested in the slot.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    showExpressBannerAd(ads.get(0), mBannerContainer, onVideoCallback);
                }
            });
        }
    }

    private static boolean mIsExpress = false;
    private static boolean mHasShowDownloadActive = false;

    /**
     * Attaches event forwarding to a banner and starts rendering; the view reaches the screen only
     * in onRenderSuccess, so nothing is added to the container until rendering ends.
     */
    private static void showExpressBannerAd(TTNativeExpressAd ad, ViewGroup mBannerContainer, OnVideoCallback onVideoCallback) {
        // The listener must be set before render() at the end of this method, or render results
        // could arrive with no listener.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onAdDismiss","onAdDismiss");
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onAdClicked","onAdClicked");
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onAdShow","onAdShow");
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render clears every view in the stored container, not only this banner,
                // and reports "onRenderFail" with the SDK message.
                removeBannerAd();
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onRenderFail",msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view is appended to the container passed in; existing children are
                // left in place, so clearing is up to removeBannerAd.
                mBannerContainer.addView(view);
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onRenderSuccess","onRenderSuccess");
                }
            }
        });
        //调用render开始渲染广告
        ad.render();
    }

    //全屏视频广告

    public static void loadFullScreenVideoAd(Activity activity, String codeId, OnVideoCallback onVideoCallback) {
        // Loads a full-screen video and shows it in the load callback, without waiting for
        // onFullScreenVideoCached. Events reach onVideoCallback using the same type strings as the
        // rewarded video, and there is no reward event.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                //设置播放方向
                .setOrientation(1)
                .build();
        // Unlike loadAd, a load error here is only passed on as "onError" and no toast is shown.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onVideoCallback != null) {
                    onVideoCallback.onVideoCallback("onError",message);
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad ends the flow with no callback.
                if (ad == null) {
                    return;
                }
                Log.e("ContentValues", "Callback --> onFullScreenVideoAdLoad");
                //此时广告已加载，但还没有缓存视频素材
                mttFullVideoAd = ad;
                // Reset for each new ad so the flag reflects caching of this ad, not of an earlier
                // one.
                mIsLoaded = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdShow","视频展示");
                        }
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdVideoBarClick","滚动条被拖动");
                        }
                    }
                    @Override
                    public void onAdClose() {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onAdClose","视频关闭");
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onVideoComplete","视频播放完毕");
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                        if (onVideoCallback != null) {
                            onVideoCallback.onVideoCallback("onSkippedVideo","跳过视频");
                        }
                    }
                });
                // Download events here are only logged; onVideoCallback gets none of them.
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Idle resets the flag so the next active download sets it again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // The flag turns true on the first progress event after a reset and stays
                        // true for later ones.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
                //在获取到广告后展示
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, "scenes");
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e("ContentValues", "Callback --> onFullScreenVideoCached");
                // Caching may finish after the ad is already shown, since showing does not wait
                // for it.
                mIsLoaded = true;
            }
        });
    }

    /**
     * Clears all children of the container stored by the last loadExpressBannerAd; before any
     * banner load it does nothing. Any exception from the view call is printed, not thrown.
     */
    public static void removeBannerAd() {
        try {
            if (mExpressContainer == null) {
                return;
            }
            mExpressContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single listener type for all three ad kinds: type is the event name string, such as
     * "onError", "onAdShow" or "onRewardVerify", and msg is a display text or the SDK's error
     * message.
     */
    public interface OnVideoCallback {
        /**
         * @param type 事件名称，如 onAdShow、onAdClose、onRewardVerify
         * @param msg  事件说明或错误信息
         */
        void onVideoCallback(String type,String msg);
    }
}
