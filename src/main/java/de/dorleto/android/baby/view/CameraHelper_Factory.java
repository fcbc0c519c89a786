/*
 * Builds a CameraHelper by taking an Images and an Activity from their providers, passing them to
 * the constructor and then running member injection on the new instance. get() makes a new
 * instance on each call. The null checks in the constructor are Java asserts, so they run only
 * when assertions are enabled.
 */
package de.dorleto.android.baby.view;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.util.Images;

import javax.inject.Provider;

public final class CameraHelper_Factory implements Factory<CameraHelper> {
  private final MembersInjector<CameraHelper> membersInjector;
  private final Provider<Images> imagesProvider;
  private final Provider<Activity> activityProvider;

  public CameraHelper_Factory(
      MembersInjector<CameraHelper> membersInjector,
      Provider<Images> imagesProvider,
      Provider<Activity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert imagesProvider != null;
    this.imagesProvider = imagesProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CameraHelper get() {
    // The providers are read on every get(), so each instance receives whatever the providers
    // return at that moment.
    CameraHelper instance = new CameraHelper(imagesProvider.get(), activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the three collaborators in a new factory, with the same argument
   * order as the constructor.
   */
  public static Factory<CameraHelper> create(
      MembersInjector<CameraHelper> membersInjector,
      Provider<Images> imagesProvider,
      Provider<Activity> activityProvider) {
    return new CameraHelper_Factory(membersInjector, imagesProvider, activityProvider);
  }
}
