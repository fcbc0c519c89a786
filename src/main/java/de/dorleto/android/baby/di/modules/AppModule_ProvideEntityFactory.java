/*
 * Supplies the Conceal Entity from AppModule, failing with NullPointerException if the module
 * returns null.
 */
package de.dorleto.android.baby.di.modules;

import com.facebook.crypto.Entity;

import dagger.internal.Factory;

public final class AppModule_ProvideEntityFactory  implements Factory<Entity> {
  private final AppModule module;

  public AppModule_ProvideEntityFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Entity get() {
    // The entity name is fixed in AppModule, so every get() yields an equal entity.
    Entity provided = module.provideEntity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Entity> create(AppModule module) {
    return new AppModule_ProvideEntityFactory(module);
  }
}
