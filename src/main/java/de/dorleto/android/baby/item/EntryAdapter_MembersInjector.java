/*
 * Fills the injectable field of an existing EntryAdapter. It first runs the injector for the
 * BaseAdapter supertype, then sets babyHelper from its provider, taking a fresh value from the
 * provider on each call.
 */
package de.dorleto.android.baby.item;

import android.widget.BaseAdapter;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;

import javax.inject.Provider;

public final class EntryAdapter_MembersInjector implements MembersInjector<EntryAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public EntryAdapter_MembersInjector(
      MembersInjector<BaseAdapter> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    // Both asserts check only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(EntryAdapter instance) {
    // A null target fails at once with NullPointerException, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<EntryAdapter> create(
      MembersInjector<BaseAdapter> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {
    return new EntryAdapter_MembersInjector(supertypeInjector, babyHelperProvider);  }
}
