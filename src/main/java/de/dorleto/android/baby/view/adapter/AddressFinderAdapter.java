/*
 * Binds AddressFinderModel items to address list rows through SingleTypeAdapter: full name,
 * postcode with city, street, and distance followed by " Km".
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.AddressFinderModel;

public class AddressFinderAdapter extends SingleTypeAdapter<AddressFinderModel> {

    public AddressFinderAdapter(final Context context) {
        super(context, R.layout.address_finder_overview_list_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The index given to setText below selects a view from this array: 0 name, 1 city, 2
        // street, 3 distance.
        return new int[] { R.id.address_list_name, R.id.address_list_city, R.id.address_list_street, R.id.address_list_distance};
    }

    @Override
    protected void update(int position, AddressFinderModel item) {

        // A null or empty first name shows the surname alone; otherwise first name, a space, then
        // surname.
        if(item.getFirstName() != null && !item.getFirstName().equals("")) {
            setText(0, item.getFirstName()).append(" " + item.getSurname());
        } else {
            setText(0, item.getSurname());
        }

        TextView address = setText(1, item.getPostzip());

        address.append(" ");

        address.append(item.getCity());

        setText(2, item.getStreet());

        setText(3, item.getDistance()).append(" Km");
    }
}
