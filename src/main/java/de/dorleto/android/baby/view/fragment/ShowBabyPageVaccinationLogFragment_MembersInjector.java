/*
 * Dagger members injector for the vaccination-log fragment. It runs the BaseFragment injector
 * first, then sets vaccinationLogHelper and babyHelper from their providers. create and the
 * constructor take the same three arguments and keep them in final fields. Every injectMembers
 * call asks each provider again, so whether instances are shared follows the providers' own
 * scoping.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ShowBabyPageVaccinationLogFragment_MembersInjector implements MembersInjector<ShowBabyPageVaccinationLogFragment> {
  /**
   * Injects the members declared in BaseFragment, before this class's own fields.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VaccinationLogHelper> vaccinationLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;

  public ShowBabyPageVaccinationLogFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<VaccinationLogHelper> vaccinationLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
    // These checks apply only with assertions enabled. Otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert vaccinationLogHelperProvider != null;
    this.vaccinationLogHelperProvider = vaccinationLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyPageVaccinationLogFragment instance) {  
    // A null instance throws NullPointerException before the base injector or any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype injection, so these subclass fields are written last.
    instance.vaccinationLogHelper = vaccinationLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<ShowBabyPageVaccinationLogFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<VaccinationLogHelper> vaccinationLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
      return new ShowBabyPageVaccinationLogFragment_MembersInjector(supertypeInjector, vaccinationLogHelperProvider, babyHelperProvider);
  }
}
