/*
 * Stand-in for Groundy's @OnFailure (com.telly.groundy.annotations, not served by any registry): marks
 * a public no-argument method of a callback object that Groundy calls on the main thread when one of
 * the given task classes has failed.
 */
package com.telly.groundy.annotations;

import com.telly.groundy.GroundyTask;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnFailure {
    Class<? extends GroundyTask>[] value();
}
