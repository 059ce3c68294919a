/*
 * Application subclass whose initSDK override does nothing, so startup runs only the base class
 * steps.
 */
package com.sdk.hyron;

import com.sdk.BaseApplication;

public class MainApplication extends BaseApplication {
	@Override
	protected void initSDK()
	{
	}
}
