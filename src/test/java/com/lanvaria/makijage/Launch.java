/*
 * A launch check that prints instead of asserting: it sets the emulated SIM country, starts the
 * splash screen, waits for its answer and reports which outcome it reached. SplashActivityTest
 * also uses its wait helper.
 */
package com.lanvaria.makijage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: Robolectric, as Android, creates MyApp, then the launcher SplashActivity.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        TelephonyManager sim = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The country comes from the sim.country property and is empty when that property is
        // unset.
        shadowOf(sim).setSimCountryIso(System.getProperty("sim.country", ""));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitAnswer(splash);
        // A hidden start view means a page was opened, so the web view's last loaded URL is
        // printed.
        System.out.println(splash.startView.getVisibility() != View.VISIBLE ? "Splash opened " + shadowOf(splash.webView).getLastLoadedUrl()
                : "Splash shows the start button: " + (splash.startButton.getVisibility() == View.VISIBLE));
    }

    // runs the main looper until the start button or a page shows, 10 s at most
    static void awaitAnswer(SplashActivity splash) throws InterruptedException {
        // 200 rounds of 50 ms make the cap, and idling in each round runs the callbacks posted to
        // the main looper.
        for (int i = 0; i < 200 && splash.startView.getVisibility() == View.VISIBLE
                && splash.startButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
