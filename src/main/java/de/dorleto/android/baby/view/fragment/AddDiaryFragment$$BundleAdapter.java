/*
 * Copies the fragment's arguments into its fields. A null bundle or a missing baby entity or
 * update flag throws IllegalStateException. The two state methods are empty, so no field is saved
 * or restored here.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;

import pocketknife.internal.BundleBinding;

public class AddDiaryFragment$$BundleAdapter<T extends AddDiaryFragment> implements BundleBinding<T> {

    @Override public void saveInstanceState(T target, Bundle bundle) {

    }

    @Override public void restoreInstanceState(T target, Bundle bundle) {

    }

    @Override
    public void bindArguments(T target, Bundle args) {
        if (args == null) {
            throw new IllegalStateException("Argument bundle is null");
        }

        // The diary entity is optional: if the key is absent the field is left as it was, normally
        // null.
        if (args.containsKey("ARG_DIARY_ENTITY")) {
            target.diaryEntity = args.getParcelable("ARG_DIARY_ENTITY");
        }
        // Both remaining keys are required and are checked before reading, so a missing key fails
        // loudly instead of binding a default.
        if (!args.containsKey("ARG_BABY_ENTITY")) {
            throw new IllegalStateException("Required Bundle value with key 'ARG_BABY_ENTITY' was not found for 'babyEntity'. If this field is not required add '@NotRequired' annotation");
        }
        target.babyEntity = args.getParcelable("ARG_BABY_ENTITY");
        if (!args.containsKey("ARG_IS_UPDATE")) {
            throw new IllegalStateException("Required Bundle value with key 'ARG_IS_UPDATE' was not found for 'isUpdate'. If this field is not required add '@NotRequired' annotation");
        }
        target.isUpdate = args.getBoolean("ARG_IS_UPDATE");
    }
}
