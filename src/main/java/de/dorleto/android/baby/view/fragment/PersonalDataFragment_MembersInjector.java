/*
 * Fills the fragment's injected fields from providers after the BaseFragment injector has run.
 * create() is the factory that builds it from the four collaborators.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.PersonalDataHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class PersonalDataFragment_MembersInjector implements MembersInjector<PersonalDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PersonalDataHelper> personalDataHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public PersonalDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PersonalDataHelper> personalDataHelperProvider,
      Provider<BabyHelper> babyHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalDataHelperProvider != null;
    this.personalDataHelperProvider = personalDataHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(PersonalDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.personalDataHelper = personalDataHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<PersonalDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PersonalDataHelper> personalDataHelperProvider,
      Provider<BabyHelper> babyHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
      return new PersonalDataFragment_MembersInjector(
          supertypeInjector,
          personalDataHelperProvider,
          babyHelperProvider,
          mCryptoUtilProvider);
  }
}
