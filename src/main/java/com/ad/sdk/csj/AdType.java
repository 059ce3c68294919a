package com.ad.sdk.csj;

/**
 * Full-screen video ads are tagged Interstitial, not FullScreenVideo.
 */
public enum AdType {
    /**
     * 激励视频
     */
	RewardsVideo,
    /**
     * 全屏广告
     */
    FullScreenVideo,
    /**
     * 插屏广告
     */
    Interstitial,
    /**
     * 横幅广告
     */
    Banner,
    /**
     * 原生广告
     */
    Native
}
