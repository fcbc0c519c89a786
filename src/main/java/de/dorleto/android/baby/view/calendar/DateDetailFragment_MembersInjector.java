/*
 * Injects a DateDetailFragment for Dagger. After the BaseFragment injector runs, it puts a
 * CalendarHelper into datesHelper and a CryptoUtil into mCryptoUtil. The providers are fixed at
 * construction, directly or through the static create factory, and are asked again on every
 * injectMembers call.
 */
package de.dorleto.android.baby.view.calendar;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class DateDetailFragment_MembersInjector implements MembersInjector<DateDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CalendarHelper> datesHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public DateDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CalendarHelper> datesHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    // These asserts are checked only with assertions enabled; otherwise a null provider passes
    // here and fails later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert datesHelperProvider != null;
    this.datesHelperProvider = datesHelperProvider;  
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(DateDetailFragment instance) {  
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, following the order of the class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.datesHelper = datesHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<DateDetailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<CalendarHelper> datesHelperProvider, 
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    return new DateDetailFragment_MembersInjector(supertypeInjector, datesHelperProvider, mCryptoUtilProvider);
  }

}
