/*
 * Event type with no fields or behaviour, carrying no data at all.
 */
package de.dorleto.android.baby.view.event;

public class RefreshViewPager {

    public RefreshViewPager() {

    }
}
