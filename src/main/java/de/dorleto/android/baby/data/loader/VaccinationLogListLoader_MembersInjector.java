/*
 * Fills the injectable fields of a VaccinationLogListLoader. First the supertype injector handles
 * the inherited members, then the helper field is set from its provider. The create factory builds
 * an injector from these two dependencies.
 */
package de.dorleto.android.baby.data.loader;

import dagger.MembersInjector;

import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;

import java.util.List;

import javax.inject.Provider;

public final class VaccinationLogListLoader_MembersInjector implements MembersInjector<VaccinationLogListLoader> {
  private final MembersInjector<AbstractAsyncLoader<List<VaccinationLogItemEntity>>> supertypeInjector;
  private final Provider<VaccinationLogHelper> vaccinationLogHelperProvider;

  public VaccinationLogListLoader_MembersInjector(
      MembersInjector<AbstractAsyncLoader<List<VaccinationLogItemEntity>>> supertypeInjector,
      Provider<VaccinationLogHelper> vaccinationLogHelperProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise null dependencies
    // are stored silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert vaccinationLogHelperProvider != null;
    this.vaccinationLogHelperProvider = vaccinationLogHelperProvider;
  }

  @Override
  public void injectMembers(VaccinationLogListLoader instance) {
    if (instance == null) {
      // Fails fast on a null target instead of failing later on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, matching the superclass-first
    // order.
    supertypeInjector.injectMembers(instance);
    // Takes a fresh value from the provider on each call, replacing whatever helper the
    // constructor stored.
    instance.vaccinationLogHelper = vaccinationLogHelperProvider.get();
  }

  public static MembersInjector<VaccinationLogListLoader> create(
      MembersInjector<AbstractAsyncLoader<List<VaccinationLogItemEntity>>> supertypeInjector,
      Provider<VaccinationLogHelper> vaccinationLogHelperProvider) {  
    return new VaccinationLogListLoader_MembersInjector(supertypeInjector, vaccinationLogHelperProvider);
  }
}
