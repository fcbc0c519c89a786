/*
 * Creates a new presenter on every get: it takes an Api from its provider, constructs the
 * presenter with it, then runs the members injector on it before returning it.
 */
package de.dorleto.android.baby.view.degeneration;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;

import javax.inject.Provider;

public final class DegenerationListPresenter_Factory implements Factory<DegenerationListPresenter> {
  private final MembersInjector<DegenerationListPresenter> membersInjector;
  private final Provider<Api> apiProvider;

  public DegenerationListPresenter_Factory(
      MembersInjector<DegenerationListPresenter> membersInjector, Provider<Api> apiProvider) {  
    // These asserts only take effect when assertions are enabled, so a null argument otherwise
    // goes unnoticed until get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DegenerationListPresenter get() {  
    DegenerationListPresenter instance = new DegenerationListPresenter(apiProvider.get());
    // Members injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DegenerationListPresenter> create(
      MembersInjector<DegenerationListPresenter> membersInjector, Provider<Api> apiProvider) {  
      return new DegenerationListPresenter_Factory(membersInjector, apiProvider);
  }
}
