/*
 * Injects the two dependencies into a DentistLogViewHolder. It keeps one Provider per field, and
 * on each injectMembers call it takes a value from each provider and writes it into the holder's
 * package-private fields. create is a static factory that does the same as the constructor.
 */
package de.dorleto.android.baby.view.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class DentistLogViewHolder_MembersInjector implements MembersInjector<DentistLogViewHolder> {
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ExternalStorageManager> mExternalStorageManagerProvider;

  public DentistLogViewHolder_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mExternalStorageManagerProvider != null;
    this.mExternalStorageManagerProvider = mExternalStorageManagerProvider;
  }

  @Override
  public void injectMembers(DentistLogViewHolder instance) {
    // Rejects a null holder before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPicasso = mPicassoProvider.get();
    instance.mExternalStorageManager = mExternalStorageManagerProvider.get();
  }

  public static MembersInjector<DentistLogViewHolder> create(
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider) {
    return new DentistLogViewHolder_MembersInjector(
        mPicassoProvider, mExternalStorageManagerProvider);
  }
}
