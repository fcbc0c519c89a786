/*
 * Dagger members injector for the list activity. It first fills the inherited BaseNavActivity
 * fields and then sets mCameraHelper from its provider.
 */
package de.dorleto.android.baby.view.maternity;

import dagger.MembersInjector;

import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class MaternityLogListActivity_MembersInjector implements MembersInjector<MaternityLogListActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public MaternityLogListActivity_MembersInjector(MembersInjector<BaseNavActivity> supertypeInjector, Provider<CameraHelper> mCameraHelperProvider) {  
    // Plain asserts run only when assertions are enabled; otherwise a null provider surfaces
    // later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(MaternityLogListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so base-class setup that relies on them is in place
    // before this subclass's own field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether it returns a shared helper depends on how
    // the binding is scoped.
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  public static MembersInjector<MaternityLogListActivity> create(MembersInjector<BaseNavActivity> supertypeInjector, Provider<CameraHelper> mCameraHelperProvider) {  
      return new MaternityLogListActivity_MembersInjector(supertypeInjector, mCameraHelperProvider);
  }
}
