/*
 * Dagger factory that builds a new LoggingInterceptor on each get(), through one shared enum
 * instance.
 */
package de.dorleto.android.baby.api;

import dagger.internal.Factory;

public enum LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  INSTANCE;

  @Override
  public LoggingInterceptor get() {
    return new LoggingInterceptor();
  }

  public static Factory<LoggingInterceptor> create() {
    return INSTANCE;
  }
}
