/*
 * Injects a DentistLogListActivity. It runs the BaseNavActivity member injector first, then
 * assigns mCameraHelper from its provider. The constructor keeps both collaborators, and create is
 * a static factory that returns a new injector built from them.
 */
package de.dorleto.android.baby.view.dentist;

import dagger.MembersInjector;

import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class DentistLogListActivity_MembersInjector implements MembersInjector<DentistLogListActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public DentistLogListActivity_MembersInjector(
      MembersInjector<BaseNavActivity> supertypeInjector,
      Provider<CameraHelper> mCameraHelperProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(DentistLogListActivity instance) {
    // Rejecting null here stops the supertype injector from ever receiving a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  public static MembersInjector<DentistLogListActivity> create(
      MembersInjector<BaseNavActivity> supertypeInjector,
      Provider<CameraHelper> mCameraHelperProvider) {
    return new DentistLogListActivity_MembersInjector(supertypeInjector, mCameraHelperProvider);
  }
}
