/*
 * Fills the two @Inject fields of a VaccinationLogViewHolder from Dagger providers. A component
 * obtains it through create with one Provider per field. On each injectMembers call the injector
 * asks every provider for a value again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package de.dorleto.android.baby.view.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class VaccinationLogViewHolder_MembersInjector
    implements MembersInjector<VaccinationLogViewHolder> {
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ExternalStorageManager> mExternalStorageManagerProvider;

  public VaccinationLogViewHolder_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider) {
    // The asserts run only when JVM assertions are enabled. Otherwise a null provider is accepted
    // here.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mExternalStorageManagerProvider != null;
    this.mExternalStorageManagerProvider = mExternalStorageManagerProvider;
  }

  @Override
  public void injectMembers(VaccinationLogViewHolder instance) {
    // A null holder is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes require the target fields to be non-private and in this package.
    instance.mPicasso = mPicassoProvider.get();
    instance.mExternalStorageManager = mExternalStorageManagerProvider.get();
  }

  /**
   * Static entry point that returns the same injector as calling the constructor directly.
   */
  public static MembersInjector<VaccinationLogViewHolder> create(
      Provider<Picasso> mPicassoProvider,
      Provider<ExternalStorageManager> mExternalStorageManagerProvider) {
    return new VaccinationLogViewHolder_MembersInjector(
        mPicassoProvider, mExternalStorageManagerProvider);
  }
}
