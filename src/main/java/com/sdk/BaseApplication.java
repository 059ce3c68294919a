/*
 * Application base that calls the overridable initSDK hook once in onCreate, after the multidex
 * parent's onCreate.
 */
package com.sdk;

import android.support.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {
	 protected void initSDK()
     {

     }
   
    @Override
    public void onCreate() {
        super.onCreate();
        initSDK();
    }
}
