/*
 * Shows a list of calendar entries with a styled header row above it. onCreateView inflates the
 * layout and binds listView through ButterKnife. onAttach fills the injected CalendarHelper and
 * CryptoUtil from the activity's component. onActivityCreated then styles the list, adds the
 * header and sets a CalendarHomeAdapter over the entries that calendarHelper.all("3") returns.
 * This order is required because onActivityCreated uses listView and both injected fields.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.adapter.CalendarHomeAdapter;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Home fragment with a list of {@link de.dorleto.android.baby.dao.CalendarEntity} entities.
 */
public class HomeDatesFragment extends BaseFragment {

    @Bind(android.R.id.list)
    ListView listView;

    @Inject
    CryptoUtil mCryptoUtil;

    @Inject
    CalendarHelper calendarHelper;

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so both fields are set before any later lifecycle
        // step reads them.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getComponent(ActivityComponent.class).inject(this);

        listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        listView.setDividerHeight(1);
        listView.setFastScrollEnabled(true);

        // With a null parent, any layout params on the header's root element are not applied.
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_dates_header,null);

        TextView txv = (TextView)view.findViewById(R.id.home_date_list_header_next);

        txv.setTypeface(FontHelper.getInstance(getActivity()).getRobotoBold());

        // Passing false makes the header row not selectable. It is added before setAdapter, which
        // older Android list views require.
        listView.addHeaderView(view, null, false);


        List<CalendarEntity> calendarEntities = calendarHelper.all("3");
        CalendarHomeAdapter adapter = new CalendarHomeAdapter(calendarEntities, getActivity(), mCryptoUtil);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Sets listView from the inflated view; listView stays null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
