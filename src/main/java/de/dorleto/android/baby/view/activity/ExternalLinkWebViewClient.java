package de.dorleto.android.baby.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands tel:, web and mailto: links of an asset page over to other apps, as ImpressumActivity
 * does; other links (e.g. between asset pages) load in the WebView.
 */
class ExternalLinkWebViewClient extends WebViewClient {

    private final Activity mActivity;

    ExternalLinkWebViewClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("mailto:")) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            return false;
        }
        return true;
    }
}
