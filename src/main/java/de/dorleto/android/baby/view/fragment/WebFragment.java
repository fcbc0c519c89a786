/*
 * Reads its url from the arguments through PocketKnife in onCreate, then loads it into a new
 * WebView that onCreateView builds.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.dorleto.android.baby.view.base.BaseFragment;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows the page of the url argument; its links open in the same view.
 */
public class WebFragment extends BaseFragment {

    @BindArgument
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onCreateView reads url. The generated binder throws
        // IllegalStateException when the arguments or the ARG_URL key are missing.
        PocketKnife.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
