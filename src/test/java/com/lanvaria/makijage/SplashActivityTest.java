/*
 * Robolectric tests of the splash screen against a local MockWebServer, whose URL the Retrofit
 * stub takes from the api.url property set before each test. Most tests start the activity and
 * wait for the answer with Launch.awaitAnswer, or first seed the default shared preferences so the
 * saved-answer path makes no request. They cover flagged, unflagged and failing answers, the
 * no-network and exit dialogs, going back inside the page, and the file chooser with request code
 * 8443.
 */
package com.lanvaria.makijage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String LINK = "https://example.org/guide/";
    /**
     * As a rule, the server starts before each test and shuts down after it, so each test sees
     * only its own queued answers and request count.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // The Retrofit stub reads this property in its constructor, so it must be set before any
        // Retrofit instance is made.
        System.setProperty("api.url", server.url("/").toString());
        // The flag is static, so a value left by an earlier test could carry over; each test
        // resets it to a first start.
        SplashActivity.isFirstStart = true;
    }

    private SplashActivity start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launch.awaitAnswer(splash);
        return splash;
    }

    private SplashActivity startSaved(String response) throws Exception {
        // Marks the first start as done and stores an answer, so start() takes the saved path;
        // commit writes synchronously, so the values are in place before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("app_first_start_pref", false).putString("app_response_string_pref", response).commit();
        return start();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flaggedAnswerOpensItsLinkForTheSimCountry() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("ru");
        // In this test, anway carries the flag and anlin carries the link that gets opened.
        server.enqueue(new MockResponse().setBody("{\"anway\":true,\"anlin\":\"" + LINK + "\"}"));
        SplashActivity splash = start();
        assertEquals(LINK, shadowOf(splash.webView).getLastLoadedUrl());
        // The SIM country ru reaches the server upper-cased, as sub_id_1=RU.
        assertEquals("/makeupmak?sub_id_1=RU", server.takeRequest().getPath());
        assertEquals(GONE, splash.startView.getVisibility());
        assertEquals(LINK, SplashActivity.savedResponse);
    }

    @Test
    public void unflaggedAnswerShowsStartButtonThatOpensMain() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"anway\":false,\"anlin\":\"\"}"));
        SplashActivity splash = start();
        // An unflagged reply still ends the first start, because any non-null body clears the
        // flag.
        assertFalse(SplashActivity.isFirstStart);
        splash.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorOrBadAnswerShowsStartButtonAndNextStartAsksAgain() throws Exception {
        // A 500 gives Retrofit a response with a null body, so the start button shows and the
        // first-start flag stays set.
        server.enqueue(new MockResponse().setResponseCode(500));
        var first = Robolectric.buildActivity(SplashActivity.class).setup();
        Launch.awaitAnswer(first.get());
        first.stop();
        // A JSON array cannot be read as the expected object reply, so the start button shows
        // again.
        server.enqueue(new MockResponse().setBody("[]"));
        assertEquals(VISIBLE, start().startButton.getVisibility());
        // Two requests show that the failed first start left the flag set, so the second start
        // asked again instead of using a saved answer.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void laterStartOpensSavedLinkWithoutRequest() throws Exception {
        // A saved answer with the first start done opens the saved link directly, and the server
        // never sees a request.
        assertEquals(LINK, shadowOf(startSaved(LINK).webView).getLastLoadedUrl());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void noNetworkDialogOpensSettingsOrCloses() throws Exception {
        // With no active network the splash shows its dialog at creation, so no answer is awaited
        // here.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(dialog, BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // The positive click closed the dialog, so it is shown again to test the negative button
        // on the same dialog.
        dialog.show();
        click(dialog, BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backGoesBackInPageElseAsksToExit() throws Exception {
        SplashActivity splash = startSaved(LINK);
        // With page history, back goes back inside the web view instead of asking to exit.
        shadowOf(splash.webView).setCanGoBack(true);
        splash.onBackPressed();
        assertEquals(1, shadowOf(splash.webView).getGoBackInvocations());
        shadowOf(splash.webView).setCanGoBack(false);
        splash.onBackPressed();
        // Without history, back opens the exit dialog; its negative button only cancels, so the
        // activity stays open.
        click((AlertDialog) ShadowAlertDialog.getLatestDialog(), BUTTON_NEGATIVE);
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        click((AlertDialog) ShadowAlertDialog.getLatestDialog(), BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fileChooserHandsChosenImagesToThePage() throws Exception {
        SplashActivity splash = startSaved("");
        List<Uri[]> received = new java.util.ArrayList<>();
        Uri one = Uri.parse("content://media/1"), two = Uri.parse("content://media/2");
        Intent several = new Intent();
        // A multi-select result carries its URIs in clip data, not in the intent's data.
        several.setClipData(ClipData.newRawUri("", one));
        several.getClipData().addItem(new ClipData.Item(two));
        // Three rounds: a single pick in the data, two picks in clip data, and a cancel with no
        // intent.
        for (Intent result : new Intent[] {new Intent().setData(one), several, null}) {
            splash.webView.getWebChromeClient().onShowFileChooser(splash.webView, received::add, null);
            // Each round must start the chooser with request code 8443, the code the result is
            // then delivered under.
            assertEquals(8443, shadowOf(splash).getNextStartedActivityForResult().requestCode);
            splash.onActivityResult(8443, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
        assertArrayEquals(new Uri[] {one}, received.get(0));
        assertArrayEquals(new Uri[] {one, two}, received.get(1));
        // A cancelled chooser still passes null to the page's callback, so the page is not left
        // waiting for an answer.
        assertNull(received.get(2));
    }
}
