package de.dorleto.android.baby.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link SwipeRefreshLayout} with several swipeable children (e.g. the list and the scrollable
 * empty view): the pull to refresh starts when every shown one of them is scrolled to its top.
 */
public class EmptyViewSwipeRefreshLayout extends SwipeRefreshLayout {

    private View[] mSwipeableChildren;

    public EmptyViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public EmptyViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(int... ids) {
        mSwipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            mSwipeableChildren[i] = findViewById(ids[i]);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (mSwipeableChildren == null)
            return super.canChildScrollUp();
        for (View view : mSwipeableChildren) {
            if (view != null && view.isShown() && view.canScrollVertically(-1))
                return true;
        }
        return false;
    }
}
