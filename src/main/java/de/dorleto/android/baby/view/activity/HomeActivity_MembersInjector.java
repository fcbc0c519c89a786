/*
 * Dagger members injector for HomeActivity. It runs the BaseNavActivity injector for inherited
 * fields, then sets babyHelper from its provider. Instances come from create. The constructor's
 * non-null checks are asserts, active only with assertions enabled. A null target throws
 * NullPointerException.
 */
package de.dorleto.android.baby.view.activity;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public HomeActivity_MembersInjector(MembersInjector<BaseNavActivity> supertypeInjector, Provider<BabyHelper> babyHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, so the subclass assignment is the last step.
    supertypeInjector.injectMembers(instance);
    // Whether the helper is shared with other screens depends on the provider's scope.
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<BaseNavActivity> supertypeInjector, Provider<BabyHelper> babyHelperProvider) {  
      return new HomeActivity_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
