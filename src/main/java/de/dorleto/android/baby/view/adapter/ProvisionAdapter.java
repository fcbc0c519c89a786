/*
 * Binds provision items to a list row that shows only their text in tv_text.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.BaseProvision;
import de.dorleto.android.baby.data.model.ProvisionModel;

public class ProvisionAdapter extends SingleTypeAdapter<BaseProvision> {

    public ProvisionAdapter(final Context context) {
        super(context, R.layout.list_item_provision);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_text};
    }

    @Override
    protected void update(int position, BaseProvision itemModel) {
        // Every item must be a ProvisionModel; any other BaseProvision subtype throws
        // ClassCastException here.
        ProvisionModel item = (ProvisionModel) itemModel;

        setText(0, item.getText());

    }
}
