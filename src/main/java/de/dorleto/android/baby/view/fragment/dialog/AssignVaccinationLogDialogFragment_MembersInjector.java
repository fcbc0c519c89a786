/*
 * Injects AssignVaccinationLogDialogFragment by first applying the injector of its
 * BabyDialogFragment supertype and then setting its babyHelper field from a provider. The
 * constructor and create only keep the two collaborators; injectMembers performs the injection on
 * each call.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.BabyDialogFragment;

import javax.inject.Provider;

public final class AssignVaccinationLogDialogFragment_MembersInjector
    implements MembersInjector<AssignVaccinationLogDialogFragment> {
  private final MembersInjector<BabyDialogFragment> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public AssignVaccinationLogDialogFragment_MembersInjector(
      MembersInjector<BabyDialogFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(AssignVaccinationLogDialogFragment instance) {
    // A null target throws NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are set before babyHelper, so the base class is ready first.
    supertypeInjector.injectMembers(instance);
    // The provider is queried anew on each call; whether the helper is shared depends on it.
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<AssignVaccinationLogDialogFragment> create(
      MembersInjector<BabyDialogFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    return new AssignVaccinationLogDialogFragment_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
