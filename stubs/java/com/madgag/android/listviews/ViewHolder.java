/*
 * Stand-in for madgag android-listviews' ViewHolder (com.madgag.android.listviews, not served by any
 * registry): keeps the views of one list row and fills them for an item.
 */
package com.madgag.android.listviews;

public interface ViewHolder<T> {
    void updateViewFor(T item);
}
