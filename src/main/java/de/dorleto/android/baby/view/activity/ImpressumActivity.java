/*
 * Shows a legal-notice HTML page bundled in the app's assets inside a drawer-enabled navigation
 * screen. The page is chosen by the state name stored in the default shared preferences under the
 * BundeslaenderKey string. A custom WebViewClient catches every link the page opens. Telephone
 * links go to the dialer, web links go to a viewer app and mail links go to a mail app, so the
 * WebView itself never leaves the bundled page.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class ImpressumActivity extends BaseNavActivity {
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is looked up after super.onCreate, so the base class setup has already run when
        // the client and page are attached.
        webview = (WebView) findViewById(R.id.webview);
        // Hand tel:, web and mailto: links over to other apps instead of loading them in the WebView
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: "tel:0123" opens the dialer with that number prefilled; the call is not
                // placed automatically.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Opening it in the browser
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else if (url.startsWith("mailto:")) {
                    Uri uri = Uri.parse(url);
                    Uri.Builder builder = uri.buildUpon();
                    uri = builder.build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                // True is returned for every URL, including schemes matched by no branch, so the
                // WebView never navigates itself; an unmatched link simply does nothing.
                return true;
            }
        });
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default makes a missing preference fall through to the generic page.
        String bundesland = settings.getString(getString(R.string.BundeslaenderKey), "");
        // Matching is exact and case-sensitive: "Bayern" loads impressum_by.html, while "bayern"
        // or another state such as "Hessen" loads impressum.html.
        if (bundesland.equals("Bayern")) {
            webview.loadUrl("file:///android_asset/html/impressum/impressum_by.html");
        } else if (bundesland.equals("Baden-Württemberg")) {
            webview.loadUrl("file:///android_asset/html/impressum/impressum_bw.html");
        } else if (bundesland.equals("Sachsen-Anhalt")) {
            webview.loadUrl("file:///android_asset/html/impressum/impressum_sa.html");
        } else {
            webview.loadUrl("file:///android_asset/html/impressum/impressum.html");
        }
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
