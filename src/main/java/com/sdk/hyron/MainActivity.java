package com.sdk.hyron;

import android.util.Log;

import com.sdk.BaseActivity;

public class MainActivity extends BaseActivity {
	/**
	 * This channel names no account or payment SDK, so these only log their call.
	 */
	@Override
	public void _Logout(boolean isLoginBtn)
	{
		Log.d(getClass().getName(), "_Logout");
	}

	@Override
	public void _Login()
	{
		Log.d(getClass().getName(), "_Login");
	}

	@Override
	public void _ChangeAccount()
	{
		Log.d(getClass().getName(), "_ChangeAccount");
	}

	@Override
	public void _Pay(String str)
	{
		Log.d(getClass().getName(), "_Pay");
	}

	/**
	 * Empty override, as MainApplication's: this channel runs no SDK setup.
	 */
	@Override
	protected void initSDK()
	{
	}
}
