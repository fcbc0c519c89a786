/*
 * Injects a DentistLogDetailFragment. It first runs the injector for the members of
 * BaseDetailImageFragment, then sets dentistLogHelper from its provider. The constructor keeps
 * both collaborators, and create is a static factory that does the same. The provider is asked for
 * a value on every injectMembers call, so whether fragments share a helper depends on that
 * provider.
 */
package de.dorleto.android.baby.view.dentist;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;

import javax.inject.Provider;

public final class DentistLogDetailFragment_MembersInjector implements MembersInjector<DentistLogDetailFragment> {
  private final MembersInjector<BaseDetailImageFragment> supertypeInjector;
  private final Provider<DentistLogHelper> dentistLogHelperProvider;

  public DentistLogDetailFragment_MembersInjector(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<DentistLogHelper> dentistLogHelperProvider) {
    // Java asserts only check when assertions are enabled. Otherwise a null argument is stored as
    // it is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dentistLogHelperProvider != null;
    this.dentistLogHelperProvider = dentistLogHelperProvider;
  }

  @Override
  public void injectMembers(DentistLogDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass field is assigned after whatever the
    // supertype injector sets.
    supertypeInjector.injectMembers(instance);
    instance.dentistLogHelper = dentistLogHelperProvider.get();
  }

  public static MembersInjector<DentistLogDetailFragment> create(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<DentistLogHelper> dentistLogHelperProvider) {
    return new DentistLogDetailFragment_MembersInjector(supertypeInjector, dentistLogHelperProvider);
  }
}
