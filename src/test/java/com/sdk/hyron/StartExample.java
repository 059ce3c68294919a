package com.sdk.hyron;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.sdk.csj.CsjAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the plug-in and does Unity's part: run with `mvn -B test -Dtest=StartExample`. It prints
 * every message that Unity receives (tag "Unity") and the plug-in's log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // Robolectric has started MainApplication from the manifest; Unity starts MainActivity.
        Robolectric.buildActivity(MainActivity.class).setup();

        CsjAdHelper.InitCSJAd("5000001", true, "945000001", "945000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        System.out.println("CanShowCSJFullscreenVideoAd: " + CsjAdHelper.CanShowCSJFullscreenVideoAd());
        CsjAdHelper.ShowCSJFullscreenVideoAd();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("CanShowCSJRewardedVideoAd: " + CsjAdHelper.CanShowCSJRewardedVideoAd());
        CsjAdHelper.ShowCSJRewardedVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
