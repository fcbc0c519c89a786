/*
 * onCreate binds the ProvisionModel from the arguments. onCreateView then fills the image, the
 * credit line and the web view from it. onActivityCreated comes last and sets the toolbar
 * subtitle, once the hosting activity exists.
 */
package de.dorleto.android.baby.view.provision;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.util.UIIUtils;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows one check-up entry of the provision plists: its text as the toolbar subtitle, the
 * optional image (a drawable name, like the list headers) with its credit line linked to
 * copyLink, and the entry's html content, whose relative links point into the assets.
 */
public class ProvisionDetailFragment extends Fragment {

    @BindArgument ProvisionModel provisionModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen before onCreateView, which reads provisionModel with no null check.
        PocketKnife.bindArguments(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_provision_detail, container, false);

        ImageView imageView = (ImageView) v.findViewById(R.id.provision_detail_image);
        TextView copyView = (TextView) v.findViewById(R.id.provision_detail_copy);
        // The image name is resolved at run time as a resource name of the form package +
        // ":drawable/" + name, so a model image "u1" looks up the drawable named u1 in this app.
        // getIdentifier returns 0 when no such drawable exists.
        if (provisionModel.getImage() != null) {
            String packageName = getActivity().getApplicationContext().getPackageName();
            imageView.setImageResource(getResources().getIdentifier(
                packageName + ":drawable/" + provisionModel.getImage(), null, null));
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (provisionModel.getCopy() != null) {
            // When a copy link exists, the credit text is wrapped in an anchor and handed to
            // setTextMaybeHtml. Without a link, the plain copy text goes in. A null copy hides the
            // line, even if a link is set.
            UIIUtils.setTextMaybeHtml(copyView, provisionModel.getCopyLink() != null
                ? "<a href='" + provisionModel.getCopyLink() + "'>" + provisionModel.getCopy() + "</a>"
                : provisionModel.getCopy());
        } else {
            copyView.setVisibility(View.GONE);
        }

        WebView webView = (WebView) v.findViewById(R.id.provision_detail_html);
        webView.loadDataWithBaseURL("file:///android_asset/", provisionModel.getHtml(), "text/html",
            "UTF-8", null);
        return v;
    }

    /**
     * By this point the activity has been created and its support action bar can be read. The host
     * must be an AppCompatActivity with an action bar, or the cast or the subtitle call fails.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(provisionModel.getText());
    }
}
