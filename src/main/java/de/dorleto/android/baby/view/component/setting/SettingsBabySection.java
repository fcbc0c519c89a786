/*
 * Builds one settings section. It inflates the section layout, sets the title from resString, and
 * adds each item's view to the bubble container in list order. A divider goes between consecutive
 * items but not after the last. An empty list yields a titled section with an empty container.
 */
package de.dorleto.android.baby.view.component.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dorleto.android.baby.R;

import java.util.Iterator;
import java.util.List;

public class SettingsBabySection {

    public static View inflate(LayoutInflater inflater,
                               int resString,
                               List<SettingsBabySectionItemObserver<?>> list) {
        View view = inflater.inflate(R.layout.settings_activity_section, null);
        ViewGroup viewGroup = (ViewGroup) view
                .findViewById(R.id.settings_bubble);
        ((TextView) view.findViewById(R.id.settings_section_name)).setText(inflater
                .getContext().getText(resString));
        Iterator<SettingsBabySectionItemObserver<?>> iterator = list.iterator();
        while (iterator.hasNext()) {
            // The element is read through the raw item interface, which needs only inflate here.
            SettingsBabySectionItem itemInterface = iterator.next();
            viewGroup.addView(itemInterface.inflate(inflater));
            // add divider for bubble
            if (iterator.hasNext()) {
                // Passing viewGroup as root attaches the divider directly, so three items give
                // item, divider, item, divider, item.
                inflater.inflate(R.layout.bubble_item_divider, viewGroup);
            }
        }

        return view;
    }
}
