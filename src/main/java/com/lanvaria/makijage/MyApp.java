/*
 * Runs at each process start to activate AppMetrica analytics with automatic activity tracking,
 * then to configure and start OneSignal push notifications. The OneSignal builder's fields are set
 * directly and it is installed as the SDK's init builder. Its context is then read back and
 * cleared from it before init is called with values from the manifest meta-data. Any failure while
 * reading that meta-data or initialising is caught and only printed, so app start goes on.
 */
package com.lanvaria.makijage;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        /**
         * options for push notifications
         */
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // When the builder installed before asks to carry its display option over, that option
        // replaces the Notification option chosen above.
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        Context context = OneSignal.mInitBuilder.mContext;
        OneSignal.mInitBuilder.mContext = null;
        try {
            // metaData is null when the manifest declares none, so getString throws and the catch
            // below handles it.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored value carries a 4-character prefix before the number
            String trimmedNumber = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.init(context, trimmedNumber, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
