/*
 * Background task that sends a recommendation for one person. It injects the API provider, reads a
 * name and an email from the task arguments, and passes both to the remote API's sendRecommend
 * call. An IOException from that call becomes a failed result; otherwise the task succeeds.
 */
package de.dorleto.android.baby.resolver;

import android.os.Bundle;

import com.telly.groundy.GroundyTask;
import com.telly.groundy.TaskResult;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.ServiceApiProvider;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Task to asynchronously send a recommendation to a friend.
 */
public class RecommendTask extends GroundyTask {

    public static final String EXTRA_RECOMMEND_NAME = "de.dorleto.android.baby.extra_recommend_name";
    public static final String EXTRA_RECOMMEND_EMAIL = "de.dorleto.android.baby.extra_recommend_email";

    @Inject
    ServiceApiProvider serviceApiProvider;

    @Override
    protected TaskResult doInBackground() {
        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(getContext()))
                .activityModule(new ActivityModule())
                .build()
                .inject(this);

        final Bundle args = getArgs();
        // Bundle.getString returns null for absent keys, and these values are passed to the API
        // without a check.
        final String name = args.getString(EXTRA_RECOMMEND_NAME);
        final String email = args.getString(EXTRA_RECOMMEND_EMAIL);

        // Only IOException is caught here. Any other exception from the API call propagates out of
        // this method.
        try {
            serviceApiProvider.getApi().sendRecommend(name, email);
        } catch (IOException e) {
            e.printStackTrace();
            return failed();
        }

        return succeeded();
    }
}
