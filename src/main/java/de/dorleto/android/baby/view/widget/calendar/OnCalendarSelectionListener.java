/*
 * Callback that receives a CalendarSelectionEvent, typed as an EventListener.
 */
package de.dorleto.android.baby.view.widget.calendar;

import java.util.EventListener;

public interface OnCalendarSelectionListener extends EventListener {
  void onCalendarSelection(CalendarSelectionEvent e);
}
