/*
 * Drives one rewarded video ad slot, acting as both its load listener and its interaction
 * listener, and reports each step to Unity under the onCsjRewardedVideo method names. Its life
 * cycle matches the full-screen class: construct and load, store the ad on load, mark it ready on
 * cache, show or reload on request, reload after close, and retry after errors. It adds a reward
 * check whose result sends either a success or a failure message.
 */
package com.ad.sdk.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardVideoAdInfo extends BaseAdInfo<TTRewardVideoAd> implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    private TTAdNative mTTAdNative;
    private AdSlot mAdSlot;

    CsjRewardVideoAdInfo(Activity activity, String slotID, int width, int height) {
        super(activity, AdType.RewardsVideo);
        try {
            // Slot settings, including the reward name and amount, are fixed for the life of the
            // object because load reuses mAdSlot; orientation follows the width-over-height rule,
            // so 1080 by 1920 gives 1.
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
            //创建广告请求参数AdSlot
            mAdSlot = new AdSlot.Builder()
                    .setCodeId(slotID) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(2) //请求广告数量
                    .setImageAcceptedSize(width, height)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID("")//用户id
                    .setOrientation(width > height ? 2 : 1) //设置期望视频播放的方向，2:横屏, 1:竖屏
                    .setMediaExtra("")
                    .build();
            printStatusMsg("初始化激励视频广告.");
            // Loading starts on construction; any throw above is only logged, so the object can
            // exist without a request made.
            load();
        } catch (Exception e) {
            Log.e(getClass().getName(), "CsjRewardVideoAdInfo Init Failed", e);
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
            mTTAdNative.loadRewardVideoAd(mAdSlot, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        printStatusMsg("请求加载激励视频广告.");
    }

    @Override
    public void show() {
        try {
            // If the video is not cached yet, a fresh load replaces the show, and the caller must
            // retry after the loaded callback.
            if (isLoaded()) {
                getAdData().showRewardVideoAd(getActivity());
            }else {
                load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        printStatusMsg("播放激励视频广告.");
    }

    @Override
    public void onError(int code, String msg) {
        setLoaded(false);
        String errMsg = "{\"error_description\":\"" + msg + "\",\"error_code\":" + code + "}";
        AppHelper.sendMessageToUnity("onCsjRewardedVideoDidLoadFail", errMsg);
        printStatusMsg("请求激励视频广告失败. 错误信息:" + "msg=" + msg);
        // loadFailed retries once after 3000 ms and ignores further failures until that retry
        // runs.
        loadFailed();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        ttRewardVideoAd.setRewardAdInteractionListener(this);
        ttRewardVideoAd.setShowDownLoadBar(false);
        setAdData(ttRewardVideoAd);
        printStatusMsg("请求激励视频广告成功.");
    }

    @Override
    public void onRewardVideoCached() {
        // Only this cached callback sets the flag that CanShowCSJRewardedVideoAd reads;
        // onRewardVideoAdLoad alone leaves it false.
        setLoaded(true);
        AppHelper.sendMessageToUnity("onCsjRewardedVideoAdVideoDidLoad", "");
        printStatusMsg("激励视频广告缓存完成.");
    }

    @Override
    public void onAdShow() {
        AppHelper.sendMessageToUnity("onCsjRewardedVideoAdVideoWillVisible", "");
        printStatusMsg("激励视频开始播放.");
    }

    @Override
    public void onAdVideoBarClick() {
        printStatusMsg("激励视频广告被点击.");
    }

    @Override
    public void onAdClose() {
        setLoaded(false);
        AppHelper.sendMessageToUnity("onCsjRewardedVideoAdDidClose", "");
        printStatusMsg("激励视频广告被关闭.");
        // The next ad is requested right after closing, so a new one can be ready for the next
        // show.
        load();
    }

    @Override
    public void onVideoError() {
        printStatusMsg("激励视频广告播放异常.");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The verify flag alone picks the Unity message; rewardAmount and rewardName are not
        // forwarded, so Unity receives an empty payload either way.
        if (rewardVerify) {
            AppHelper.sendMessageToUnity("onCsjRewardedVideoDidRewards", "");
            printStatusMsg("给用户发放激励奖励.");
        }else {
            AppHelper.sendMessageToUnity("onCsjRewardedVideoDidRewardsFail", "");
            printStatusMsg("给用户发放激励奖励（服务器校验失败）.");
        }
    }

    @Override
    public void onVideoComplete() {
        printStatusMsg("激励视频广告播放完成.");
    }
}
