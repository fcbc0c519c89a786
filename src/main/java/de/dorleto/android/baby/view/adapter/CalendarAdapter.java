/*
 * Lists calendar entries grouped under date headers. The constructor walks the entity list once
 * and builds a flat objects list, inserting a CalendarDateModel header whenever an entry's
 * German-formatted date differs from the previous entry's. Headers are disabled, and the two view
 * types let the list recycle header and row views separately. getView decrypts each entry's title
 * with CryptoUtil and lays out "Vorsorge" entries differently from the rest. clear empties both
 * lists and resets prevDate.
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
import de.dorleto.android.baby.data.model.CalendarDateModel;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.widget.EllipsizingTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter implements AdapterInterface {

    /**
     * View type ids must lie in 0 to getViewTypeCount() minus 1, here 0 for headers and 1 for
     * rows.
     */
    public static final int TYPE_SEPARATOR = 0;
    public static final int TYPE_ROW = 1;
    private Context context;
    /**
     * The list passed in by the caller, the same reference; rows are rendered from objects, and
     * this list is only touched again by clear.
     */
    private List<CalendarEntity> calendarEntities;
    /**
     * Mixed list of CalendarDateModel headers and CalendarEntity rows; every position argument
     * indexes this list, not calendarEntities.
     */
    private List<Object> objects = new ArrayList<Object>();
    private FontHelper fontHelper;

    private final CryptoUtil mCryptoUtil;

    /**
     * Formatted date of the last header inserted; null before the first entity, so the first
     * entity always gets a header.
     */
    String prevDate;

    public CalendarAdapter(List<CalendarEntity> calendarEntities, Context context, CryptoUtil cryptoUtil) {
        fontHelper = FontHelper.getInstance(context);
        this.calendarEntities = calendarEntities;
        this.context = context;
        this.mCryptoUtil = cryptoUtil;

        // A null list leaves objects empty, giving an adapter with no items.
        if(this.calendarEntities != null) {
            for (CalendarEntity calendarEntity : calendarEntities) {

                java.util.Date date = calendarEntity.getDate();

                String strDate = DateUtil.dateInGermanFormat(date);

                // Compares only with the previous entry, so the input must already be sorted by
                // date: entries dated A, B, A produce three headers, A, B and A again.
                if (!strDate.equals(prevDate)) {

                    this.prevDate = strDate;

                    CalendarDateModel calendarDateModel = new CalendarDateModel();
                    calendarDateModel.setDate(strDate);

                    objects.add(calendarDateModel);
                }
                objects.add(calendarEntity);
            }
        }
    }

    @Override
    public boolean isEnabled(int position) {

        // Header positions cannot be clicked or selected.
        if (objects.get(position) instanceof CalendarDateModel) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position, which is how headers are
        // excluded.
        return false;
    }

    @Override
    public void clear() {
        // Also empties the caller's list, since the field holds the same reference.
        calendarEntities.clear();
        objects.clear();
        prevDate = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return objects.get(position) instanceof CalendarDateModel ? TYPE_SEPARATOR : TYPE_ROW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final int type = getItemViewType(position);
        ViewHolder holder;
        // The list recycles only views of the same type, so a reused view's tag holder has the
        // fields set for this position's type.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_ROW:
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_calendar, null);
                    holder.name = (TextView) convertView.findViewById(R.id.calendar_list_name);
                    holder.title = (TextView) convertView.findViewById(R.id.calendar_list_title);
                    holder.notice = (EllipsizingTextView) convertView.findViewById(R.id.calendar_list_notice);
                    holder.describeTitle = (TextView) convertView.findViewById(R.id.calendar_list_describe);
                    holder.additional = (TextView) convertView.findViewById(R.id.calendar_list_additional);

                    convertView.setTag(holder);
                    break;
                case TYPE_SEPARATOR:
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calendar_list_header, null);
                    holder.date = (TextView) convertView.findViewById(R.id.calendar_list_header);

                    convertView.setTag(holder);
                    break;
            }
        } else {
            // The holder was stored in the tag when the view was inflated, sparing a new lookup
            // for each bind.
            holder = (ViewHolder) convertView.getTag();
        }

        switch (type) {
            case TYPE_SEPARATOR:
                CalendarDateModel dateModel = (CalendarDateModel) getItem(position);
                holder.date.setText(dateModel.getDate());
                holder.date.setTypeface(fontHelper.getRobotoBold());
                break;
            case TYPE_ROW:
                CalendarEntity calendarEntity = (CalendarEntity) getItem(position);

                holder.notice.setText(calendarEntity.getNotice());
                holder.notice.setMaxLines(1);
                holder.notice.setTypeface(fontHelper.getRoboto());

                // Titles are stored encrypted and decrypted on every bind.
                String title = mCryptoUtil.decrypt(calendarEntity.getTitle());
                // Name colour follows the linked baby: gender true gives the boy colour, false the
                // girl colour, and no baby gives black.
                if (calendarEntity.getBabyEntity() != null) {
                    if (calendarEntity.getBabyEntity().getGender()) {
                        holder.name.setTextColor(context.getResources().getColor(R.color.boy));
                    } else {
                        holder.name.setTextColor(context.getResources().getColor(R.color.girl));
                    }
                } else {
                    holder.name.setTextColor(context.getResources().getColor(R.color.black));
                }
                // "Vorsorge" rows show a prompt label, the baby's decrypted name, the title and
                // optional additional text; they need a linked baby entity and non-null additional
                // text, since both are dereferenced here.
                if (title.equals("Vorsorge")) {
                    holder.describeTitle.setText("Vorsorgetermin vereinbaren:");
                    holder.describeTitle.setVisibility(View.VISIBLE);
                    holder.describeTitle.setTypeface(fontHelper.getRoboto());

                    holder.name.setText(mCryptoUtil.decrypt(calendarEntity.getBabyEntity().getName()));
                    holder.name.setTypeface(fontHelper.getRobotoBold());

                    holder.title.setText(title);
                    holder.title.setTypeface(fontHelper.getRobotoBold());

                    // Visibility is set on every bind because a recycled view may still show the
                    // previous item's additional text.
                    if (!calendarEntity.getAdditionalText().equals("")) {
                        holder.additional.setVisibility(View.VISIBLE);
                        holder.additional.setText(calendarEntity.getAdditionalText());
                    } else {
                        holder.additional.setVisibility(View.GONE);
                    }
                } else {
                    // Other rows put the decrypted title in the name slot and, in the title slot,
                    // either "Geburt" or the entry's time of day.
                    holder.name.setText(title);
                    holder.describeTitle.setVisibility(View.GONE);
                    holder.additional.setVisibility(View.GONE);
                    holder.name.setTypeface(fontHelper.getRobotoBold());

                    // matches needs the whole notice to fit: "Geburt von" followed by a word
                    // boundary, so "Geburt von" alone or followed by a space matches, while
                    // "Geburt vonX" does not.
                    if (calendarEntity.getNotice() != null && calendarEntity.getNotice().matches("Geburt von\\b.*")) {
                        holder.title.setText("Geburt");
                    } else {
                        holder.title.setText(DateUtil.timeFromDate(calendarEntity.getDate()));
                    }

                    holder.title.setTypeface(fontHelper.getRobotoBold());
                }
                break;
        }

        return convertView;
    }

    /**
     * Cached in the row view's tag: header views use only date, row views use the other fields.
     */
    static class ViewHolder {
        TextView name;
        EllipsizingTextView notice;
        TextView date;
        TextView title;
        TextView describeTitle;
        TextView additional;
    }
}
