/*
 * Pages through VaccinationLogEntity records in a ViewPager. The adapter holds the list, and an
 * OnPageViewListener turns each entity into the View for its position. Each View is added to the
 * container when the pager instantiates it, returned as the page key, and removed again in
 * destroyItem. The listener has to be set with setPageViewListener before the pager first requests
 * a page.
 */
package de.dorleto.android.baby.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import de.dorleto.android.baby.dao.VaccinationLogEntity;

import java.util.List;

public class ShowBabyVaccinationLogAdapter extends PagerAdapter implements AdapterInterface {

  /**
   * Shared by reference with whoever supplied it. clear empties this same list object, and
   * reloadData swaps it for another.
   */
  List<VaccinationLogEntity> vaccinationLogEntities;

  private OnPageViewListener mOnPageViewListener;

  public ShowBabyVaccinationLogAdapter(final List<VaccinationLogEntity> vaccinationLogEntities) {
    this.vaccinationLogEntities = vaccinationLogEntities;
  }

  @Override
  public void clear() {
    vaccinationLogEntities.clear();
    // After emptying, getCount returns 0. notifyDataSetChanged together with POSITION_NONE then
    // drops every page.
    this.notifyDataSetChanged();
  }

  public void reloadData(List<VaccinationLogEntity> vaccinationLogEntities) {
    // The new list replaces the reference. The caller's list is not copied.
    this.vaccinationLogEntities = vaccinationLogEntities;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return vaccinationLogEntities.size();
  }

  @Override
  public final void destroyItem(final ViewGroup container, final int position, final Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(final View view, final Object o) {
    return view == o;
  }

  @Override
  public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
    // position indexes straight into the list, so it must lie between 0 and getCount() minus 1.
    // The listener is dereferenced without a check.
    final View view = mOnPageViewListener.onSetPageView(vaccinationLogEntities.get(position));
    viewGroup.addView(view, 0);
    return view;
  }

  @Override
  public int getItemPosition(final Object object) {
    // Reports every page as no longer present, so refreshing the data always rebuilds the visible
    // pages instead of keeping their old views.
    return POSITION_NONE;
  }

  @Override
  public boolean isEmpty() {
    return getCount() == 0;
  }

  public void setPageViewListener(final OnPageViewListener onPageViewListener) {
    this.mOnPageViewListener = onPageViewListener;
  }

  public interface OnPageViewListener {

    public View onSetPageView(VaccinationLogEntity vaccinationLogEntity);
  }
}
