/*
 * A settings row for choosing a region from the R.array.bundeslaender string list in a
 * BabyListDialogFragment. The row is itself the dialog's selection listener: onListItemSelected
 * writes the choice to the button and then passes it to onUIChange. The dialog is shown and looked
 * up under the same "region" tag, which lets inflate re-attach a dialog that is already showing.
 */
package de.dorleto.android.baby.view.component.setting;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.BabyListDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddRegion extends SettingsBabySectionItemObserver<String>
    implements BabyListDialogFragment.OnListDialogItemSelect {

    private Button mButton;

    private Fragment mFragment;

    protected AddRegion(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * The dialog receives this row as its listener, the region list and a fixed title.
     */
    public void showRegionPicker(Context context) {
        FragmentManager fm = mFragment.getFragmentManager();
        BabyListDialogFragment dialog = new BabyListDialogFragment(this,
                context.getResources().getStringArray(R.array.bundeslaender),
                "Ihre Region");
        // The tag must match the findFragmentByTag lookup in inflate.
        dialog.show(fm, "region");
    }

    @Override
    public void onListItemSelected(String selection) {
        // The button is updated before the subclass is notified, in the same order as the date
        // rows.
        updateUI(selection);
        onUIChange(selection);
    }

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.add_baby_item_static, null);
        ((TextView) view.findViewById(R.id.settings_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        // The button id comes from the static row layout that the date rows also use.
        mButton = (Button) view.findViewById(R.id.setDateButton);
        // A picker the system restored after a restart of the screen reports to this item
        BabyListDialogFragment dialog = (BabyListDialogFragment) mFragment.getFragmentManager().findFragmentByTag("region");
        if (dialog != null) {
            dialog.setListener(this);
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRegionPicker(view.getContext());
            }
        });
        return view;
    }

    @Override
    protected void updateUI(@Nullable String region) {
        // A null region is passed straight to setText, which leaves the button without text.
        mButton.setText(region);
    }
}
