/*
 * Immutable menu entry holding a title, an int icon and the Intent it carries; isSection reports
 * false for every EntryItem.
 */
package de.dorleto.android.baby.item;

import android.content.Intent;

public class EntryItem implements Item {
    public final String title;
    public final int icon;
    public final Intent intent;

    public EntryItem(String title, int icon, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
