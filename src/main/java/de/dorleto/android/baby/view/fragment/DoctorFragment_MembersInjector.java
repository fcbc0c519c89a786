/*
 * Fills a DoctorFragment's injected fields. The constructor, or the static create method, stores
 * three sources: the BaseFragment injector and providers for a DoctorHelper and a CryptoUtil.
 * injectMembers first runs the BaseFragment injector on the instance, then assigns doctorHelper
 * and mCryptoUtil from their providers.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.DoctorHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class DoctorFragment_MembersInjector implements MembersInjector<DoctorFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DoctorHelper> doctorHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public DoctorFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DoctorHelper> doctorHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert doctorHelperProvider != null;
    this.doctorHelperProvider = doctorHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(DoctorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.doctorHelper = doctorHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor directly.
   */
  public static MembersInjector<DoctorFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DoctorHelper> doctorHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    return new DoctorFragment_MembersInjector(
        supertypeInjector, doctorHelperProvider, mCryptoUtilProvider);
  }
}
