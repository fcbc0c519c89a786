/*
 * Injects the fields of an AudioPlaybackService. The service supertype's injector runs first, then
 * mBus is set from its provider; create builds an instance the same way as the constructor.
 */
package de.dorleto.android.baby.media;

import android.app.Service;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlaybackService_MembersInjector implements MembersInjector<AudioPlaybackService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<Bus> mBusProvider;

  public AudioPlaybackService_MembersInjector(MembersInjector<Service> supertypeInjector, Provider<Bus> mBusProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AudioPlaybackService instance) {  
    // Fails fast on null before any supertype injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before this class's field.
    supertypeInjector.injectMembers(instance);
    // Provider is asked on every call; the scope of the Bus binding decides whether instances are
    // shared.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AudioPlaybackService> create(MembersInjector<Service> supertypeInjector, Provider<Bus> mBusProvider) {  
    return new AudioPlaybackService_MembersInjector(supertypeInjector, mBusProvider);
  }
}
