/*
 * Fills a HomeDatesFragment's injected fields. The constructor, or the static create method,
 * stores the BaseFragment injector and providers for a CalendarHelper and a CryptoUtil.
 * injectMembers rejects a null instance, runs the BaseFragment injector, and then assigns
 * calendarHelper and mCryptoUtil from their providers.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class HomeDatesFragment_MembersInjector implements MembersInjector<HomeDatesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CalendarHelper> calendarHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public HomeDatesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept until
    // injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(HomeDatesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.calendarHelper = calendarHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HomeDatesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CalendarHelper> calendarHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    return new HomeDatesFragment_MembersInjector(
        supertypeInjector, calendarHelperProvider, mCryptoUtilProvider);
  }
}
