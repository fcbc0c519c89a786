/*
 * Injects a ShowBabyPagerMaternityLogFragment: it first runs the BaseFragment injector for the
 * inherited members, then sets maternityLogHelper and babyHelper, each from its own provider. Each
 * call to injectMembers takes one value from each provider. A null instance throws
 * NullPointerException before any field is touched. The static create method builds the same
 * injector as the constructor, with the maternity-log provider placed before the baby provider.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ShowBabyPagerMaternityLogFragment_MembersInjector implements MembersInjector<ShowBabyPagerMaternityLogFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MaternityLogHelper> maternityLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;

  public ShowBabyPagerMaternityLogFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<MaternityLogHelper> maternityLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
    // These checks only run when assertions are enabled at run time; otherwise the arguments are
    // stored without any check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert maternityLogHelperProvider != null;
    this.maternityLogHelperProvider = maternityLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyPagerMaternityLogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected before either helper, so the inherited fields are set first.
    supertypeInjector.injectMembers(instance);
    instance.maternityLogHelper = maternityLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
  }

  /**
   * The argument order here is supertype injector, then maternity-log provider, then baby
   * provider, matching the constructor.
   */
  public static MembersInjector<ShowBabyPagerMaternityLogFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<MaternityLogHelper> maternityLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
      return new ShowBabyPagerMaternityLogFragment_MembersInjector(supertypeInjector, maternityLogHelperProvider, babyHelperProvider);
  }
}
