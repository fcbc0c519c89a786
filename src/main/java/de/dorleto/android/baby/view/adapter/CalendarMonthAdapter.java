/*
 * Shows a month's calendar entries as rows without date headers, using the same row layout and
 * view ids as CalendarAdapter. Each bind decrypts the title. "Vorsorge" entries show a prompt
 * label, the baby's decrypted name and optional additional text; other entries show the title in
 * the name slot and the time of day in the title slot. clear empties the shared list and refreshes
 * the view.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.widget.EllipsizingTextView;

import java.util.List;

public class CalendarMonthAdapter extends BaseAdapter implements AdapterInterface {


    private Context context;
    /**
     * The caller's list itself, not a copy; positions index it directly, and clear empties it for
     * the caller as well.
     */
    private List<CalendarEntity> calendarEntities;
    private FontHelper fontHelper;
    private final CryptoUtil mCryptoUtil;

    public CalendarMonthAdapter(List<CalendarEntity> calendarEntities, Context context, CryptoUtil cryptoUtil) {
        this.calendarEntities = calendarEntities;
        this.context = context;
        fontHelper = FontHelper.getInstance(context);
        this.mCryptoUtil = cryptoUtil;
    }

    @Override
    public void clear() {
        calendarEntities.clear();
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // With a single view type, any recycled view carries a holder with all fields set.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_calendar, viewGroup, false);
            holder.name = (TextView) convertView.findViewById(R.id.calendar_list_name);
            holder.title = (TextView) convertView.findViewById(R.id.calendar_list_title);
            holder.notice = (EllipsizingTextView) convertView.findViewById(R.id.calendar_list_notice);
            holder.describeTitle = (TextView) convertView.findViewById(R.id.calendar_list_describe);
            holder.additional = (TextView) convertView.findViewById(R.id.calendar_list_additional);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CalendarEntity calendarEntity = (CalendarEntity) getItem(position);

        // Titles are stored encrypted and decrypted on every bind.
        String title = mCryptoUtil.decrypt(calendarEntity.getTitle());

        // The notice is shown as stored, without decryption, cut to one line.
        holder.notice.setText(calendarEntity.getNotice());
        holder.notice.setMaxLines(1);
        holder.notice.setTypeface(fontHelper.getRoboto());

        // Set for both branches; the non-"Vorsorge" branch overwrites it with the time of day.
        holder.title.setText(title);
        holder.title.setTypeface(fontHelper.getRobotoBold());

        // "Vorsorge" entries need a linked baby entity and non-null additional text, since both
        // are dereferenced here.
        if (title.equals("Vorsorge")) {
            holder.describeTitle.setText("Vorsorgetermin vereinbaren:");
            holder.describeTitle.setVisibility(View.VISIBLE);
            holder.describeTitle.setTypeface(fontHelper.getRoboto());

            holder.name.setText(mCryptoUtil.decrypt(calendarEntity.getBabyEntity().getName()));

            holder.name.setTypeface(fontHelper.getRobotoBold());

            holder.title.setText(title);
            holder.title.setTypeface(fontHelper.getRobotoBold());

            // Empty additional text hides the view; visibility is reset on every bind because
            // views are recycled.
            if (!calendarEntity.getAdditionalText().equals("")) {
                holder.additional.setVisibility(View.VISIBLE);
                holder.additional.setText(calendarEntity.getAdditionalText());
            } else {
                holder.additional.setVisibility(View.GONE);
            }
        } else {
            // Hides the label and additional text that a recycled "Vorsorge" row may still show.
            holder.describeTitle.setVisibility(View.GONE);
            holder.additional.setVisibility(View.GONE);
            holder.name.setText(title);
            holder.name.setTypeface(fontHelper.getRobotoBold());

            // Time of day taken from the entry's date, formatted by DateUtil.
            holder.title.setText(DateUtil.timeFromDate(calendarEntity.getDate()));
            holder.title.setTypeface(fontHelper.getRobotoBold());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView name;
        EllipsizingTextView notice;
        TextView title;
        TextView describeTitle;
        TextView additional;
    }
}
