/*
 * Drives the ad helper's static calls as Unity would, and judges them by the messages logged under
 * the "Unity" tag and by the CanShow flags. TTAdNative posts every load answer to the main looper,
 * so each test moves Robolectric's paused main looper by hand. idleFor advances the clock,
 * runOneTask runs only the next posted task, and idle runs whatever is due now. The helper's
 * static singleton is cleared before each test, and a fresh MainActivity is built after the reset.
 */
package com.ad.sdk.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.hyron.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjAdHelperTest {
    /**
     * A new instance each test, also handed straight to info objects that a test builds without
     * the helper.
     */
    private MainActivity activity;

    @Before
    public void startFresh() throws Exception {
        // The helper's singleton outlives a test, so each test begins with none.
        Field singleton = CsjAdHelper.class.getDeclaredField("singleton");
        // The field is static, so set takes null as its instance; renaming the field in
        // CsjAdHelper makes getDeclaredField throw here.
        singleton.setAccessible(true);
        singleton.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects, in order, every line that UnityPlayer.UnitySendMessage logged as
     * gameObject.method(message).
     */
    private static List<String> unityHeard() {
        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            heard.add(item.msg);
        }
        return heard;
    }

    /**
     * Counts whole-message matches only, so the same event with other arguments is counted apart.
     */
    private static int count(String message) {
        int n = 0;
        for (String heard : unityHeard()) {
            if (heard.equals(message)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initLoadsBothSlotsAfter3000ms() {
        CsjAdHelper.InitCSJAd("app-1", true, "rewarded-1", "full-1");
        // The test expects init to hold both loads back for 3000 ms: at 2999 ms neither slot is
        // ready and Unity has heard nothing.
        idleFor(2999);
        assertFalse(CsjAdHelper.CanShowCSJFullscreenVideoAd());
        assertFalse(CsjAdHelper.CanShowCSJRewardedVideoAd());
        assertTrue(unityHeard().isEmpty());

        // One more millisecond reaches 3000, so both load answers run in this same step.
        idleFor(1);
        assertTrue(CsjAdHelper.CanShowCSJFullscreenVideoAd());
        assertTrue(CsjAdHelper.CanShowCSJRewardedVideoAd());
        assertEquals(1, count("ChuanShanJiaAdEvents.onCsjFullscreenVideoDidLoad()"));
        assertEquals(1, count("ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoDidLoad()"));
        // TTAdSdk.init logs the config it was given; "Hyron" is the app name this expects the
        // helper to pass.
        assertEquals("init appId=app-1 appName=Hyron", ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
    }

    @Test
    public void fullScreenVideoShowsClosesAndReloads() {
        CsjAdHelper.InitCSJAd("app-1", false, "rewarded-1", "full-1");
        idleFor(3000);
        CsjAdHelper.ShowCSJFullscreenVideoAd();
        // Only the posted show runs here. It plays onAdShow, onVideoComplete and onAdClose at
        // once, so the slot reads as empty while the reload it asks for is still queued. The
        // second DidLoad appears only after idle.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(CsjAdHelper.CanShowCSJFullscreenVideoAd());
        assertEquals(List.of("ChuanShanJiaAdEvents.onCsjFullscreenVideoDidLoad()",
                "ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoDidLoad()",
                "ChuanShanJiaAdEvents.onCsjFullscreenVideoWillVisible()",
                "ChuanShanJiaAdEvents.onCsjFullscreenVideoDidClose()"), unityHeard());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CsjAdHelper.CanShowCSJFullscreenVideoAd());
        assertEquals(2, count("ChuanShanJiaAdEvents.onCsjFullscreenVideoDidLoad()"));

        // showFullScreenVideoAd never reports a skip, so the listener method is called directly on
        // a new info object.
        new CsjFullScreenVideoAdInfo(activity, "full-2", 1, 2).onSkippedVideo();
        assertEquals(1, count("ChuanShanJiaAdEvents.onCsjFullscreenVideoDidClickSkip()"));
    }

    @Test
    public void rewardedVideoShowsRewardsAndCloses() {
        CsjAdHelper.InitCSJAd("app-1", false, "rewarded-1", "full-1");
        idleFor(3000);
        CsjAdHelper.ShowCSJRewardedVideoAd();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(CsjAdHelper.CanShowCSJRewardedVideoAd());
        // Indexes 0 and 1 hold the two load messages from init, so the show's events are entries 2
        // through 4.
        assertEquals(List.of("ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoWillVisible()",
                "ChuanShanJiaAdEvents.onCsjRewardedVideoDidRewards()",
                "ChuanShanJiaAdEvents.onCsjRewardedVideoAdDidClose()"), unityHeard().subList(2, 5));

        // TTRewardVideoAd always reports a verified reward, so a failed check has to be driven by
        // hand with false, 0 and an empty name.
        new CsjRewardVideoAdInfo(activity, "rewarded-2", 1, 2).onRewardVerify(false, 0, "");
        assertEquals(1, count("ChuanShanJiaAdEvents.onCsjRewardedVideoDidRewardsFail()"));
    }

    @Test
    public void emptySlotFailsAndRetriesOnce() {
        CsjAdHelper.InitCSJAd("app-1", false, "", "");
        idleFor(3000);
        // An empty code id makes TTAdNative answer onError(400, "code id is empty"). Matching is
        // exact, so the helper's JSON must put error_description before error_code.
        String fullFail = "ChuanShanJiaAdEvents.onCsjFullscreenVideoDidLoadFail("
                + "{\"error_description\":\"code id is empty\",\"error_code\":400})";
        assertEquals(1, count(fullFail));
        assertEquals(1, count("ChuanShanJiaAdEvents.onCsjRewardedVideoDidLoadFail("
                + "{\"error_description\":\"code id is empty\",\"error_code\":400})"));
        assertFalse(CsjAdHelper.CanShowCSJFullscreenVideoAd());

        // A second failure while the retry is pending queues no other retry.
        CsjAdHelper.LoadCSJFullscreenVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(fullFail));
        // The first failure's retry, queued at 3000 ms, fires at 6000 ms to give 3. A retry from
        // the manual load's failure would fire at the same time and give 4.
        idleFor(3000);
        assertEquals(3, count(fullFail));
    }

    @Test
    public void showBeforeCachedLoadsAndLoadAsksAgain() {
        CsjRewardVideoAdInfo ad = new CsjRewardVideoAdInfo(activity, "rewarded-1", 1, 2);
        // Shown before any ad is cached, this info object yields two rewarded DidLoad messages and
        // no show events.
        ad.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoDidLoad()",
                "ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoDidLoad()"), unityHeard());

        CsjAdHelper.InitCSJAd("app-1", false, "rewarded-1", "full-1");
        idleFor(3000);
        CsjAdHelper.LoadCSJRewardedVideoAd();
        CsjAdHelper.LoadCSJFullscreenVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is 2 from the first part, 1 from init and 1 from the explicit load: loading
        // again still asks TTAdNative even when an ad is ready. The fullscreen slot, at 1 plus 1,
        // makes 2.
        assertEquals(4, count("ChuanShanJiaAdEvents.onCsjRewardedVideoAdVideoDidLoad()"));
        assertEquals(2, count("ChuanShanJiaAdEvents.onCsjFullscreenVideoDidLoad()"));
    }

    @Test
    public void initWithoutUnityActivityOnlyLogs() {
        // Clearing the activity that setup() set makes init fail, so it only logs under the
        // helper's class name and loads nothing.
        UnityPlayer.currentActivity = null;
        CsjAdHelper.InitCSJAd("app-1", false, "rewarded-1", "full-1");
        idleFor(3000);
        assertFalse(CsjAdHelper.CanShowCSJFullscreenVideoAd());
        assertFalse(CsjAdHelper.CanShowCSJRewardedVideoAd());
        assertEquals("CsjAdHelper Init Failed",
                ShadowLog.getLogsForTag(CsjAdHelper.class.getName()).get(0).msg);
    }

    @Test
    public void emptyMethodNameReachesNoUnity() {
        // An empty method name is expected to be dropped before UnitySendMessage is reached.
        AppHelper.sendMessageToUnity("", "x");
        assertTrue(unityHeard().isEmpty());
    }
}
