/*
 * Dagger members injector for the dentist-log fragment. It first runs the BaseFragment injector
 * and then sets dentistLogHelper and babyHelper from their providers. create and the constructor
 * take the same three arguments and keep them in final fields. Each injectMembers call asks every
 * provider for a value again, so whether instances are shared depends on the providers' own
 * scoping.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ShowBabyPageDentistLogFragment_MembersInjector implements MembersInjector<ShowBabyPageDentistLogFragment> {
  /**
   * Injects the fields inherited from BaseFragment. injectMembers calls it before setting this
   * class's own fields.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DentistLogHelper> dentistLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;

  public ShowBabyPageDentistLogFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<DentistLogHelper> dentistLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument is kept and
    // fails later, when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dentistLogHelperProvider != null;
    this.dentistLogHelperProvider = dentistLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyPageDentistLogFragment instance) {  
    // A null instance throws NullPointerException before any provider or the base injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base injection, so the subclass fields are set last.
    instance.dentistLogHelper = dentistLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<ShowBabyPageDentistLogFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DentistLogHelper> dentistLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
      return new ShowBabyPageDentistLogFragment_MembersInjector(supertypeInjector, dentistLogHelperProvider, babyHelperProvider);
  }
}
