/*
 * Binds a DiaryEntity to a row that shows a date line and the notice text.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHolder;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.util.DateUtil;

public class DiaryViewHolder implements ViewHolder<DiaryEntity> {

    private TextView mDateFromNotice;
    private TextView mNotice;

    public DiaryViewHolder(final View view, final Resources resources) {
        mDateFromNotice = (TextView) view.findViewById(R.id.dateFromNotice);
        mNotice = (TextView) view.findViewById(R.id.notice);
    }

    @Override
    public void updateViewFor(final DiaryEntity item) {

        // Joins the short weekday date, a space, the time of day and a fixed " Uhr" suffix, all
        // taken from the same entry date.
        mDateFromNotice.setText(DateUtil.weekOfDayShortDate(item.getDate()) + " " + DateUtil.timeFromDate(item.getDate()) + " Uhr");
        mNotice.setText(item.getNotice());

    }
}
