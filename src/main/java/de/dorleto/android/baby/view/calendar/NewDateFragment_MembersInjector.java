/*
 * Injects dependencies into a NewDateFragment. The BaseFragment injector fills the inherited
 * fields first, then the fragment's calendarHelper and mCryptoUtil fields are set from their
 * providers. The static create factory only forwards its three arguments to the constructor, so
 * the injector holds no other state.
 */
package de.dorleto.android.baby.view.calendar;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class NewDateFragment_MembersInjector
    implements MembersInjector<NewDateFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CalendarHelper> calendarHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public NewDateFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later at its first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(NewDateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass fields, so base state is in place by the
    // time the fragment's own dependencies arrive.
    supertypeInjector.injectMembers(instance);
    instance.calendarHelper = calendarHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<NewDateFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    return new NewDateFragment_MembersInjector(
        supertypeInjector, calendarHelperProvider, mCryptoUtilProvider);
  }
}
