/*
 * Decides at launch whether to show a remote web page or a start button that opens MainActivity.
 * Without a network it only shows a settings dialog. On a first start it builds a Retrofit client
 * by hand and sends the SIM country code to the server, handing the reply to ResponseCallback.
 * Later starts reuse the persisted static isFirstStart and savedResponse, which onStop writes
 * back. The embedded WebView can upload images through FileChooserClient, which pairs with
 * onActivityResult on request code 8443.
 */
package com.lanvaria.makijage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import g.BuiltInConverters;
import g.Platform;
import g.Retrofit;
import g.ServiceInvocationHandler;
import g.Utils;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import ui.dialog.ExitCancelListener;
import ui.dialog.ExitConfirmListener;
import ui.dialog.NetworkCancelListener;
import ui.dialog.NetworkDialogActions;

public class SplashActivity extends Activity {

    public Button startButton;
    public WebView webView;
    public Intent mainIntent;
    /**
     * These statics are shared by every instance. onCreate restores them from preferences and
     * onStop saves them, so their values survive a process restart.
     */
    public static boolean isFirstStart = true;
    public static String savedResponse = "";
    public ConstraintLayout startView;
    public LinearLayout loadingLayout;

    /**
     * These are pending WebView file-picker callbacks. Each is answered once and then cleared.
     */
    public ValueCallback<Uri> singleFileCallback;
    public ValueCallback<Uri[]> multiFileCallback;

    public SharedPreferences prefs;
    public String countryCode = "";

    /**
     * Gson fills flag and text from the JSON keys named in SerializedName.
     */
    public class ServerResponse {
        @SerializedName("anway")
        public boolean flag;

        @SerializedName("anlin")
        public String text;
    }

    /**
     * The identifier becomes the relative path and geo is sent as the sub_id_1 query parameter.
     * For example, ("makeupmak", "RU") requests the base URL plus makeupmak?sub_id_1=RU.
     */
    public interface RemoteApi {
        @GET("{identifier}")
        Call<ServerResponse> fetchResponse(@Path("identifier") String identifier, @Query("sub_id_1") String geo);
    }

    /**
     * Takes the activity as a parameter, so code outside this instance can swap the loading
     * indicator for the start button.
     */
    public static void showStartButton(SplashActivity activity) {
        activity.startButton.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 8443 is the request code that FileChooserClient uses, so other results are ignored.
        if(requestCode != 8443) return;
        if(singleFileCallback == null && multiFileCallback == null) return;

        Uri dataUri = null;
        // On cancel or without data, the URI stays null, and null is still delivered so the
        // pending callback gets an answer.
        if(data != null && resultCode == Activity.RESULT_OK) dataUri = data.getData();
        if(this.multiFileCallback != null) {
            if (requestCode == 8443 && multiFileCallback != null) {
                Uri[] dataUris = null;

                if (resultCode == Activity.RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    dataUris = null;

                    if (clipData != null) {
                        dataUris = new Uri[clipData.getItemCount()];
                        for (int index = 0; index < clipData.getItemCount(); index++) {
                            dataUris[index] = clipData.getItemAt(index).getUri();
                        }
                    }

                    // A data string replaces the clip list. For example, two clip items together
                    // with a data string give a one-element array.
                    if (dataString != null) dataUris = new Uri[]{Uri.parse(dataString) };
                }
                this.multiFileCallback.onReceiveValue(dataUris);
                // Clearing the callback makes a repeated result fall out at the null check above.
                this.multiFileCallback = null;
            }
        }
        else if(this.singleFileCallback != null) {
            this.singleFileCallback.onReceiveValue(dataUri);
            this.singleFileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first and asks to exit only when no history is left.
        if(webView.canGoBack()) {
            webView.goBack();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher_round));
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("Выйти из приложения?");
            builder.setPositiveButton("Да", new ExitConfirmListener(this));
            builder.setNegativeButton("Нет", ExitCancelListener.INSTANCE);
            builder.create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country ISO is uppercased, for example "ru" becomes "RU". It stays "" when there
        // is no telephony service.
        if (mTelephonyMgr != null) countryCode = mTelephonyMgr.getSimCountryIso().toUpperCase();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Values are restored only when both keys exist. Otherwise the statics keep their
        // in-memory values.
        if(prefs.contains("app_first_start_pref") && prefs.contains("app_response_string_pref")) {
            isFirstStart = prefs.getBoolean("app_first_start_pref", true);
            savedResponse = prefs.getString("app_response_string_pref", "");
        }
        loadingLayout = findViewById(R.id.splashLoadingLayout);
        startButton = findViewById(R.id.splashButton);
        startView = findViewById(R.id.splashStartView);
        webView = findViewById(R.id.splashWebView);

        WebSettings settings = webView.getSettings();
        // A plain WebViewClient keeps page navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FileChooserClient());
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // The button stays hidden behind the loading layout until a branch below decides what to
        // show.
        startButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        mainIntent = new Intent(this, MainActivity.class);
        startButton.setOnClickListener((view) -> {
            startActivity(mainIntent);
            finish();
        });

        // When offline, no request is made and neither the button nor the page appears. The
        // loading layout stays visible.
        if(!isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher_round));
            builder.setTitle("Для работы приложения требуется подключение к сети интернет");
            builder.setMessage("Открыть настройки?");
            builder.setPositiveButton("Открыть", (dialog, which) -> {
                NetworkDialogActions.openSettings(this, dialog, which);
            });
            builder.setNegativeButton("Нет", NetworkCancelListener.INSTANCE);
            builder.create().show();
        }

        else if(SplashActivity.isFirstStart) {
            // The following steps assemble Retrofit by hand, in the order of its builder.
            Platform platform = Platform.PLATFORM;
            List converterFactories = new ArrayList<>();
            List adapterFactories = new ArrayList<>();

            String url = String.format("%s%s.%s", "https://", "api", "example");
            Utils.checkNotNull(url, "baseUrl == null");
            HttpUrl baseUrl = HttpUrl.get(url);
            Utils.checkNotNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());

            Utils.checkNotNull(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            OkHttpClient callFactory = new OkHttpClient();
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            List callAdapterFactories = new ArrayList<>(adapterFactories);
            callAdapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));
            // The capacity counts the added converters plus one for BuiltInConverters plus the
            // platform defaults. Order matters because Retrofit uses the first factory that can
            // handle a type: built-ins come first, then Gson, then the platform defaults.
            int converterCount = converterFactories.size() + 1;
            int capacityHint = platform.defaultConverterFactoriesSize() + converterCount;
            List allConverterFactories = new ArrayList<>(capacityHint);
            allConverterFactories.add(new BuiltInConverters());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.defaultConverterFactories());


            // The last argument is read back as validateEagerly. Since it is false here, the loop
            // below is skipped.
            Retrofit retrofit = new Retrofit(callFactory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);

            Utils.validateServiceInterface(RemoteApi.class);

            Method[] remoteApiMethods = RemoteApi.class.getDeclaredMethods();
            if (retrofit.validateEagerly)
                for (Method method : remoteApiMethods)
                    if (!platform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers()))
                        retrofit.loadServiceMethod(method);


            // Every call on this proxy goes through ServiceInvocationHandler, which maps the
            // interface method to an HTTP call.
            RemoteApi remoteApi = (RemoteApi) Proxy.newProxyInstance(RemoteApi.class.getClassLoader(), new Class[] { RemoteApi.class },
                    new ServiceInvocationHandler(retrofit, RemoteApi.class));

            Call<ServerResponse> response = remoteApi.fetchResponse("makeupmak", countryCode);
            // The request runs asynchronously, and ResponseCallback receives this activity to act
            // on the result.
            response.enqueue(new ResponseCallback(this));
        }
        else {
            // A "/" marks the saved text as a URL to load. "" or text without a slash shows the
            // start button instead.
            if(SplashActivity.savedResponse.contains("/")) {
                webView.loadUrl(savedResponse);
                webView.setVisibility(View.VISIBLE);
                startView.setVisibility(View.GONE);
            }
            else {
                startButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        // Saving here lets the next start restore both values. apply writes in the background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("app_first_start_pref", isFirstStart);
        editor.putString("app_response_string_pref", savedResponse);
        editor.apply();

        super.onStop();
    }

    /**
     * This does the same view switch as the saved-URL branch of onCreate: it loads url and hides
     * the start view.
     */
    public void openWebPage(String url, View view) {
        webView.loadUrl(url);
        webView.setVisibility(View.VISIBLE);
        startView.setVisibility(View.GONE);
    }

    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            multiFileCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Выберите файл"), 8443);
            return true;
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
