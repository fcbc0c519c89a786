/*
 * Injects a RecommendTask. It runs the GroundyTask injector for inherited members, then sets the
 * ServiceApiProvider field from its provider. create wraps the constructor as a static factory.
 */
package de.dorleto.android.baby.resolver;

import com.telly.groundy.GroundyTask;

import dagger.MembersInjector;

import de.dorleto.android.baby.ServiceApiProvider;

import javax.inject.Provider;

public final class RecommendTask_MembersInjector implements MembersInjector<RecommendTask> {
  private final MembersInjector<GroundyTask> supertypeInjector;
  /**
   * Holds the Provider whose get() yields the ServiceApiProvider instance assigned to the task.
   */
  private final Provider<ServiceApiProvider> serviceApiProvider;

  public RecommendTask_MembersInjector(
      MembersInjector<GroundyTask> supertypeInjector,
      Provider<ServiceApiProvider> serviceApiProvider) {  
    // These asserts guard against null only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert serviceApiProvider != null;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public void injectMembers(RecommendTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once for each injection.
    instance.serviceApiProvider = serviceApiProvider.get();
  }

  public static MembersInjector<RecommendTask> create(
      MembersInjector<GroundyTask> supertypeInjector,
      Provider<ServiceApiProvider> serviceApiProvider) {  
    return new RecommendTask_MembersInjector(supertypeInjector, serviceApiProvider);
  }
}
