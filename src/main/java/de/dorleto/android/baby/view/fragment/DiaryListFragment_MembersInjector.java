/*
 * Injects DiaryListFragment's four @Inject fields from providers handed in at construction.
 * injectMembers first lets the supertype injector fill the fields of ListLoadingNewFragment. It
 * then sets babyHelper, diaryHelper, mCryptoUtil and mImages, each from one get() call on its
 * provider. fontHelper and babyEntity are left alone, since they come from the constructor and the
 * argument bundle.
 */
package de.dorleto.android.baby.view.fragment;

import dagger.MembersInjector;

import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class DiaryListFragment_MembersInjector
    implements MembersInjector<DiaryListFragment> {
  private final MembersInjector<ListLoadingNewFragment<DiaryEntity>> supertypeInjector;
  private final Provider<BabyHelper> babyHelperProvider;
  private final Provider<DiaryHelper> diaryHelperProvider;
  private final Provider<CryptoUtil> mCryptoUtilProvider;
  private final Provider<Images> mImagesProvider;

  public DiaryListFragment_MembersInjector(
      MembersInjector<ListLoadingNewFragment<DiaryEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<DiaryHelper> diaryHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider,
      Provider<Images> mImagesProvider) {  
    // These asserts fire only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert babyHelperProvider != null;
    this.babyHelperProvider = babyHelperProvider;
    assert diaryHelperProvider != null;
    this.diaryHelperProvider = diaryHelperProvider;
    assert mCryptoUtilProvider != null;
    this.mCryptoUtilProvider = mCryptoUtilProvider;
    assert mImagesProvider != null;
    this.mImagesProvider = mImagesProvider;
  }

  @Override
  public void injectMembers(DiaryListFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the subclass fields are assigned after whatever the
    // supertype injector sets.
    supertypeInjector.injectMembers(instance);
    instance.babyHelper = babyHelperProvider.get();
    instance.diaryHelper = diaryHelperProvider.get();
    instance.mCryptoUtil = mCryptoUtilProvider.get();
    instance.mImages = mImagesProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor, with the same argument order.
   */
  public static MembersInjector<DiaryListFragment> create(
      MembersInjector<ListLoadingNewFragment<DiaryEntity>> supertypeInjector,
      Provider<BabyHelper> babyHelperProvider,
      Provider<DiaryHelper> diaryHelperProvider,
      Provider<CryptoUtil> mCryptoUtilProvider,
      Provider<Images> mImagesProvider) {  
    return new DiaryListFragment_MembersInjector(supertypeInjector, babyHelperProvider, diaryHelperProvider, mCryptoUtilProvider, mImagesProvider);
  }
}
