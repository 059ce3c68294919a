/*
 * Exercises BaseActivity's device helpers through MainActivity, setting each system service's
 * state with Robolectric shadows and comparing the helper's answer. When the camera or location
 * check answers false, it also shows a dialog. pressSettingsOf reads that dialog, clicks its
 * positive button and idles the main looper, then returns the intent the activity started. Every
 * test starts from a new activity built in @Before.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sdk.hyron.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private MainActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Checks the dialog that is showing, then presses its settings button. */
    private Intent pressSettingsOf(String title, String message) {
        // The cast assumes the check built an android.app.AlertDialog; getLatestDialog returns the
        // last dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog sends its button callback as a handler message, so the looper must run before
        // startActivity has happened.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showMessageBox() {
        activity._ShowMessageBox("提示", "内容", "确定");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("内容", shadowOf(dialog).getMessage().toString());
        // The single label passed in is expected on the negative button, not the positive one.
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void vibrate() {
        // Only the duration is read back, as 200 ms; the second argument is not checked.
        activity.Vibrate(200, 128);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void totalCpuRateSeesABusyThread() throws Exception {
        // A thread spinning for two seconds gives the CPU counters real work while GetTotalCpuRate
        // samples them. join makes the test last at least that long.
        Thread busy = new Thread(() -> {
            long end = System.nanoTime() + 2_000_000_000L;
            while (System.nanoTime() < end) {
                Math.sqrt(System.nanoTime());
            }
        });
        busy.start();
        float rate = activity.GetTotalCpuRate();
        busy.join();
        // The rate goes into the failure message so an out-of-range value is visible; only the
        // range (0, 100] is asserted.
        assertTrue(String.valueOf(rate), rate > 0f && rate <= 100f);
    }

    @Test
    public void simAndOperator() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setSimOperatorName("中国移动");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Even with an operator set, an absent SIM is expected to give an empty string; the
        // operator code comes back only once the state is READY.
        assertEquals("", activity.CheckSIM());

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("46000", activity.CheckSIM());
        // The name is expected to come from the SIM operator name set above.
        assertEquals("中国移动", activity.getOperatorName());
    }

    @Test
    public void networkState() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow leaves out the type's name, which Android sets with the type.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The helper is expected to return the active network's type name.
        assertEquals("WIFI", activity.getNetworkState());

        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the result is an empty string, not null.
        assertEquals("", activity.getNetworkState());
    }

    @Test
    public void deviceRooted() {
        ShadowBuild.setTags("release-keys");
        // Only Build.TAGS changes: release-keys must read as not rooted and test-keys as rooted.
        assertFalse(activity.isDeviceRooted());
        ShadowBuild.setTags("test-keys");
        assertTrue(activity.isDeviceRooted());
    }

    @Test
    public void cameraServices() {
        // Granting on the application also makes the activity's own permission check pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(activity._CheckCameraServices());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        assertFalse(activity._CheckCameraServices());
        // After a denial, the dialog's button is expected to open this app's details page, with
        // data URI package:com.sdk.hyron.
        Intent settings = pressSettingsOf("相机权限未开启", "请在设置中允许使用相机");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.sdk.hyron", settings.getDataString());
    }

    @Test
    public void locationServices() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // GPS is off but the network provider is on, and this still counts as enabled, so either
        // provider is enough.
        assertTrue(activity._CheckLocationServices());

        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(activity._CheckLocationServices());
        // With both providers off the check fails, and the dialog's button opens the system
        // location-source settings.
        Intent settings = pressSettingsOf("定位服务未开启", "请在设置中打开定位服务");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
