/*
 * Copies the required ARG_CALENDAR_ENTITY parcelable from the argument bundle into the fragment's
 * calendarEntity. It throws IllegalStateException when the bundle or the key is missing.
 */
package de.dorleto.android.baby.view.calendar;

import android.os.Bundle;

import de.dorleto.android.baby.dao.CalendarEntity;

import pocketknife.internal.BundleBinding;

 public class DateDetailFragment$$BundleAdapter<T extends DateDetailFragment> implements BundleBinding<T> {
 /**
  * No fields carry saved instance state, so saving and restoring do nothing.
  */
 @Override
 public void saveInstanceState(T target, Bundle bundle) {
 }

 @Override
 public void restoreInstanceState(T target, Bundle bundle) {
 }

 @Override
 public void bindArguments(T target, Bundle bundle) {
 if (bundle == null) {
 throw new IllegalStateException("Argument bundle is null");
 }

 if (!bundle.containsKey("ARG_CALENDAR_ENTITY")) {
 throw new IllegalStateException("Required Bundle value with key 'ARG_CALENDAR_ENTITY' was not found for 'calendarEntity'. If this field is not required add '@NotRequired' annotation");
 }
 target.calendarEntity = (CalendarEntity) bundle.getParcelable("ARG_CALENDAR_ENTITY");
 }
 }
