/*
 * Dagger members injector for ShowBabyPager, which fills six fields. The constructor and create
 * only keep the RelativeLayout supertype injector and six providers. Nothing is fetched until
 * injectMembers is called; it injects the supertype first, then assigns each field from its
 * provider in declaration order.
 */
package de.dorleto.android.baby.view.baby;

import android.widget.RelativeLayout;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class ShowBabyPager_MembersInjector implements MembersInjector<ShowBabyPager> {
  /**
   * Runs injection for the RelativeLayout part before this class's own fields are set.
   */
  private final MembersInjector<RelativeLayout> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ExternalStorageManager> mExternalStorageManagerProvider;
  private final Provider<Images> mImagesProvider;

  public ShowBabyPager_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<BabyHelper> babyHelperProvider, Provider<Bus> busProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Picasso> mPicassoProvider, Provider<ExternalStorageManager> mExternalStorageManagerProvider, Provider<Images> mImagesProvider) {  
    // These null checks exist only when assertions are enabled; otherwise a null provider is not
    // caught until injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mExternalStorageManagerProvider != null;
    this.mExternalStorageManagerProvider = mExternalStorageManagerProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(ShowBabyPager instance) {    
    // A null target fails fast with a NullPointerException, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the subclass fields are set last.
    supertypeInjector.injectMembers(instance);
    // Every call to injectMembers calls each provider's get() again, so whether pagers share a
    // helper, bus or Picasso instance depends on how the provider is bound.
    instance.babyHelper = babyHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    // mPicasso and mExternalStorageManager are assigned the same way as the other fields.
    instance.mPicasso = mPicassoProvider.get();
    instance.mExternalStorageManager = mExternalStorageManagerProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  /**
   * Static factory with the same argument order and non-null expectations as the constructor.
   */
  public static MembersInjector<ShowBabyPager> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<BabyHelper> babyHelperProvider, Provider<Bus> busProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Picasso> mPicassoProvider, Provider<ExternalStorageManager> mExternalStorageManagerProvider, Provider<Images> mImagesProvider) {  
      return new ShowBabyPager_MembersInjector(supertypeInjector, babyHelperProvider, busProvider, mCryptoUtilProvider, mPicassoProvider, mExternalStorageManagerProvider, mImagesProvider);
  }
}
