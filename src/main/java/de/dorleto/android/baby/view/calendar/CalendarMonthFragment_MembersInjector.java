/*
 * Fills the injected fields of a CalendarMonthFragment for Dagger. The BaseFragment injector runs
 * first. Then a BabyHelper, a CalendarHelper and a CryptoUtil are taken from their providers and
 * written straight into the fragment's fields. The providers are fixed at construction, either
 * through the constructor or the static create factory, and every injectMembers call asks each
 * provider again.
 */
package de.dorleto.android.baby.view.calendar;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class CalendarMonthFragment_MembersInjector implements MembersInjector<CalendarMonthFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CalendarHelper> calendarHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public CalendarMonthFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is accepted here and fails later, on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;  
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;  
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(CalendarMonthFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before the subclass ones, so whatever BaseFragment receives
    // is already in place when these assignments run.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
    instance.calendarHelper = calendarHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<CalendarMonthFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<BabyHelper> babyHelperProvider, 
      Provider<CalendarHelper> calendarHelperProvider, 
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    return new CalendarMonthFragment_MembersInjector(supertypeInjector, babyHelperProvider, calendarHelperProvider, mCryptoUtilProvider);
  }

}
