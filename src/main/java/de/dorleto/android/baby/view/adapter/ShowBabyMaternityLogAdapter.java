/*
 * Feeds a ViewPager with one page per MaternityLogEntity in the list it holds, and hands the
 * building of each page's View to an OnPageViewListener. The pager calls instantiateItem and
 * destroyItem as pages come and go. The page View itself is the key object, which isViewFromObject
 * matches by identity. setPageViewListener has to be called before the pager first asks for a
 * page, because instantiateItem uses the listener without a null check.
 */
package de.dorleto.android.baby.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import de.dorleto.android.baby.dao.MaternityLogEntity;

import java.util.List;

public class ShowBabyMaternityLogAdapter extends PagerAdapter implements AdapterInterface {

  List<MaternityLogEntity> maternityLogEntities;

  private OnPageViewListener mOnPageViewListener;

  public ShowBabyMaternityLogAdapter(final List<MaternityLogEntity> maternityLogEntities) {
    this.maternityLogEntities = maternityLogEntities;
  }

  @Override
  public void clear() {
    // Empties, in place, the list object last passed to the constructor or to reloadData, and then
    // tells the pager to refresh.
    maternityLogEntities.clear();
    notifyDataSetChanged();
  }

  public void reloadData(final List<MaternityLogEntity> maternityLogEntities) {
    // Only the reference is replaced. Because getItemPosition answers POSITION_NONE,
    // notifyDataSetChanged makes the pager rebuild every page it currently holds.
    this.maternityLogEntities = maternityLogEntities;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return maternityLogEntities.size();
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
    final View view = mOnPageViewListener.onSetPageView(maternityLogEntities.get(position));
    // The view is inserted at index 0 of the container and then returned as the key that
    // destroyItem later removes.
    viewGroup.addView(view, 0);
    return view;
  }

  @Override
  public int getItemPosition(Object object) {
    // Every existing page counts as gone, so any data change destroys and re-creates all live
    // pages.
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

    public View onSetPageView(MaternityLogEntity maternityLogEntity);
  }
}
