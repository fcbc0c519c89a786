/*
 * Fills the single injectable field of a DeleteBabyTask. The BabyTask injector handles inherited
 * members first, then the baby helper comes from its provider. create is a static factory for the
 * same constructor.
 */
package de.dorleto.android.baby.resolver;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;

import javax.inject.Provider;

public final class DeleteBabyTask_MembersInjector implements MembersInjector<DeleteBabyTask> {
  private final MembersInjector<BabyTask> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public DeleteBabyTask_MembersInjector(
      MembersInjector<BabyTask> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {  
    // These null checks hold only when assertions are enabled; without them a null argument is
    // kept as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(DeleteBabyTask instance) {
    // A null task is rejected explicitly, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<DeleteBabyTask> create(
      MembersInjector<BabyTask> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {  
    return new DeleteBabyTask_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
