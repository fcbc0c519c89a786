package de.dorleto.android.baby.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

/**
 * Shows the pregnancy hotline of the region. The extra "hotline" names the asset page
 * ("schwangerschaftshotline" or "schwangerschaftshotline_by"); its phone number is a tel: link
 * that opens the dialer.
 */
public class PregnancyHotlineActivity extends BaseNavActivity {
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the drawer passes its entry title as "activity"
        setSubTitle(getIntent().getStringExtra("activity"));

        webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new ExternalLinkWebViewClient(this));
        webview.loadUrl("file:///android_asset/html/hotline/" + getIntent().getStringExtra("hotline") + ".html");
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.webview_activity;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }
}
