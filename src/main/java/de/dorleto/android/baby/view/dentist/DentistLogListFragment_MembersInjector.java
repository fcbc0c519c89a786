/*
 * Fills a DentistLogListFragment's injected fields from a superclass injector and one provider per
 * field, all given to the constructor or create. injectMembers first lets the superclass injector
 * fill the inherited fields, then asks each provider once per call for the five helpers.
 * dentistLogEntity is not set here, because it comes from the argument bundle.
 */
package de.dorleto.android.baby.view.dentist;

import dagger.MembersInjector;

import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;

import javax.inject.Provider;

public final class DentistLogListFragment_MembersInjector implements MembersInjector<DentistLogListFragment> {
  private final MembersInjector<ListLoadingNewFragment<DentistLogItemEntity>> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<DentistLogHelper> dentistLogHelperProvider;
  private final Provider<CameraHelper> mCameraHelperProvider;
  private final Provider<Images> mImagesProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;

  public DentistLogListFragment_MembersInjector(
      MembersInjector<ListLoadingNewFragment<DentistLogItemEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<DentistLogHelper> dentistLogHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider,
      Provider<Images> mImagesProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert dentistLogHelperProvider != null;
    this.dentistLogHelperProvider = dentistLogHelperProvider;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
  }

  @Override
  public void injectMembers(DentistLogListFragment instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so they are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
    instance.dentistLogHelper = dentistLogHelperProvider.get();
    instance.mCameraHelper = mCameraHelperProvider.get();
    instance.mImages = mImagesProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
  }

  public static MembersInjector<DentistLogListFragment> create(
      MembersInjector<ListLoadingNewFragment<DentistLogItemEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<DentistLogHelper> dentistLogHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider,
      Provider<Images> mImagesProvider,
      Provider<CryptoUtil> mCryptoUtilProvider) {  
      // Does the same as the constructor, but returns the injector typed as MembersInjector.
      return new DentistLogListFragment_MembersInjector(
          supertypeInjector, babyHelperProvider, dentistLogHelperProvider, mCameraHelperProvider, mImagesProvider, mCryptoUtilProvider);
  }
}
