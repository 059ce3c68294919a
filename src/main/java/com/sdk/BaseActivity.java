package com.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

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
        // A null listener means the button only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setNegativeButton(okbtn, null).show();
    }
    public void Vibrate(long milliseconds,int amplitude)
	{
		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// getSystemService may return null, in which case nothing vibrates.
		if (vib != null) {
			// VibrationEffect exists only from API 26; createOneShot throws if milliseconds is not
			// positive or amplitude is outside 1–255 and not DEFAULT_AMPLITUDE.
			if (android.os.Build.VERSION.SDK_INT >= 26) {
				VibrationEffect v = VibrationEffect.createOneShot(milliseconds, amplitude);
				AudioAttributes a = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
				vib.vibrate(v,a);
			}
			else
			{
				// Older devices take a pattern of off/on times: wait 50 ms, then vibrate for
				// milliseconds; amplitude is ignored here.
				long[] pattern = {50, milliseconds};
				// An index of -1 plays the pattern once without repeating.
				vib.vibrate(pattern, -1);
			}
		}
	}
    public float GetTotalCpuRate()
    {
        Log.d(getClass().getName(), "getTotalCpuRate");
        return 0f;
    }

    public String CheckSIM()
    {
        Log.d (getClass().getName(), "CheckSIM");
        return "";
    }

    public String getOperatorName()
    {
        Log.d(getClass().getName(), "getOperatorName");
        return "";
    }

   public String getNetworkState()
    {
        Log.d(getClass().getName(), "getNetworkState");
        return "";
    }

    public boolean isDeviceRooted() {
        Log.d(getClass().getName(), "isDeviceRooted");
        return false;
    }

    public boolean _CheckCameraServices()
    {
        Log.d (getClass().getName(),"_CheckCameraServices");
        return false;
    }

    public boolean _CheckLocationServices()
    {
        Log.d (getClass().getName(),"_CheckLocationServices");
        return false;
    }

    private boolean isLocServiceEnable(Context context)
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return false;
    }

    private void showLocServiceDialog(Context context,String title,String message)
    {
    }

    private void showCameraServiceDialog(Context context,String title,String message)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initSDK runs only after the superclass has created the activity.
        super.onCreate(savedInstanceState);
        Log.d(getClass().getName(), "onCreate");

        // Init the SDK.
        initSDK();
    }
    
}
