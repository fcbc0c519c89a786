/*
 * Injects a SettingsShowBabyFragment by running the BaseFragment injector, then filling babyHelper
 * and mCameraHelper from their providers.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class SettingsShowBabyFragment_MembersInjector implements MembersInjector<SettingsShowBabyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public SettingsShowBabyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider) {
    // Each assert checks only when assertions are enabled; otherwise null providers are stored and
    // fail at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(SettingsShowBabyFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first; babyHelper is then set before mCameraHelper, each from its
    // own provider's get() call.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  /**
   * Static factory that takes the same three injectors and providers as the constructor and
   * returns a new injector.
   */
  public static MembersInjector<SettingsShowBabyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider) {
    return new SettingsShowBabyFragment_MembersInjector(supertypeInjector, babyHelperProvider, mCameraHelperProvider);
  }
}
