/*
 * Dagger members injector for the list fragment. It injects the inherited ListLoadingNewFragment
 * fields first and then sets the five helper fields from their providers. Instances are made
 * through create, which passes the supertype injector and the providers straight to the
 * constructor. injectMembers rejects a null fragment with NullPointerException.
 */
package de.dorleto.android.baby.view.maternity;

import dagger.MembersInjector;

import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;

import javax.inject.Provider;

public final class MaternityLogListFragment_MembersInjector implements MembersInjector<MaternityLogListFragment> {
  /**
   * Handles every injectable field declared by the generic base fragment for
   * MaternityLogItemEntity.
   */
  private final MembersInjector<ListLoadingNewFragment<MaternityLogItemEntity>> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<MaternityLogHelper> maternityLogHelperProvider;
  private final Provider<CameraHelper> mCameraHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public MaternityLogListFragment_MembersInjector(MembersInjector<ListLoadingNewFragment<MaternityLogItemEntity>> supertypeInjector, Provider<BabyHelper> babyHelperProvider, Provider<MaternityLogHelper> maternityLogHelperProvider, Provider<CameraHelper> mCameraHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
    // These checks run only when assertions are enabled; otherwise a missing provider fails on the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert maternityLogHelperProvider != null;
    this.maternityLogHelperProvider = maternityLogHelperProvider;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(MaternityLogListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, so the whole base fragment is injected before the fragment's own
    // fields receive values.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; whether the helpers are shared instances is
    // decided by their bindings' scopes.
    instance.babyHelper = babyHelperProvider.get();
    instance.maternityLogHelper = maternityLogHelperProvider.get();
    instance.mCameraHelper = mCameraHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  /**
   * Static factory used by generated component code; it performs no checks beyond the
   * constructor's assertions.
   */
  public static MembersInjector<MaternityLogListFragment> create(MembersInjector<ListLoadingNewFragment<MaternityLogItemEntity>> supertypeInjector, Provider<BabyHelper> babyHelperProvider, Provider<MaternityLogHelper> maternityLogHelperProvider, Provider<CameraHelper> mCameraHelperProvider, Provider<CryptoUtil> mCryptoUtilProvider, Provider<Images> mImagesProvider) {  
      return new MaternityLogListFragment_MembersInjector(supertypeInjector, babyHelperProvider, maternityLogHelperProvider, mCameraHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
