/*
 * Reads the required EXTRA_CALENDAR_ENTITY parcelable from an intent into the activity's
 * calendarEntity field. It throws IllegalStateException when the intent or the extra is missing.
 */
package de.dorleto.android.baby.view.calendar;

import android.content.Intent;

import de.dorleto.android.baby.dao.CalendarEntity;

import pocketknife.internal.IntentBinding;

 public class DateDetailActivity$$IntentAdapter<T extends DateDetailActivity> implements IntentBinding<T> {
 @Override
 public void bindExtras(T target, Intent intent) {
 if (intent == null) {
 throw new IllegalStateException("intent is null");
 }

 if (!intent.hasExtra("EXTRA_CALENDAR_ENTITY")) {
 throw new IllegalStateException("Required Extra with key 'EXTRA_CALENDAR_ENTITY' was not found for 'calendarEntity'."
 + "If this is not required add '@NotRequired' annotation.");
 }

 // hasExtra only proves that the key exists, so a null value stored under it still passes and ends
 // up in the field.
 target.calendarEntity = (CalendarEntity) intent.getParcelableExtra("EXTRA_CALENDAR_ENTITY");
 }
 }
