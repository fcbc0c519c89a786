/*
 * Injects ProvisionListFragment's fields by first applying the BaseFragment injector and then
 * setting provisionService and provisionAdapter from their providers, calling each provider once
 * per instance. The static create method builds the injector from these three dependencies.
 */
package de.dorleto.android.baby.view.provision;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.ProvisionHelper;
import de.dorleto.android.baby.view.adapter.ProvisionAdapter;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ProvisionListFragment_MembersInjector
    implements MembersInjector<ProvisionListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProvisionHelper> provisionServiceProvider;
  private final Provider<ProvisionAdapter> provisionAdapterProvider;

  public ProvisionListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProvisionHelper> provisionServiceProvider,
      Provider<ProvisionAdapter> provisionAdapterProvider) {
    // These checks are Java asserts and run only when assertions are enabled; otherwise a null
    // provider fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert provisionServiceProvider != null;
    this.provisionServiceProvider = provisionServiceProvider;
    assert provisionAdapterProvider != null;
    this.provisionAdapterProvider = provisionAdapterProvider;
  }

  @Override
  public void injectMembers(ProvisionListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so base injection is complete before this class's
    // own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.provisionService = provisionServiceProvider.get();
    instance.provisionAdapter = provisionAdapterProvider.get();
  }

  public static MembersInjector<ProvisionListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProvisionHelper> provisionServiceProvider,
      Provider<ProvisionAdapter> provisionAdapterProvider) {
    return new ProvisionListFragment_MembersInjector(
        supertypeInjector, provisionServiceProvider, provisionAdapterProvider);
  }
}
