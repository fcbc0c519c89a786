/*
 * Fills the dependencies of a CalendarListFragment. It first applies the injector for the
 * superclass, then sets the calendar helper and the crypto utility from their providers. The
 * static create method is the factory for an injector built from these three parts.
 */
package de.dorleto.android.baby.view.calendar;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.BabyListFragment;

import javax.inject.Provider;

public final class CalendarListFragment_MembersInjector implements MembersInjector<CalendarListFragment> {
  private final MembersInjector<BabyListFragment> supertypeInjector;
  private final Provider<CalendarHelper> calendarHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled at run time.
   */
  public CalendarListFragment_MembersInjector(MembersInjector<BabyListFragment> supertypeInjector, Provider<CalendarHelper> calendarHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  /**
   * A null instance throws NullPointerException. The superclass members are filled before the
   * fields declared on the fragment itself.
   */
  @Override
  public void injectMembers(CalendarListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again on the providers.
    instance.calendarHelper = calendarHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<CalendarListFragment> create(MembersInjector<BabyListFragment> supertypeInjector, Provider<CalendarHelper> calendarHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider) {  
      return new CalendarListFragment_MembersInjector(supertypeInjector, calendarHelperProvider, mCryptoUtilProvider);
  }
}
