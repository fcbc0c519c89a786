/*
 * Injects a SettingsBabyFragment by running the BaseFragment injector first and then setting
 * mCryptoUtil from its provider.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class SettingsBabyFragment_MembersInjector implements MembersInjector<SettingsBabyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public SettingsBabyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    // These asserts only run when assertions are enabled, so a null provider can otherwise pass
    // here and fail later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(SettingsBabyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() call on each injection, so whether instances are shared depends on the
    // provider.
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<SettingsBabyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CryptoUtil> mCryptoUtilProvider) {
    return new SettingsBabyFragment_MembersInjector(supertypeInjector, mCryptoUtilProvider);
  }
}
