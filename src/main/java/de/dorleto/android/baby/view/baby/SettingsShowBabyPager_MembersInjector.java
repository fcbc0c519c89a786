/*
 * Dagger members injector that fills the four injected fields of a SettingsShowBabyPager from
 * providers. create builds it from a RelativeLayout supertype injector and one provider per field.
 * injectMembers rejects null, runs the supertype injector, then calls get on each provider and
 * assigns the results to the package-private fields. Whether the instances are new or shared
 * depends on each provider's scope.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.RelativeLayout;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class SettingsShowBabyPager_MembersInjector implements MembersInjector<SettingsShowBabyPager> {
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public SettingsShowBabyPager_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<Bus> busProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
    // These null checks only run when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(SettingsShowBabyPager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.babyHelper = babyHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  public static MembersInjector<SettingsShowBabyPager> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<Bus> busProvider, Provider<BabyHelper> babyHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
      return new SettingsShowBabyPager_MembersInjector(supertypeInjector, busProvider, babyHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
