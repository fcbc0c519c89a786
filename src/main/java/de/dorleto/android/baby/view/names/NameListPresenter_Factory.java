/*
 * Builds a new NameListPresenter on every get call. The API comes from its provider into the
 * constructor, then the members injector runs on the new instance.
 */
package de.dorleto.android.baby.view.names;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;

import javax.inject.Provider;

public final class NameListPresenter_Factory implements Factory<NameListPresenter> {
  private final MembersInjector<NameListPresenter> membersInjector;
  private final Provider<Api> apiProvider;

  public NameListPresenter_Factory(
      MembersInjector<NameListPresenter> membersInjector,
      Provider<Api> apiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NameListPresenter get() {  
    // The instance is constructed first because member injection needs an existing object.
    NameListPresenter instance = new NameListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NameListPresenter> create(
      MembersInjector<NameListPresenter> membersInjector,
      Provider<Api> apiProvider) {  
    return new NameListPresenter_Factory(membersInjector, apiProvider);
  }
}
