/*
 * Dagger members injector for ShowBabyDentistLogPager that sets its DentistLogHelper, BabyHelper,
 * CryptoUtil and Images fields from providers. The static create method only calls the
 * constructor. injectMembers rejects a null instance, runs the RelativeLayout supertype injector,
 * then takes one value from each provider per call and assigns it straight to the pager's
 * package-private fields. Sharing or reuse of those values depends on the providers' scopes.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class ShowBabyDentistLogPager_MembersInjector implements MembersInjector<ShowBabyDentistLogPager> {
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<DentistLogHelper> dentistLogHelperProvider;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public ShowBabyDentistLogPager_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<DentistLogHelper> dentistLogHelperProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
    // Null checks apply only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dentistLogHelperProvider != null;
    this.dentistLogHelperProvider = dentistLogHelperProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(ShowBabyDentistLogPager instance) {  
    // Fails fast with a clear message instead of a later NullPointerException inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the pager's own fields.
    supertypeInjector.injectMembers(instance);
    instance.dentistLogHelper = dentistLogHelperProvider.get();
    instance.babyHelper = babyHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  public static MembersInjector<ShowBabyDentistLogPager> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<DentistLogHelper> dentistLogHelperProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
      return new ShowBabyDentistLogPager_MembersInjector(supertypeInjector, dentistLogHelperProvider, babyHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
