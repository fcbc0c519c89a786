/*
 * Injects VaccinationLogListActivity's dependencies: BaseNavActivity's members first through the
 * supertype injector, then mCameraHelper from its provider. The constructor checks both
 * collaborators with assert, which runs only when assertions are enabled.
 */
package de.dorleto.android.baby.view.vaccination_record;

import dagger.MembersInjector;

import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class VaccinationLogListActivity_MembersInjector
    implements MembersInjector<VaccinationLogListActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public VaccinationLogListActivity_MembersInjector(
      MembersInjector<BaseNavActivity> supertypeInjector, Provider<CameraHelper> mCameraHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(VaccinationLogListActivity instance) {
    // A null instance fails right away with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // A new get happens on every injection; whether it returns the same CameraHelper each time
    // depends on the provider's binding.
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  public static MembersInjector<VaccinationLogListActivity> create(
      MembersInjector<BaseNavActivity> supertypeInjector, Provider<CameraHelper> mCameraHelperProvider) {
    return new VaccinationLogListActivity_MembersInjector(supertypeInjector, mCameraHelperProvider);
  }
}
