/*
 * Fills the injected fields of a ShowBabyPagerFragment. It first runs the BaseFragment injector
 * for the inherited fields, then sets babyHelper from its provider, with one get() call for each
 * injection.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ShowBabyPagerFragment_MembersInjector implements MembersInjector<ShowBabyPagerFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;

  public ShowBabyPagerFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {  
    // These assertions check the arguments only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyPagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
  }

  /**
   * Factory that builds the injector from the same two arguments as the constructor.
   */
  public static MembersInjector<ShowBabyPagerFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider) {  
      return new ShowBabyPagerFragment_MembersInjector(supertypeInjector, babyHelperProvider);
  }
}
