// Stand-in for OneSignal's SDK (push, not rebuilt): logs the start it is given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static class Builder {
        public Context mContext;
        public boolean mUnsubscribeWhenNotificationsAreDisabled, mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;
    }

    public static Builder mInitBuilder = new Builder();

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    /**
     * Only logs the ids; the real SDK starts and registers the device for push.
     */
    public static void init(Context context, String googleProjectNumber, String oneSignalAppId) {
        Log.i("OneSignal", "init app " + oneSignalAppId + " sender " + googleProjectNumber);
    }
}
