/*
 * List adapter for name models on the wishlist SingleTypeAdapter: it inflates list_item_name,
 * finds the one child view tv_name and fills it with each model's name.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameModel;

public class NamesAdapter extends SingleTypeAdapter<NameModel> {

    public NamesAdapter(final Context context) {
        super(context, R.layout.list_item_name);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_name};
    }

    @Override
    protected void update(int position, NameModel item) {
        // Index 0 is the first entry of getChildViewIds, which is tv_name.
        setText(0, item.getName());
    }
}
