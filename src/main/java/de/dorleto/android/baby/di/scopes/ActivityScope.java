/*
 * Scope annotation, kept at runtime, for marking activity-scoped bindings and components.
 */
package de.dorleto.android.baby.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
