/*
 * Runs ad display on the Looper it is built with: a message whose what is either show code has its
 * obj cast to BaseAdInfo and shown, and other codes are ignored.
 */
package com.ad.sdk.csj;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AdSDKHandler extends Handler {
    static final int SHOW_FULLSCREEN_VIDEO_AD = 1;
    static final int SHOW_REWARDED_VIDEO_AD = 2;

    AdSDKHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        BaseAdInfo ad = (BaseAdInfo) msg.obj;
        switch (msg.what) {
            case SHOW_FULLSCREEN_VIDEO_AD:
            case SHOW_REWARDED_VIDEO_AD:
                ad.show();
                break;
        }
    }
}
