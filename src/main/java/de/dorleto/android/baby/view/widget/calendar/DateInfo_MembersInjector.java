/*
 * Supplies a DateInfo with its CalendarHelper for Dagger. create wraps a CalendarHelper provider,
 * and each injectMembers call asks that provider for a value and assigns it to the instance's
 * calendarHelper field.
 */
package de.dorleto.android.baby.view.widget.calendar;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.CalendarHelper;

import javax.inject.Provider;

public final class DateInfo_MembersInjector implements MembersInjector<DateInfo> {
  private final Provider<CalendarHelper> calendarHelperProvider;

  public DateInfo_MembersInjector(Provider<CalendarHelper> calendarHelperProvider) {
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
  }

  @Override
  public void injectMembers(DateInfo instance) {
    // A null target is rejected before the provider is consulted, so the provider is never called
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.calendarHelper = calendarHelperProvider.get();
  }

  public static MembersInjector<DateInfo> create(
      Provider<CalendarHelper> calendarHelperProvider) {
    return new DateInfo_MembersInjector(calendarHelperProvider);
  }
}
