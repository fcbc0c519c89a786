/*
 * Lets the user pick a state from the bundeslaender string array. The choice is saved to the
 * default shared preferences under the BundeslaenderKey string. Then, behind a progress dialog, a
 * background task updates the babies' calendars, opens the home screen and finishes this activity.
 * The dialog field is shared: onItemClick shows it and both subscriber callbacks dismiss it, so
 * setCalendar relies on the dialog already being shown.
 */
package de.dorleto.android.baby.view.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func0;

public class BundeslaenderActivity extends BaseNavActivity
        implements AdapterView.OnItemClickListener, IHasComponent<ActivityComponent> {

    /**
     * Created in onItemClick and dismissed by the success or error callback of setCalendar.
     */
    ProgressDialog dialog;
    @BindExtra
    boolean isFirstStart;

    @Inject
    BabyHelper babyHelper;
    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isFirstStart must be bound here because the success path passes it to the home intent.
        PocketKnife.bindExtras(this);

        // The adapter and onItemClick read the same array resource, so a list position maps
        // straight to a state name.
        ListView listView = (ListView) findViewById(R.id.listview);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.bundeslaender));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayout() { return R.layout.activity_bundesland; }

    @Override
    public void setUpNavigation() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
        this.activityComponent.inject(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // A row position indexes the same array the adapter shows, e.g. position 0 selects the
        // array's first entry.
        String[] bundeslaennder = getResources().getStringArray(R.array.bundeslaender);
        final String bundesland = bundeslaennder[position];

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(getString(R.string.BundeslaenderKey), bundesland);
        // commit writes synchronously, so the choice is stored before the calendar work starts.
        editor.commit();

        dialog = ProgressDialog.show(this, "",
                "Bitte warten...");

        setCalendar(bundesland);
    }

    /**
     * Runs the calendar work on an IO thread and delivers the result on the main thread.
     * compose(bindToLifecycle()) applies the base activity's lifecycle binding to the
     * subscription.
     */
    void setCalendar(final String bundesland) {

        // defer postpones the babyHelper calls until subscription, so they run on the IO scheduler
        // instead of the click thread.
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (babyHelper.countBabys() > 0) {
                    Observable.just(babyHelper.updateCalendarForBabies(bundesland));
                }
                // The success callback never reads the emitted Boolean; any single emission leads
                // to navigation.
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        dialog.dismiss();
                        // finish removes the picker, so pressing back on the home screen does not
                        // return here.
                        startActivity(new PocketKnifeIntents(BundeslaenderActivity.this).getHomeIntent(isFirstStart));

                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the dialog closes; the list stays visible and the user
                        // can pick again.
                        throwable.printStackTrace();
                        dialog.dismiss();
                    }
                });

    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
