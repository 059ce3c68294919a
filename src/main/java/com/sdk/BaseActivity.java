/*
 * Abstract Unity player activity that gives subclasses hooks for login, logout, account switching
 * and payment, plus a set of device helpers. onCreate runs the superclass setup first and then
 * calls initSDK, so a subclass's SDK starts only after the activity exists. Each helper reads a
 * system service or file when called and returns a plain value, with empty string, false or 0 when
 * the data is unavailable. The camera and location checks also show a dialog that links to the
 * matching settings screen when they fail. The members share no fields.
 */
package com.sdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import com.unity3d.player.UnityPlayerActivity;

public abstract class BaseActivity extends UnityPlayerActivity {

	// Implement these methods in the child class
	// and open users interactive actions.
	public abstract void _Logout(boolean isLoginBtn);
	public abstract void _Login();
	public abstract void _ChangeAccount();
	public abstract void _Pay(String str);
	protected abstract void initSDK();

    public void _ShowMessageBox(String title,String msg,String okbtn)
    {
        // The button has a null listener, so it only dismisses the dialog and nothing is reported
        // back to the caller.
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setNegativeButton(okbtn, null).show();
    }
    public void Vibrate(long milliseconds,int amplitude)
	{
		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// The service can be missing on devices without a vibrator, in which case the call does
		// nothing.
		if (vib != null) {
			// On API 26 and later the amplitude is used, and the game audio usage is attached to
			// the effect.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				VibrationEffect v = VibrationEffect.createOneShot(milliseconds, amplitude);
				AudioAttributes a = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
				vib.vibrate(v,a);
			}
			else
			{
				// Older devices ignore the amplitude: the pattern waits 50 ms and then vibrates
				// for the given time, and -1 means it does not repeat.
				long[] pattern = {50, milliseconds};
				vib.vibrate(pattern, -1);
			}
		}
	}
    /**
     * Samples the cumulative CPU counters twice and returns the busy share of the ticks in between
     * as a percentage. For example, if total grows by 1000 and idle by 250, the result is
     * (1000-250)*100/1000 = 75.0.
     */
    public float GetTotalCpuRate()
    {
        Log.d(getClass().getName(), "getTotalCpuRate");
        try {
            long[] first = readCpuTimes();
            // This blocks the calling thread for 360 ms.
            Thread.sleep(360);
            long[] second = readCpuTimes();
            long total = second[0] - first[0];
            long idle = second[1] - first[1];
            // A zero total means the counters did not move, so this returns 0 instead of dividing
            // by zero.
            return total > 0 ? (total - idle) * 100f / total : 0f;
        } catch (Exception e) {
            Log.e(getClass().getName(), "getTotalCpuRate", e);
            return 0f;
        }
    }

    /**
     * The cpu line of /proc/stat: {all time, idle time (idle and iowait)}, in clock ticks.
     */
    private static long[] readCpuTimes() throws Exception
    {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // The first line is the aggregate cpu line, and fields[0] is its label, so the
            // counters start at index 1.
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            // user, nice, system, idle, iowait, irq, softirq, steal; guest time is already in user.
            for (int i = 1; i <= 8 && i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // fields[4] is idle and fields[5] is iowait, and they are summed as idle time.
            return new long[] {total, Long.parseLong(fields[4]) + Long.parseLong(fields[5])};
        }
    }

    public String CheckSIM()
    {
        Log.d (getClass().getName(), "CheckSIM");
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Returns the operator code only when the SIM is ready, and an empty string otherwise.
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        return tm.getSimOperator();
    }

    public String getOperatorName()
    {
        Log.d(getClass().getName(), "getOperatorName");
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Unlike CheckSIM, this does not check the SIM state first.
        return tm == null ? "" : tm.getSimOperatorName();
    }

   public String getNetworkState()
    {
        Log.d(getClass().getName(), "getNetworkState");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns the active network's type name only while it is connected.
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }

    public boolean isDeviceRooted() {
        Log.d(getClass().getName(), "isDeviceRooted");
        // A build signed with test keys counts as rooted.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Any su binary found in these directories makes the method return true.
        String[] paths = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean _CheckCameraServices()
    {
        Log.d (getClass().getName(),"_CheckCameraServices");
        // Checks only the existing grant and never requests it. On failure it points the user to
        // the app's settings page.
        if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        showCameraServiceDialog(this, "相机权限未开启", "请在设置中允许使用相机");
        return false;
    }

    public boolean _CheckLocationServices()
    {
        Log.d (getClass().getName(),"_CheckLocationServices");
        // Either the GPS or the network provider being enabled counts as on.
        if (isLocServiceEnable(this)) {
            return true;
        }
        showLocServiceDialog(this, "定位服务未开启", "请在设置中打开定位服务");
        return false;
    }

    private boolean isLocServiceEnable(Context context)
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private void showLocServiceDialog(Context context,String title,String message)
    {
        // The positive button opens the location source settings, and the negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("取消", null).show();
    }

    private void showCameraServiceDialog(Context context,String title,String message)
    {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the Unity player is set up before initSDK.
        super.onCreate(savedInstanceState);
        Log.d(getClass().getName(), "onCreate");

        // Init the SDK.
        initSDK();
    }
    
}
