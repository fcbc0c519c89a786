/*
 * Dagger members injector for BundeslaenderActivity. It runs the BaseNavActivity injector for
 * inherited fields, then sets babyHelper from its provider. Instances come from create. The
 * constructor's non-null checks are asserts, active only when assertions are enabled. A null
 * target throws NullPointerException.
 */
package de.dorleto.android.baby.view.activity;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Provider;

public final class BundeslaenderActivity_MembersInjector implements MembersInjector<BundeslaenderActivity> {
  private final MembersInjector<BaseNavActivity> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public BundeslaenderActivity_MembersInjector(MembersInjector<BaseNavActivity> supertypeInjector, Provider<BabyHelper> babyHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(BundeslaenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, so assigning babyHelper is the final step of injection.
    supertypeInjector.injectMembers(instance);
    // setCalendar calls this helper on the IO thread, so it must be set before any list item is
    // clicked.
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<BundeslaenderActivity> create(MembersInjector<BaseNavActivity> supertypeInjector, Provider<BabyHelper> babyHelperProvider) {  
      return new BundeslaenderActivity_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
