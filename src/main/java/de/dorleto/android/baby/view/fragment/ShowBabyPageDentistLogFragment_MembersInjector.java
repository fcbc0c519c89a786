package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class ShowBabyPageDentistLogFragment_MembersInjector implements MembersInjector<ShowBabyPageDentistLogFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DentistLogHelper> maternityLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;

  public ShowBabyPageDentistLogFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<DentistLogHelper> maternityLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert maternityLogHelperProvider != null;
    this.maternityLogHelperProvider = maternityLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
  }

  @Override
  public void injectMembers(ShowBabyPageDentistLogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.maternityLogHelper = maternityLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
  }

  public static MembersInjector<ShowBabyPageDentistLogFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DentistLogHelper> maternityLogHelperProvider, Provider<BabyHelper> babyHelperProvider) {  
      return new ShowBabyPageDentistLogFragment_MembersInjector(supertypeInjector, maternityLogHelperProvider, babyHelperProvider);
  }
}
