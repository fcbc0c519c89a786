/*
 * Fills the fragment's injected fields. It first runs the base-class injector and then sets
 * addressFinderAdapter from its provider. AddressFinderListFragment reaches this through
 * component.inject in injectDependencies. The asserts in the constructor reject null collaborators
 * only when assertions are enabled.
 */
package de.dorleto.android.baby.view.address;

import android.widget.ListView;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.model.AddressFinderResponse;
import de.dorleto.android.baby.view.adapter.AddressFinderAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;

import javax.inject.Provider;

public final class AddressFinderListFragment_MembersInjector implements MembersInjector<AddressFinderListFragment> {
  private final MembersInjector<BaseLce2Fragment<ListView, AddressListView, AddressListPresenter, AddressFinderResponse>> supertypeInjector;
  private final Provider<AddressFinderAdapter> addressFinderAdapterProvider;

  public AddressFinderListFragment_MembersInjector(MembersInjector<BaseLce2Fragment<ListView, AddressListView, AddressListPresenter, AddressFinderResponse>> supertypeInjector, Provider<AddressFinderAdapter> addressFinderAdapterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert addressFinderAdapterProvider != null;
    this.addressFinderAdapterProvider = addressFinderAdapterProvider;
  }

  @Override
  public void injectMembers(AddressFinderListFragment instance) {  
    // A null instance fails fast with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.addressFinderAdapter = addressFinderAdapterProvider.get();
  }

  public static MembersInjector<AddressFinderListFragment> create(MembersInjector<BaseLce2Fragment<ListView, AddressListView, AddressListPresenter, AddressFinderResponse>> supertypeInjector, Provider<AddressFinderAdapter> addressFinderAdapterProvider) {  
      // Static equivalent of the constructor, taking the same two collaborators.
      return new AddressFinderListFragment_MembersInjector(supertypeInjector, addressFinderAdapterProvider);
  }
}
