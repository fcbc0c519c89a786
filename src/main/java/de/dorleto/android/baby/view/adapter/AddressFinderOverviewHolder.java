/*
 * Holds the four text views of one address list row and fills them from an AddressFinderModel. The
 * views are found once in the constructor, and updateViewFor rebinds them for each item, with the
 * bold Roboto face from the shared FontHelper for the name and the regular face for the rest. The
 * name is the surname alone when the first name is null or empty, else first name and surname.
 */
package de.dorleto.android.baby.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHolder;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.AddressFinderModel;
import de.dorleto.android.baby.util.FontHelper;

public class AddressFinderOverviewHolder implements ViewHolder<AddressFinderModel> {
    FontHelper fontHelper;
    private TextView mName;
    private TextView mCity;
    private TextView mStreet;
    private TextView mDistance;

    /**
     * Lookups happen once per row view so that updateViewFor can run for every recycled row
     * without searching the hierarchy again.
     */
    public AddressFinderOverviewHolder(View view, Activity activity) {
        fontHelper = FontHelper.getInstance(activity);
        mName = (TextView) view.findViewById(R.id.address_list_name);
        mCity = (TextView) view.findViewById(R.id.address_list_city);
        mStreet = (TextView) view.findViewById(R.id.address_list_street);
        mDistance = (TextView) view.findViewById(R.id.address_list_distance);
    }

    @Override
    public void updateViewFor(AddressFinderModel item) {
        if(item.getFirstName() != null && !item.getFirstName().equals("")) {
            mName.setText(item.getFirstName());
            mName.append(" ");
            mName.append(item.getSurname());
        } else {
            mName.setText(item.getSurname());
        }
        mName.setTypeface(fontHelper.getRobotoBold());

        // Postcode and city share one view, separated by a single space.
        mCity.setText(item.getPostzip());
        mCity.append(" ");
        mCity.append(item.getCity());
        mCity.setTypeface(fontHelper.getRoboto());

        mStreet.setText(item.getStreet());
        mStreet.setTypeface(fontHelper.getRoboto());

        // The distance text gets a " Km" suffix appended after it.
        mDistance.setText(item.getDistance());
        mDistance.append(" Km");
        mDistance.setTypeface(fontHelper.getRoboto());

    }
}
