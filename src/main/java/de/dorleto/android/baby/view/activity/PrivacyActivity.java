/*
 * A drawer screen that loads the privacy statement from the app's assets into a WebView and sets
 * the subtitle to Datenschutz.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

/**
 * Shows the privacy statement (Datenschutz) from the assets.
 */
public class PrivacyActivity extends BaseNavActivity {
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Datenschutz");

        webview = (WebView) findViewById(R.id.webview);
        // This is set before loadUrl, so tel:, web and mailto: links in the page open in other
        // apps instead of in the WebView.
        webview.setWebViewClient(new ExternalLinkWebViewClient(this));
        webview.loadUrl("file:///android_asset/html/datenschutz/datenschutz.html");
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.webview_activity;
    }

    /**
     * Nothing is injected here, so no component is built.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {

    }
}
