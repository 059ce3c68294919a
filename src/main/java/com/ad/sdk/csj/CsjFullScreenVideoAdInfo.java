/*
 * Drives one full-screen video ad slot and acts as its own load listener and interaction listener.
 * The constructor builds the request and loads; onFullScreenVideoAdLoad stores the ad, but only
 * onFullScreenVideoCached marks it loaded and tells Unity. show plays a loaded ad or else requests
 * a new one. Closing clears the flag and reloads, and an error clears it, reports to Unity and
 * schedules a retry.
 */
package com.ad.sdk.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class CsjFullScreenVideoAdInfo extends BaseAdInfo<TTFullScreenVideoAd>
        implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private TTAdNative mTTAdNative;
    private AdSlot mAdSlot;

    CsjFullScreenVideoAdInfo(Activity activity, String slotID, int width, int height){
        super(activity, AdType.Interstitial);
        try {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
            mAdSlot = new AdSlot.Builder()
                    .setCodeId(slotID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setOrientation(width > height ? 2 : 1) //2:横屏, 1:竖屏
                    .build();
            printStatusMsg("初始化全屏视频广告.");
            // The first load starts on construction; a throw anywhere above is only logged,
            // leaving the object in place with no request made.
            load();
        } catch (Exception e) {
            Log.e(getClass().getName(), "CsjFullScreenVideoAdInfo Init Failed", e);
        }
    }

    @Override
    public boolean isLoaded() {
        boolean is = false;
        try {
            is = super.isLoaded();
        } catch (Exception e) {
            Log.e(getClass().getName(), "isLoaded", e);
        }
        return is;
    }

    @Override
    public void load() {
        try {
            mTTAdNative.loadFullScreenVideoAd(mAdSlot, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        printStatusMsg("请求加载全屏视频广告.");
    }

    @Override
    public void show() {
        try {
            // An ad that is not yet cached is not shown; a new load is requested instead, and the
            // caller must call show again after the loaded callback.
            if (isLoaded()) {
                getAdData().showFullScreenVideoAd(getActivity());
            }else {
                load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        printStatusMsg("显示全屏视频广告.");
    }

    @Override
    public void onError(int code, String msg) {
        setLoaded(false);
        // Builds a JSON payload by concatenation, for example code 5 and msg timeout give
        // {"error_description":"timeout","error_code":5}.
        String errMsg = "{\"error_description\":\"" + msg + "\",\"error_code\":" + code + "}";
        AppHelper.sendMessageToUnity("onCsjFullscreenVideoDidLoadFail", errMsg);
        printStatusMsg("请求全屏视频广告失败. 错误信息:" + "msg=" + errMsg);
        loadFailed();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.setShowDownLoadBar(false);
        setAdData(ad);
        printStatusMsg("请求全屏视频广告成功.");
    }

    @Override
    public void onFullScreenVideoCached() {
        // The ad counts as ready only once its video is cached, not when the ad object first
        // arrives.
        setLoaded(true);
        AppHelper.sendMessageToUnity("onCsjFullscreenVideoDidLoad", "");
        printStatusMsg("全屏视频广告缓存完成.");
    }

    @Override
    public void onAdShow() {
        AppHelper.sendMessageToUnity("onCsjFullscreenVideoWillVisible", "");
        printStatusMsg("全屏视频开始显示.");
    }

    @Override
    public void onAdVideoBarClick() {
        printStatusMsg("全屏视频广告被点击.");
    }

    @Override
    public void onAdClose() {
        setLoaded(false);
        AppHelper.sendMessageToUnity("onCsjFullscreenVideoDidClose", "");
        printStatusMsg("全屏视频广告被关闭.");
        // Closing clears the flag, so CanShowCSJFullscreenVideoAd returns false until the reload
        // requested here is cached.
        load();
    }

    @Override
    public void onVideoComplete() {
        printStatusMsg("全屏视频广告播放完成.");
    }

    @Override
    public void onSkippedVideo() {
        AppHelper.sendMessageToUnity("onCsjFullscreenVideoDidClickSkip", "");
        printStatusMsg("全屏视频广告无视播放.");
    }
}
