/*
 * Checks that the app starts as its manifest declares. The application is MainApplication and the
 * launch intent points at MainActivity. Setting that activity up makes it
 * UnityPlayer.currentActivity, and AppHelper then reports the app_name resource.
 */
package com.ad.sdk.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sdk.hyron.MainActivity;
import com.sdk.hyron.MainApplication;
import com.sdk.hyron.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);

        // getLaunchIntentForPackage returns null when no activity carries the launcher category,
        // so a manifest without one makes the next line throw instead of failing an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals(app.getString(R.string.app_name), AppHelper.getAppName(activity));
    }
}
