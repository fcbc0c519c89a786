/*
 * Fills a VaccinationLogListFragment's injected fields. It first runs the injector for the
 * ListLoadingNewFragment base class, then sets babyHelper, mVaccinationLogHelper, mCameraHelper,
 * mCryptoUtil and mImages, each from its own provider. The providers are kept for the injector's
 * lifetime, and get() is called on each one for every injected instance. Whether two fragments
 * share a helper is therefore decided by the provider.
 */
package de.dorleto.android.baby.view.vaccination_record;

import dagger.MembersInjector;

import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;

import javax.inject.Provider;

public final class VaccinationLogListFragment_MembersInjector
    implements MembersInjector<VaccinationLogListFragment> {
  private final MembersInjector<ListLoadingNewFragment<VaccinationLogItemEntity>> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<VaccinationLogHelper> mVaccinationLogHelperProvider;
  private final Provider<CameraHelper> mCameraHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public VaccinationLogListFragment_MembersInjector(
      MembersInjector<ListLoadingNewFragment<VaccinationLogItemEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<VaccinationLogHelper> mVaccinationLogHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider,
      Provider<Images> mImagesProvider) {
    // Assertions run only when enabled. Otherwise a null provider is stored here and fails later
    // with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert mVaccinationLogHelperProvider != null;
    this.mVaccinationLogHelperProvider = mVaccinationLogHelperProvider;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  /**
   * A null fragment is rejected up front with a NullPointerException, before any provider is asked
   * for a value.
   */
  @Override public void injectMembers(VaccinationLogListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are injected first, so they are set before this class's own helper
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
    instance.mVaccinationLogHelper = mVaccinationLogHelperProvider.get();
    instance.mCameraHelper = mCameraHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor, with the same non-null
   * requirements.
   */
  public static MembersInjector<VaccinationLogListFragment> create(
      MembersInjector<ListLoadingNewFragment<VaccinationLogItemEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<VaccinationLogHelper> mVaccinationLogHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider,
      Provider<Images> mImagesProvider) {
    return new VaccinationLogListFragment_MembersInjector(supertypeInjector, babyHelperProvider,
        mVaccinationLogHelperProvider, mCameraHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
