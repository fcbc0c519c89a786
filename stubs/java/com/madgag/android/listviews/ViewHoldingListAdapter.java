/*
 * Stand-in for madgag android-listviews' ViewHoldingListAdapter (com.madgag.android.listviews, not
 * served by any registry): a list adapter that inflates each new row with the ViewInflator, keeps a
 * ViewHolder from the factory in the row's tag and lets it show the row's item.
 */
package com.madgag.android.listviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ViewHoldingListAdapter<T> extends BaseAdapter {

    private List<T> mList;
    private final ViewInflator mViewInflator;
    private final ReflectiveHolderFactory<T> mHolderFactory;

    public ViewHoldingListAdapter(List<T> list, ViewInflator viewInflator, ReflectiveHolderFactory<T> holderFactory) {
        mList = list;
        mViewInflator = viewInflator;
        mHolderFactory = holderFactory;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mViewInflator.createBlankView(parent);
            view.setTag(mHolderFactory.createViewHolderFor(view));
        }
        ((ViewHolder<T>) view.getTag()).updateViewFor(getItem(position));
        return view;
    }
}
