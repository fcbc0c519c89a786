/*
 * Injects AssignDentistLogDialogFragment by first applying the injector of its BabyDialogFragment
 * supertype and then setting its babyHelper field from a provider. create and the constructor only
 * store these two collaborators; injectMembers does the work on each call.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.BabyDialogFragment;

import javax.inject.Provider;

public final class AssignDentistLogDialogFragment_MembersInjector
    implements MembersInjector<AssignDentistLogDialogFragment> {
  private final MembersInjector<BabyDialogFragment> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public AssignDentistLogDialogFragment_MembersInjector(
      MembersInjector<BabyDialogFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(AssignDentistLogDialogFragment instance) {
    // A null target fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so the fields of BabyDialogFragment are set before
    // babyHelper.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether the helper is shared depends on the
    // provider.
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<AssignDentistLogDialogFragment> create(
      MembersInjector<BabyDialogFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    return new AssignDentistLogDialogFragment_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
