/*
 * Stand-in for madgag android-listviews' ViewInflator (com.madgag.android.listviews, not served by any
 * registry): inflates the row layout of a list.
 */
package com.madgag.android.listviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflator {

    private final LayoutInflater mLayoutInflater;
    private final int mLayoutId;

    private ViewInflator(LayoutInflater layoutInflater, int layoutId) {
        mLayoutInflater = layoutInflater;
        mLayoutId = layoutId;
    }

    public static ViewInflator viewInflatorFor(Context context, int layoutId) {
        return new ViewInflator(LayoutInflater.from(context), layoutId);
    }

    public View createBlankView(ViewGroup parent) {
        return mLayoutInflater.inflate(mLayoutId, parent, false);
    }
}
