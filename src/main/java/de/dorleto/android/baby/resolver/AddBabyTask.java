/*
 * Background task that writes one baby record. It injects its helpers, reads the entity and an
 * update flag from the task arguments, calls update or add on the baby helper, and reports
 * success.
 */
package de.dorleto.android.baby.resolver;

import android.os.Bundle;

import com.telly.groundy.TaskResult;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;

import javax.inject.Inject;

/**
 * Task to asynchronously add or update a baby.
 */
public class AddBabyTask extends BabyTask {

    public static final String EXTRA_IS_UPDATE = "de.dorleto.android.baby.extra_is_update";

    @Inject
    BabyHelper babyHelper;

    @Inject
    CalendarHelper calendarHelper;

    @Override
    protected TaskResult doInBackground() {
        // Fields are filled here rather than in a constructor because the component is built from
        // the task's context; babyHelper stays null until this runs.
        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(getContext()))
                .activityModule(new ActivityModule())
                .build()
                .inject(this);

        final Bundle args = getArgs();

        final BabyEntity babyEntity = args.getParcelable(EXTRA_BABY_ENTITY);
        // Bundle.getBoolean yields false when the key is absent, so a caller that omits the flag
        // gets an insert rather than an update.
        boolean isUpdate = args.getBoolean(EXTRA_IS_UPDATE);

        if (isUpdate) {
            babyHelper.updateBaby(babyEntity);
        } else {
            babyHelper.add(babyEntity);
        }

        return succeeded();
    }


}
