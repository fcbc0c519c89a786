/*
 * Dagger members injector for ShowBabyVaccinationLogPager that fills four fields from stored
 * providers. Construction only keeps references. injectMembers rejects a null target, injects the
 * RelativeLayout part, then assigns the log helper, baby helper, crypto util and images.
 * mDeleteListener is not touched here, because the pager sets it itself from its host fragment.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class ShowBabyVaccinationLogPager_MembersInjector implements MembersInjector<ShowBabyVaccinationLogPager> {
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<VaccinationLogHelper> vaccinationLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public ShowBabyVaccinationLogPager_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<VaccinationLogHelper> vaccinationLogHelperProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
    // These checks take effect only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert vaccinationLogHelperProvider != null;
    this.vaccinationLogHelperProvider = vaccinationLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(ShowBabyVaccinationLogPager instance) {    
    // This explicit check gives a clear message instead of failing inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so how instances are shared depends on the provider
    // binding.
    instance.vaccinationLogHelper = vaccinationLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged.
   */
  public static MembersInjector<ShowBabyVaccinationLogPager> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<VaccinationLogHelper> vaccinationLogHelperProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
      return new ShowBabyVaccinationLogPager_MembersInjector(supertypeInjector, vaccinationLogHelperProvider, babyHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
