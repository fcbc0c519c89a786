/*
 * Background task that removes one baby record. After injecting its helper, it reads a parcelled
 * entity from the task arguments, deletes by that entity's id and reports success.
 */
package de.dorleto.android.baby.resolver;

import android.os.Bundle;

import com.telly.groundy.TaskResult;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;

import javax.inject.Inject;

/**
 * Task to asynchronously delete a Baby.
 */
public class DeleteBabyTask extends BabyTask {

    @Inject
    BabyHelper babyHelper;

    @Override
    protected TaskResult doInBackground() {
        // Injection must come before the delete call, because babyHelper is null until it runs.
        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(getContext()))
                .activityModule(new ActivityModule())
                .build()
                .inject(this);

        final Bundle args = getArgs();
        final BabyEntity babyEntity = args.getParcelable(EXTRA_BABY_ENTITY);
        // Only the id is used. If the entity argument is missing, getParcelable returns null and
        // this line throws.
        babyHelper.delete(babyEntity.getId());
        return succeeded();
    }
}
