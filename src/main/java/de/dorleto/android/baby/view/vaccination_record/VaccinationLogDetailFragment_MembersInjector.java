/*
 * Injects VaccinationLogDetailFragment's dependencies: the base class's members first through the
 * supertype injector, then vaccinationLogHelper from its provider. The constructor checks both
 * collaborators with assert, which runs only when assertions are enabled. create is a factory
 * method that forwards to the constructor.
 */
package de.dorleto.android.baby.view.vaccination_record;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;

import javax.inject.Provider;

public final class VaccinationLogDetailFragment_MembersInjector
    implements MembersInjector<VaccinationLogDetailFragment> {
  private final MembersInjector<BaseDetailImageFragment> supertypeInjector;
  private final Provider<VaccinationLogHelper> vaccinationLogHelperProvider;

  public VaccinationLogDetailFragment_MembersInjector(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<VaccinationLogHelper> vaccinationLogHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert vaccinationLogHelperProvider != null;
    this.vaccinationLogHelperProvider = vaccinationLogHelperProvider;
  }

  @Override
  public void injectMembers(VaccinationLogDetailFragment instance) {
    // A null instance fails right away with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members come first, so base fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get is called at each injection; whether every call returns the same helper depends on how
    // the provider is bound.
    instance.vaccinationLogHelper = vaccinationLogHelperProvider.get();
  }

  public static MembersInjector<VaccinationLogDetailFragment> create(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<VaccinationLogHelper> vaccinationLogHelperProvider) {
    return new VaccinationLogDetailFragment_MembersInjector(
        supertypeInjector, vaccinationLogHelperProvider);
  }
}
