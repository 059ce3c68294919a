/*
 * Offers static entry points that set up the ad SDK and then load, check and show one full-screen
 * video ad and one rewarded video ad. All state lives in a lazily created singleton: the two ad
 * objects and a Handler bound to the activity's main looper. InitCSJAd must run first; until its
 * delayed task creates the ad objects, the Can methods return false and the Load and Show methods
 * do nothing. The Show methods post a message instead of calling show, so display runs on the main
 * thread.
 */
package com.ad.sdk.csj;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjAdHelper {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CsjAdHelper singleton = null;
    private BaseAdInfo fullScreenVideoAd;
    private BaseAdInfo rewardVideoAd;
    private AdSDKHandler adSDKHandler;

    private CsjAdHelper() {
    }

    private static CsjAdHelper getInstance() {
        if (singleton == null) {
            synchronized (CsjAdHelper.class) {
                if (singleton == null) {
                    singleton = new CsjAdHelper();
                }
            }
        }
        return singleton;
    }

    public static void InitCSJAd(String appid,
                                 boolean isDebug,
                                 String rewardedVideoSlotID,
                                 String fullScreenVideoSlotID) {
        try {
            Activity activity = AppHelper.getActivity();
            assert activity != null;
            // The Handler takes the activity's main looper, so show calls posted from any thread
            // run on the UI thread.
            getInstance().adSDKHandler = new AdSDKHandler(activity.getMainLooper());
            // Screen size in pixels is read once here and given to both ads, which use it for
            // accepted image size and orientation.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            TTAdSdk.init(activity,
                    new TTAdConfig.Builder().appId(appid)//穿山甲Android的APPID
                            .useTextureView(true) //使用TextureView播放视频
                            .appName(AppHelper.getAppName(activity))//App的名称
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                            .debug(isDebug) //测试阶段打开，可以通过日志排查问题
                            .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                            .supportMultiProcess(false)
                            .build());
            // Ad objects are created 3000 ms after SDK init, on the calling thread's Looper; each
            // constructor starts its own first load.
            new Handler().postDelayed(() -> {
                getInstance().fullScreenVideoAd = new CsjFullScreenVideoAdInfo(activity,
                        fullScreenVideoSlotID, displayMetrics.widthPixels, displayMetrics.heightPixels);
                getInstance().rewardVideoAd = new CsjRewardVideoAdInfo(activity,
                        rewardedVideoSlotID, displayMetrics.widthPixels, displayMetrics.heightPixels);
            }, 3000);
        } catch (Exception e) {
            // If anything above throws, the delayed task is never posted, so both ad fields stay
            // null and every Can, Load and Show call returns false or does nothing.
            Log.e(CsjAdHelper.class.getName(), "CsjAdHelper Init Failed", e);
        }
    }

    public static boolean CanShowCSJFullscreenVideoAd() {
        return getInstance().fullScreenVideoAd == null ? false :
                getInstance().fullScreenVideoAd.isLoaded();
    }

    public static void LoadCSJFullscreenVideoAd() {
        if (getInstance().fullScreenVideoAd != null) {
            getInstance().fullScreenVideoAd.load();
        }
    }

    /**
     * Sends only when the ad object exists; whether it plays or reloads is decided later by the
     * ad's show on the main thread.
     */
    public static void ShowCSJFullscreenVideoAd() {
        if (getInstance().fullScreenVideoAd != null) {
            Message msg = new Message();
            msg.what = AdSDKHandler.SHOW_FULLSCREEN_VIDEO_AD;
            msg.obj = getInstance().fullScreenVideoAd;
            getInstance().adSDKHandler.sendMessage(msg);
        }
    }

    public static boolean CanShowCSJRewardedVideoAd() {
        return getInstance().rewardVideoAd == null ? false :
                getInstance().rewardVideoAd.isLoaded();
    }

    public static void LoadCSJRewardedVideoAd() {
        if (getInstance().rewardVideoAd != null) {
            getInstance().rewardVideoAd.load();
        }
    }

    public static void ShowCSJRewardedVideoAd() {
        if (getInstance().rewardVideoAd != null) {
            Message msg = new Message();
            msg.what = AdSDKHandler.SHOW_REWARDED_VIDEO_AD;
            msg.obj = getInstance().rewardVideoAd;
            getInstance().adSDKHandler.sendMessage(msg);
        }
    }
}
