/*
 * Dagger MembersInjector for MaternityLogDetailFragment. It injects the BaseDetailImageFragment
 * members first through the supertype injector, then sets maternityLogHelper from its Provider on
 * each call.
 */
package de.dorleto.android.baby.view.maternity;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;

import javax.inject.Provider;

public final class MaternityLogDetailFragment_MembersInjector implements MembersInjector<MaternityLogDetailFragment> {
  private final MembersInjector<BaseDetailImageFragment> supertypeInjector;
  private final Provider<MaternityLogHelper> maternityLogHelperProvider;

  public MaternityLogDetailFragment_MembersInjector(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<MaternityLogHelper> maternityLogHelperProvider) {
    // These asserts run only with assertions enabled. With them off, a null provider is stored and
    // fails with a NullPointerException on the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert maternityLogHelperProvider != null;
    this.maternityLogHelperProvider = maternityLogHelperProvider;
  }

  @Override
  public void injectMembers(MaternityLogDetailFragment instance) {
    // A null instance is rejected before any injection, so neither supertype nor own fields are
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.maternityLogHelper = maternityLogHelperProvider.get();
  }

  public static MembersInjector<MaternityLogDetailFragment> create(
      MembersInjector<BaseDetailImageFragment> supertypeInjector,
      Provider<MaternityLogHelper> maternityLogHelperProvider) {
    return new MaternityLogDetailFragment_MembersInjector(supertypeInjector, maternityLogHelperProvider);
  }
}
