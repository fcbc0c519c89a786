/*
 * Fills the list fragment's injected fields. The base fragment's members are injected first
 * through the supertype injector, then namesAdapter is taken from its provider. Each call asks the
 * provider again, so whether fragments share an adapter depends on that provider's scope.
 */
package de.dorleto.android.baby.view.names;

import android.widget.ListView;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.model.NameFinderResponse;
import de.dorleto.android.baby.view.adapter.NamesAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;

import javax.inject.Provider;

public final class NameFinderListFragment_MembersInjector implements MembersInjector<NameFinderListFragment> {
  private final MembersInjector<BaseLce2Fragment<ListView, NameListView, NameListPresenter, NameFinderResponse>> supertypeInjector;
  private final Provider<NamesAdapter> namesAdapterProvider;

  public NameFinderListFragment_MembersInjector(
      MembersInjector<BaseLce2Fragment<ListView, NameListView, NameListPresenter, NameFinderResponse>> supertypeInjector,
      Provider<NamesAdapter> namesAdapterProvider) {  
    // These asserts run only when assertions are enabled; otherwise null arguments are accepted
    // here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert namesAdapterProvider != null;
    this.namesAdapterProvider = namesAdapterProvider;
  }

  @Override
  public void injectMembers(NameFinderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first so the inherited fields are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.namesAdapter = namesAdapterProvider.get();
  }

  public static MembersInjector<NameFinderListFragment> create(
      MembersInjector<BaseLce2Fragment<ListView, NameListView, NameListPresenter, NameFinderResponse>> supertypeInjector,
      Provider<NamesAdapter> namesAdapterProvider) {  
      return new NameFinderListFragment_MembersInjector(supertypeInjector, namesAdapterProvider);
  }
}
