/*
 * Header row for EntryAdapter, holding a title and a color resource id that becomes the divider
 * background; isSection always returns true.
 */
package de.dorleto.android.baby.item;

public class SectionItem implements Item {
    private final String title;
    private final int divide;

    public SectionItem(String title, int divide) {
        this.title = title;
        this.divide = divide;
    }

    public String getTitle() {
        return title;
    }

    public int getDivide() {
        return divide;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
