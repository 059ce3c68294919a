/*
 * Holds shared state for one ad slot: the host activity, the ad type, the SDK ad object and a
 * loaded flag, plus a delayed retry after a failed load. Subclasses implement load and show, and
 * they set the ad object and the loaded flag from their SDK callbacks.
 */
package com.ad.sdk.csj;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public abstract class BaseAdInfo<T> {
    /**
    * 广告是否正在加载
    * */
    private boolean isLoading = false;
    /**
     * 广告是否加载完成
     * */
    private boolean isLoaded;
    /**
     * 广告类型
     * */
    private AdType adType;
    /**
     * 当前广告所在Activity
     * */
    private Activity activity;
    private T adData;

    BaseAdInfo(Activity activity, AdType adType) {
        this.adType = adType;
        this.activity = activity;
    }

    final Activity getActivity() {
        return activity;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    final void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    final T getAdData() {
        return adData;
    }

    final void setAdData(T data) {
        adData = data;
    }

    public final AdType getAdType() {
        return adType;
    }

    /**
     * Schedules one load retry 3000 ms later on the calling thread's Looper; isLoading blocks
     * further retries until that one runs, so repeated failures cannot stack timers.
     */
    final void loadFailed() {
        if (!isLoading) {
            isLoading = true;
            new Handler().postDelayed(() -> {
                isLoading = false;
                load();
            }, 3000);
        }
    }

    final void printStatusMsg(String msg) {
        if (msg != null) {
            Log.d(getClass().getName(), String.format("%s [广告类型:%s]", msg, adType != null ? adType.name() : "未知 adType"));
        }
    }

    public abstract void load();

    public abstract void show();
}
