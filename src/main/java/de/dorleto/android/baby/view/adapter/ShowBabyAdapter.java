/*
 * Pages through a list of BabyEntity objects in a ViewPager, leaving each page's view to a
 * registered OnPageViewListener. instantiateItem asks the listener for the view, tags it and adds
 * it to the pager. The view itself serves as the page object, which destroyItem removes.
 * getItemPosition always returns POSITION_NONE, so every data change rebuilds all pages.
 */
package de.dorleto.android.baby.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import de.dorleto.android.baby.dao.BabyEntity;

import java.util.List;

public class ShowBabyAdapter extends android.support.v4.view.PagerAdapter implements AdapterInterface {

    /**
     * Held by reference, so clear() empties the caller's own list object as well.
     */
    List<BabyEntity> babys = null;
    private OnPageViewListener mOnPageViewListener;


    public ShowBabyAdapter(List<BabyEntity> babys) {
        this.babys = babys;
    }

    public void reloadData(List<BabyEntity> babys) {
        this.babys = babys;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        babys.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike reloadData, this does not notify the pager; notifyDataSetChanged must be called for
     * the change to show.
     */
    public void setData(List<BabyEntity> babys) {
        this.babys = babys;
    }

    @Override
    public int getCount() {
        return babys.size();
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        // Each page object is its view, so removing it from the container is the whole teardown.
        parent.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // The listener must be set before the pager creates pages, because it is called here
        // without a null check. The tag lets callers find a page with findViewWithTag, e.g.
        // "baby-2" for the third page.
        View view = mOnPageViewListener.onSetPageView(babys.get(position), position);
        view.setTag("baby-" + position);
        viewGroup.addView(view, 0);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager drop and rebuild every page on each notifyDataSetChanged, so
        // replaced data always shows.
        return POSITION_NONE;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    public void setPageViewListener(final OnPageViewListener onPageViewListener) {
        mOnPageViewListener = onPageViewListener;
    }

    public interface OnPageViewListener {
        View onSetPageView(BabyEntity baby, int position);
    }

}
