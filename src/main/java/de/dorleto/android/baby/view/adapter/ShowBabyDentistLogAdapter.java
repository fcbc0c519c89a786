/*
 * Pages through a list of DentistLogEntity objects in a ViewPager, leaving each page's view to a
 * registered OnPageViewListener. instantiateItem asks the listener for the view and adds it to the
 * pager. That view doubles as the page object, and destroyItem removes it again. getItemPosition
 * always returns POSITION_NONE, so every notifyDataSetChanged rebuilds all pages.
 */
package de.dorleto.android.baby.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import de.dorleto.android.baby.dao.DentistLogEntity;

import java.util.List;

public class ShowBabyDentistLogAdapter extends android.support.v4.view.PagerAdapter implements AdapterInterface {

    /**
     * Held by reference, so clear() empties the list the caller passed in as well.
     */
    List<DentistLogEntity> dentistLogEntities = null;
    private OnPageViewListener mOnPageViewListener;

    public ShowBabyDentistLogAdapter(List<DentistLogEntity> dentistLogEntities) {
        this.dentistLogEntities = dentistLogEntities;
    }

    @Override
    public void clear() {
        dentistLogEntities.clear();
        notifyDataSetChanged();
    }

    public void reloadData(List<DentistLogEntity> dentistLogEntities) {
        this.dentistLogEntities = dentistLogEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dentistLogEntities.size();
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        // The page object is the view itself, so removing it from the container is all the
        // teardown needed.
        parent.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Must not run before setPageViewListener, since the listener is called without a null
        // check. Only the entity is passed, not its position.
        View view = mOnPageViewListener.onSetPageView(dentistLogEntities.get(position));
        viewGroup.addView(view, 0);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the ViewPager to recreate every page after each data change, so reloaded entries
        // always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    public void setPageViewListener(OnPageViewListener onPageViewListener) {
        mOnPageViewListener = onPageViewListener;

    }

    public interface OnPageViewListener {
        View onSetPageView(DentistLogEntity dentistLogEntity);
    }
}
