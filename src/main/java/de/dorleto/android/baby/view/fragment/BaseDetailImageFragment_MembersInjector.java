/*
 * Dagger members injector for BaseDetailImageFragment. It sets the external storage manager and
 * Picasso fields from their providers after injecting the BaseFragment members. A null target
 * raises NullPointerException before anything is set.
 */
package de.dorleto.android.baby.view.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.view.base.BaseFragment;

import javax.inject.Provider;

public final class BaseDetailImageFragment_MembersInjector implements MembersInjector<BaseDetailImageFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ExternalStorageManager> mExternalStorageManagerProvider;
  private final Provider<Picasso> mPicassoProvider;

  public BaseDetailImageFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mExternalStorageManagerProvider != null;
    this.mExternalStorageManagerProvider = mExternalStorageManagerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(BaseDetailImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the base injector first, then fetches each dependency from its provider at injection
    // time.
    supertypeInjector.injectMembers(instance);
    instance.mExternalStorageManager = mExternalStorageManagerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Factory that builds an injector from the base injector and the two providers.
   */
  public static MembersInjector<BaseDetailImageFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new BaseDetailImageFragment_MembersInjector(supertypeInjector, mExternalStorageManagerProvider, mPicassoProvider);
  }
}
