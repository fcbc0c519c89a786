/*
 * Fills a fragment's injected fields: base-class fields through the supertype injector first, then
 * the adapter and the service provider, each taken from its Provider on every injectMembers call.
 * create simply forwards to the constructor.
 */
package de.dorleto.android.baby.view.degeneration;

import android.widget.ListView;

import dagger.MembersInjector;

import de.dorleto.android.baby.ServiceApiProvider;
import de.dorleto.android.baby.data.model.DegenerationResponse;
import de.dorleto.android.baby.view.adapter.DegenerationAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;

import javax.inject.Provider;

public final class DegenerationListFragment_MembersInjector implements MembersInjector<DegenerationListFragment> {
  private final MembersInjector<BaseLce2Fragment<ListView, DegenerationListView, DegenerationListPresenter, DegenerationResponse>> supertypeInjector;
  private final Provider<DegenerationAdapter> degenerationAdapterProvider;
  private final Provider<ServiceApiProvider> serviceApiProvider;

  public DegenerationListFragment_MembersInjector(
      MembersInjector<BaseLce2Fragment<ListView, DegenerationListView, DegenerationListPresenter, DegenerationResponse>> supertypeInjector, Provider<DegenerationAdapter> degenerationAdapterProvider, Provider<ServiceApiProvider> serviceApiProvider) {  
    // These null checks only run when assertions are enabled; otherwise a null argument is stored
    // and fails later, on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert degenerationAdapterProvider != null;
    this.degenerationAdapterProvider = degenerationAdapterProvider;
    assert serviceApiProvider != null;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public void injectMembers(DegenerationListFragment instance) {  
    // A null instance fails fast with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so this class's fields are written after anything the base injector
    // sets.
    supertypeInjector.injectMembers(instance);
    // Whether get returns a shared or a new adapter depends on how the provider's binding is
    // scoped.
    instance.degenerationAdapter = degenerationAdapterProvider.get();
    instance.serviceApiProvider = serviceApiProvider.get();
  }

  public static MembersInjector<DegenerationListFragment> create(
      MembersInjector<BaseLce2Fragment<ListView, DegenerationListView, DegenerationListPresenter, DegenerationResponse>> supertypeInjector, Provider<DegenerationAdapter> degenerationAdapterProvider, Provider<ServiceApiProvider> serviceApiProvider) {  
      return new DegenerationListFragment_MembersInjector(supertypeInjector, degenerationAdapterProvider, serviceApiProvider);
  }

}
