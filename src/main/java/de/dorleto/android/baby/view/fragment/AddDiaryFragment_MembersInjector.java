/*
 * Dagger members injector for the diary fragment. It holds one provider per injected field plus an
 * injector for BaseFragment. injectMembers first runs the base injector, then sets Picasso, the
 * storage manager, the diary helper and the camera helper. Each field gets whatever its provider
 * returns at injection time.
 */
package de.dorleto.android.baby.view.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class AddDiaryFragment_MembersInjector implements MembersInjector<AddDiaryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ExternalStorageManager> mExternalStorageManagerProvider;
  private final Provider<DiaryHelper> diaryHelperProvider;
  private final Provider<CameraHelper> mCameraHelperProvider;

  public AddDiaryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider,
      Provider<DiaryHelper> diaryHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mExternalStorageManagerProvider != null;
    this.mExternalStorageManagerProvider = mExternalStorageManagerProvider;
    assert diaryHelperProvider != null;
    this.diaryHelperProvider = diaryHelperProvider;
    assert mCameraHelperProvider != null;
    this.mCameraHelperProvider = mCameraHelperProvider;
  }

  @Override
  public void injectMembers(AddDiaryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so inherited fields are set before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.mPicasso = mPicassoProvider.get();
    instance.mExternalStorageManager = mExternalStorageManagerProvider.get();
    instance.diaryHelper = diaryHelperProvider.get();
    instance.mCameraHelper = mCameraHelperProvider.get();
  }

  /**
   * Static factory that just calls the constructor with the same five arguments, in the same
   * order.
   */
  public static MembersInjector<AddDiaryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider,
      Provider<DiaryHelper> diaryHelperProvider,
      Provider<CameraHelper> mCameraHelperProvider) {
    return new AddDiaryFragment_MembersInjector(supertypeInjector, mPicassoProvider, mExternalStorageManagerProvider, diaryHelperProvider, mCameraHelperProvider);
  }
}
