/*
 * Shows two bundled assets, an HTML page in a WebView and a PDF, and lets a bottom bar switch
 * between them. onCreate loads both at once, and the bar's listener toggles visibility: index 0
 * shows only the page, index 1 shows only the PDF, and any other index hides both.
 */
package com.lanvaria.makijage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.barteksc.pdfviewer.PDFView;
import com.iammert.library.readablebottombar.ReadableBottomBar;

public final class MainActivity extends Activity {

    public WebView webView;
    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ReadableBottomBar bottomBar = findViewById(R.id.bottomBar);
        webView = findViewById(R.id.mWebView);
        pdfView = findViewById(R.id.pdfView);
        pdfView.fromAsset("thrends.pdf").load();
        webView.loadUrl("file:///android_asset/eyes.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Links tapped in the page open in this same WebView rather than in another app, because
        // the client loads each URL itself and returns true.
        webView.setWebViewClient(new UrlLoadingClient());

        bottomBar.setOnItemSelectListener(new ReadableBottomBar.ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                getWebView().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                getPdfView().setVisibility(index == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final WebView getWebView() {
        return webView;
    }

    public final PDFView getPdfView() {
        return pdfView;
    }

    public static final class UrlLoadingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request becomes the string "null" through String.valueOf, and that string is
            // what loadUrl receives.
            view.loadUrl(String.valueOf(request == null ? null : request.getUrl()));
            return true;
        }
    }
}
