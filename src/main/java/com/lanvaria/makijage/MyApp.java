package com.lanvaria.makijage;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import c.f.g1;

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
        g1.f_2 builder = g1.d(this);
        g1.n displayOption = g1.n.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        g1.f_2 current = g1.C;
        if (current.i) {
            builder.j = current.j;
        }
        g1.C = builder;
        g1.f_2 initBuilder = g1.C;
        Context context = initBuilder.a;
        initBuilder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored value carries a 4-character prefix before the number
            String trimmedNumber = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            g1.l builderHandler = g1.C.b;
            g1.m builderListener = g1.C.c_4;
            g1.a(context, trimmedNumber, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
