/*
 * Vertical by default, it shows every row of a ListAdapter as a direct child. setAdapter registers
 * a data observer, and any data change rebuilds all children from the adapter. Enabled rows get a
 * click handler that calls the OnItemClickListener set at that moment, passing the row's position
 * and item id.
 */
package de.dorleto.android.baby.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A {@link LinearLayout} that shows all rows of a {@link ListAdapter} without scrolling or recycling,
 * e.g. inside a scroll view.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * onChanged and onInvalidated are handled the same way: a full rebuild of the children.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When no android:orientation is set in XML, it falls back to vertical; an XML value is
        // kept. attrs is read without a null check here.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null)
            setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the old adapter first, so its later changes no longer
        // rebuild this view.
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataObserver);
        mAdapter = adapter;
        if (mAdapter != null)
            mAdapter.registerDataSetObserver(mDataObserver);
        // Rows are built straight away, and also when the adapter is set to null, which just
        // removes them all.
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        // Every rebuild drops all rows and asks the adapter for new views with a null convertView,
        // so no view is reused. The work grows with the item count.
        removeAllViews();
        if (mAdapter == null)
            return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final View child = mAdapter.getView(i, null, this);
            // Rows the adapter reports as disabled get no click handler.
            if (mAdapter.isEnabled(i)) {
                final int position = i;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after setAdapter still
                        // receives clicks. With none set, a click does nothing.
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(LinearListView.this, v, position, mAdapter.getItemId(position));
                    }
                });
            }
            addView(child);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }
}
