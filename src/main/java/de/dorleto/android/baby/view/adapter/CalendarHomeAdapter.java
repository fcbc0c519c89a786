/*
 * Renders calendar entries in a compact list without headers. Each row shows the short weekday
 * with the day of the month and the month, then either the entry's time and decrypted title, or,
 * for "Vorsorge" and birth entries, a label, the notice and the baby's decrypted name. Rows are
 * recycled through a ViewHolder stored in the view tag, and the name colour follows the baby's
 * gender.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.widget.EllipsizingTextView;

import java.util.Date;
import java.util.List;

public class CalendarHomeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rendered directly: each position indexes this list.
     */
    private List<CalendarEntity> calendarEntities;
    private FontHelper fontHelper;

    private final CryptoUtil mCryptoUtil;

    public CalendarHomeAdapter(List<CalendarEntity> calendarEntities, Context context, CryptoUtil cryptoUtil) {
        fontHelper = FontHelper.getInstance(context);
        this.calendarEntities = calendarEntities;
        this.context = context;
        this.mCryptoUtil = cryptoUtil;
    }

    @Override
    public int getCount() {
        return calendarEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return calendarEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent without adding it; the list attaches it itself.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calendar_home_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.calendar_home_list_name);
            holder.notice = (EllipsizingTextView) convertView.findViewById(R.id.calendar_home_list_notice);
            holder.describeTitle = (TextView) convertView.findViewById(R.id.calendar_home_list_describe);
            holder.date = (TextView) convertView.findViewById(R.id.calendar_home_list_date);
            holder.dateMonth = (TextView) convertView.findViewById(R.id.calendar_home_list_date_month);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CalendarEntity calendarEntity = (CalendarEntity) getItem(position);

        String title = mCryptoUtil.decrypt(calendarEntity.getTitle());

        Date date = calendarEntity.getDate();

        // Day part is DateUtil's short weekday, a space, then the day of the month; the month goes
        // into its own view below.
        String dateH = DateUtil.weekOfDayShort(date) + " " + DateUtil.DayInMonth(date);
        String dateM = DateUtil.monthOfYear(date);

        holder.date.setText(dateH);
        holder.date.setTypeface(fontHelper.getRobotoBold());

        holder.dateMonth.setText(dateM);
        holder.dateMonth.setTypeface(fontHelper.getRobotoBold());

        // Boy colour for gender true, girl colour for false, black when no baby is linked.
        if (calendarEntity.getBabyEntity() != null) {
            if (calendarEntity.getBabyEntity().getGender()) {
                holder.name.setTextColor(context.getResources().getColor(R.color.boy));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.girl));
            }
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Plain entries are those whose decrypted title is not "Vorsorge" and whose notice is null
        // or does not match "Geburt von" followed by a word boundary; a "Vorsorge" title takes the
        // other branch even when the notice is null.
        if (!title.equals("Vorsorge") && (calendarEntity.getNotice() == null || !calendarEntity.getNotice().matches("Geburt von\\b.*"))) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.describeTitle.getLayoutParams();
            // Top margin of 10 dp, converted to pixels for the screen's density.
            params.setMargins(0, (int) UIIUtils.dp2px(context.getResources(), 10.0f), 0, 0);
            holder.describeTitle.setLayoutParams(params);
            holder.describeTitle.setText(DateUtil.timeFromDate(calendarEntity.getDate()));
            // Hidden here and made visible again in the other branch, because views are recycled
            // across both kinds of entry.
            holder.name.setVisibility(View.GONE);

            // Plain entries show the decrypted title in the notice view, limited to one line.
            holder.notice.setText(title);
            holder.notice.setMaxLines(1);
            holder.notice.setTypeface(fontHelper.getRoboto());
        } else {
            holder.name.setVisibility(View.VISIBLE);
            // Birth entries are labelled "Geburt"; any other entry reaching this branch is a
            // "Vorsorge" one and gets the appointment prompt.
            if (calendarEntity.getNotice() != null && calendarEntity.getNotice().matches("Geburt von\\b.*")) {
                holder.describeTitle.setText("Geburt");
                holder.name.setText(mCryptoUtil.decrypt(calendarEntity.getBabyEntity().getName()));
            } else {
                holder.describeTitle.setText("Vorsorgetermin vereinbaren:");
            }

            holder.notice.setText(calendarEntity.getNotice());
            holder.notice.setMaxLines(1);
            holder.notice.setTypeface(fontHelper.getRoboto());

            // Both special kinds need a linked baby entity, since its name is dereferenced here.
            holder.name.setText(mCryptoUtil.decrypt(calendarEntity.getBabyEntity().getName()));
            holder.name.setTypeface(fontHelper.getRobotoBold());
        }

        // Applied after either branch, so the label is bold for every row.
        holder.describeTitle.setTypeface(fontHelper.getRobotoBold());

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        EllipsizingTextView notice;
        TextView date;
        TextView dateMonth;
        TextView describeTitle;
    }
}
