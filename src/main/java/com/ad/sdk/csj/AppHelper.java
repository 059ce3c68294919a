/*
 * Bridges to the Unity player class, which is looked up by name at run time so the package
 * compiles without it. getActivity reads its static currentActivity field, sendMessageToUnity
 * invokes its static UnitySendMessage with a fixed receiver name, and getAppName reads the app
 * label from the package manager. Each method catches every exception and logs it, so callers see
 * a failure only as a null result or a missing Unity callback.
 */
package com.ad.sdk.csj;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class AppHelper {
    private static final String UNITY_PLAYER_CLASS_NAME = "com.unity3d.player.UnityPlayer";
    private static final String UNITY_PLAYER_ACTIVITY_NAME = "currentActivity";
    private static final String UNITY_PLAYER_SEND_METHOD_NAME = "UnitySendMessage";
    /**
     * Receiver name passed first to UnitySendMessage; every callback from the ad classes goes to
     * this one receiver, and the method name picks the handler on the Unity side.
     */
    private static final String CSJ_AD_EVENTS= "ChuanShanJiaAdEvents";

    /**
     * Returns the Unity activity, or null when the class, the field or its value is missing; the
     * field is static, so it is read with a null target.
     */
    static Activity getActivity() {
        try {
            Class<?> clazz = Class.forName(UNITY_PLAYER_CLASS_NAME);
            if (clazz != null) {
                try {
                    Log.d(AppHelper.class.getName(),
                            String.format("Class: %s 找到了", UNITY_PLAYER_CLASS_NAME));
                    Field f = clazz.getDeclaredField(UNITY_PLAYER_ACTIVITY_NAME);
                    Log.d(AppHelper.class.getName(),
                            String.format("Class: %s'%s 找到了", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_ACTIVITY_NAME));
                    if (f == null) {
                        Log.e(AppHelper.class.getName(),
                                String.format("Class: %s'%s is null", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_ACTIVITY_NAME));
                    } else {
                        // setAccessible lets a non-public field be read; the value is fetched
                        // again for logging and for returning rather than kept in a local.
                        f.setAccessible(true);
                        if (f.get(null) == null) {
                            Log.e(AppHelper.class.getName(),
                                    String.format("Class: %s'%s'value is null", UNITY_PLAYER_CLASS_NAME,
                                            UNITY_PLAYER_ACTIVITY_NAME));
                        } else {
                            Log.d(AppHelper.class.getName(),
                                    String.format("Class: %s'%s'value is %s", UNITY_PLAYER_CLASS_NAME,
                                            UNITY_PLAYER_ACTIVITY_NAME, f.get(null).toString()));
                            // A value that is not an Activity throws ClassCastException here,
                            // which the inner catch turns into a log line and a null result.
                            return (Activity) f.get(null);
                        }
                    }
                } catch (Exception e) {
                    Log.e(AppHelper.class.getName(),
                            String.format("Class: %s'%s 找不到", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_ACTIVITY_NAME));
                }
            } else {
                Log.e(AppHelper.class.getName(),
                        String.format("Class: %s 找不到", UNITY_PLAYER_CLASS_NAME));
            }
        } catch (Exception e) {
            Log.e(AppHelper.class.getName(),
                    String.format("Class: %s 找不到", UNITY_PLAYER_CLASS_NAME), e);
        }

        return null;
    }

    /**
     * Forwards one event to Unity as UnitySendMessage(receiver, methodName, msg); msg may be
     * empty, as the ad classes pass "" for events with no payload, but an empty methodName is
     * rejected before any reflection.
     */
    static void sendMessageToUnity(String methodName, String msg) {
        if (methodName.isEmpty()) {
            Log.e(AppHelper.class.getName(),
                    "unity中接收广告回调的方法名称为空");
            return;
        }

        try {
            Class<?> clazz = Class.forName(UNITY_PLAYER_CLASS_NAME);
            if (clazz == null) {
                Log.e(AppHelper.class.getName(),
                        String.format("Class: %s 找不到", UNITY_PLAYER_CLASS_NAME));
                return;
            }

            Log.d(AppHelper.class.getName(),
                    String.format("Class: %s 找到了", UNITY_PLAYER_CLASS_NAME));
            try {
                // The lookup needs the exact three-String signature; if none exists,
                // NoSuchMethodException is caught by the middle catch and logged.
                Method method = clazz.getDeclaredMethod(UNITY_PLAYER_SEND_METHOD_NAME, String.class, String.class, String.class);
                Log.d(AppHelper.class.getName(),
                        String.format("Class: %s'%s 找到了", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_SEND_METHOD_NAME));
                if (method == null) {
                    Log.e(AppHelper.class.getName(),
                            String.format("Class: %s'%s is null", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_SEND_METHOD_NAME));
                    return;
                }

                Log.d(AppHelper.class.getName(),
                        String.format("Class: %s'%s'value is %s", UNITY_PLAYER_CLASS_NAME,
                                UNITY_PLAYER_SEND_METHOD_NAME, method.toString()));

                try {
                    // The method is static, so null is the target; an exception thrown inside
                    // Unity arrives wrapped in InvocationTargetException and is only logged.
                    method.invoke(null, CSJ_AD_EVENTS, methodName, msg);
                    Log.d(AppHelper.class.getName(),
                            String.format("Class: %s'%s invoke ok", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_SEND_METHOD_NAME));
                } catch (Exception e) {
                    Log.e(AppHelper.class.getName(),
                            String.format("Class: %s'%s invoke error", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_SEND_METHOD_NAME), e);
                }
            } catch (Exception e) {
                Log.e(AppHelper.class.getName(),
                        String.format("Class: %s'%s 找不到", UNITY_PLAYER_CLASS_NAME, UNITY_PLAYER_SEND_METHOD_NAME), e);
            }
        } catch (Exception e) {
            Log.e(AppHelper.class.getName(),
                    String.format("Class: %s 找不到", UNITY_PLAYER_CLASS_NAME), e);
        }
    }

    /**
     * Resolves the label through labelRes; when the label is not a string resource, getString
     * throws, the catch prints the trace and null is returned, which InitCSJAd then passes to the
     * SDK config as the app name.
     */
    static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
