/*
 * Shows one level of a provision tree as a list with a header image. The file and content
 * arguments select the items through ProvisionHelper, and pages counts the depth. Tapping a "dict"
 * entry pushes another instance one page deeper, while any other entry opens the detail activity.
 * Injection in onAttach, argument binding in onCreate, view binding in onCreateView and loading in
 * onActivityCreated must happen in that order.
 */
package de.dorleto.android.baby.view.provision;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.helper.ProvisionHelper;
import de.dorleto.android.baby.data.model.BaseProvision;
import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.ProvisionAdapter;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;
import pocketknife.SaveState;

public class ProvisionListFragment extends BaseFragment {

    @Inject ProvisionHelper provisionService;
    @Inject ProvisionAdapter provisionAdapter;

    @BindArgument @SaveState String file;
    @BindArgument @SaveState String content;
    /**
     * This is the depth of the list, 1 for the root, and a missing argument leaves it at 0.
     */
    @BindArgument @SaveState @NotRequired int pages;
    @SaveState String key;

    @Bind(R.id.imgProvisionHeadline) ImageView mImgHeadline;
    @Bind(android.R.id.list) ListView listView;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketKnife.bindArguments(this);
        // Any page beyond the root shows up navigation so the user can return through the back
        // stack.
        if (pages >= 2) getBabyActivity().setUpNavigation();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_provision_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderImage();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setFastScrollEnabled(true);
        // This needs content and file bound in onCreate and provisionService injected in onAttach.
        List<BaseProvision> items = provisionService.getListProvision(content, file);
        provisionAdapter.setItems(items);
        listView.setAdapter(provisionAdapter);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fills provisionService and provisionAdapter before onCreate and onActivityCreated
        // use them.
        getComponent(ActivityComponent.class).inject(this);
    }

    @OnItemClick(android.R.id.list) public void listItemClick(int position) {
        ProvisionModel provisionModel = (ProvisionModel) listView.getItemAtPosition(position);
        // A "dict" entry is a nested list and opens in place, while any other type goes to
        // ProvisionDetailActivity with the model as its extra.
        if (provisionModel.getType().equals("dict")) {
            addFragmentStack(provisionModel.getKey());
        } else {
            startActivity(new PocketKnifeIntents(getActivity()).getProvisionDetailIntent(
                provisionModel));
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PocketKnife.saveInstanceState(this, outState);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restoring after super lets the saved values overwrite the arguments bound in onCreate.
        PocketKnife.restoreInstanceState(this, savedInstanceState);
    }

    private void addFragmentStack(String key) {
        // The file stays the same, but the tapped key becomes the new content one page deeper; a
        // tap on page 1 yields pages 2, which turns on up navigation.
        getBabyActivity().showFragmentBackStack(ProvisionListFragment.class, "provisionList",
            new PocketKnifeBundles().getProvisionListBundle(file, key, pages + 1));
    }

    private void setHeaderImage() {
        String packageName = getActivity().getApplicationContext().getPackageName();
        ProvisionModel.Base base = provisionService.getImageHeader(content);
        // The drawable is resolved by name, so an image named header gives
        // packageName:drawable/header, and getIdentifier returns 0 if there is none.
        int id = getResources().getIdentifier(packageName + ":drawable/" + base.getImage(), null,
            null);
        mImgHeadline.setImageResource(id);
        getBabyActivity().getSupportActionBar().setSubtitle(base.getText());
    }
}
