/*
 * Dagger members injector for ShowBabyActivity. Base-class fields are injected through the
 * BaseNavActivity injector, and then mCameraHelper is taken from its provider. Instances are made
 * with the static create method.
 */
package de.dorleto.android.baby.view.activity;

import dagger.MembersInjector;

import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class ShowBabyActivity_MembersInjector implements MembersInjector<ShowBabyActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public ShowBabyActivity_MembersInjector(
      MembersInjector<BaseNavActivity> supertypeInjector,
      Provider<CameraHelper> mCameraHelperProvider) {
    // Assertions may be disabled at runtime, in which case a null provider is only noticed when
    // injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the subclass field, keeping the base class ready first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; its scope decides whether instances are shared.
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  public static MembersInjector<ShowBabyActivity> create(
      MembersInjector<BaseNavActivity> supertypeInjector,
      Provider<CameraHelper> mCameraHelperProvider) {
    return new ShowBabyActivity_MembersInjector(supertypeInjector, mCameraHelperProvider);
  }
}
