/*
 * Gets its helpers from the activity component, then starts a loader that reads the calendar
 * entries through CalendarHelper. Each time the loader delivers, the list gets a new
 * CalendarAdapter, which is also handed the CryptoUtil. Taps on rows whose item is a
 * CalendarEntity start the detail screen through PocketKnifeIntents.
 */
package de.dorleto.android.baby.view.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.data.loader.CalendarLoader;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.BabyListFragment;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.CalendarAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * List tab of the calendar: all upcoming {@link CalendarEntity} dates, grouped by day.
 * A tap on a date opens its details.
 */
public class CalendarListFragment extends BabyListFragment
        implements LoaderManager.LoaderCallbacks<List<CalendarEntity>> {

    @Inject
    CalendarHelper calendarHelper;
    @Inject
    CryptoUtil mCryptoUtil;

    @Override
    public void onAttach(Activity activity) {
        // Injection runs in onAttach, so calendarHelper and mCryptoUtil are set before
        // onCreateLoader and onLoadFinished use them.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("Keine anstehenden Termine");
        // Loader id 0 is the only loader here. initLoader reuses an existing loader with that id,
        // for example after a configuration change, instead of starting a new load.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<CalendarEntity>> onCreateLoader(int id, Bundle args) {
        return new CalendarLoader(getActivity(), calendarHelper);
    }

    @Override
    public void onLoadFinished(Loader<List<CalendarEntity>> loader, List<CalendarEntity> calendarEntities) {
        // Each delivery builds a new adapter, and the previous one is dropped.
        setListAdapter(new CalendarAdapter(calendarEntities, getActivity(), mCryptoUtil));
    }

    @Override
    public void onLoaderReset(Loader<List<CalendarEntity>> loader) {
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item is taken from the list view, so rows whose item is not a CalendarEntity fall
        // through the check and do nothing.
        Object item = l.getItemAtPosition(position);
        if (item instanceof CalendarEntity)
            startActivity(new PocketKnifeIntents(getActivity()).getDateDetailIntent((CalendarEntity) item));
    }
}
