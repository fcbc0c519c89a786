/*
 * Builds a form for a new calendar entry and saves it. onCreate creates an empty CalendarEntity,
 * and three form rows write into it as the user edits: the encrypted title, the notice and the
 * date. onActivityCreated inflates those rows into the bound content container. The save menu item
 * validates the entity and, if it passes, inserts it on a background thread and then returns to
 * CalendarActivity.
 */
package de.dorleto.android.baby.view.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.util.Validator;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.component.setting.AddDateTime;
import de.dorleto.android.baby.view.component.setting.AddEditText;
import de.dorleto.android.baby.view.component.setting.SettingsBabySection;
import de.dorleto.android.baby.view.component.setting.SettingsBabySectionItemObserver;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

public class NewDateFragment extends BaseFragment {

    @Bind(R.id.settings_content) ViewGroup content;

    @Inject CalendarHelper calendarHelper;
    @Inject CryptoUtil mCryptoUtil;
    /**
     * Created fresh in onCreate; the row callbacks below dereference it, so they must not fire
     * before onCreate.
     */
    CalendarEntity calendarEntity;

    /**
     * Built during field initialization, while the injected fields are still unset; the rows read
     * mCryptoUtil and calendarEntity only inside their callbacks, which run after onAttach and
     * onCreate have filled both.
     */
    private final List<SettingsBabySectionItemObserver<?>> settingsBaby = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()

            .add(new AddEditText() {
                // Starts empty because a new entry has no title yet.
                @Override protected String getValueFromDataSet() {
                    return "";
                }

                @Override protected void onUIChange(String value) {
                    // Only the title is encrypted before it is stored; validate decrypts it again
                    // to check for blank input.
                    calendarEntity.setTitle(mCryptoUtil.encrypt(value));
                }

                @Override protected String getEncryptString(String value) {
                    return null;
                }

                @Override public void modifyEditText(@NotNull EditText editText) {
                    super.modifyEditText(editText);
                }

                @Override public int getKeyId() {
                    return R.string.add_title;
                }
            })

            .add(new AddEditText() {
                @Override protected String getValueFromDataSet() {
                    return "";
                }

                @Override protected String getEncryptString(String value) {
                    return null;
                }

                @Override protected void onUIChange(String value) {
                    // The notice is stored as typed, without encryption.
                    calendarEntity.setNotice(value);
                }

                @Override public void modifyEditText(@NotNull EditText editText) {
                    super.modifyEditText(editText);
                }

                @Override public int getKeyId() {
                    return R.string.add_notice;
                }
            })

            .add(new AddDateTime(this) {

                @Override protected Calendar getValueFromDataSet() {
                    // There is no preset date, so the entity's date stays null until the user
                    // picks one, and validate reports that case.
                    return null;
                }

                @Override protected void onUIChange(Calendar calendar) {
                    // Only the point in time is kept from the Calendar, as a Date.
                    calendarEntity.setDate(calendar.getTime());
                }

                @Override public int getKeyId() {
                    return R.string.add_notice_date;
                }
            })

            .build();

    /**
     * Inflates one section, with a heading and its rows, and appends it to the content container.
     */
    private void inflateSection(LayoutInflater inflater, int resString,
            List<SettingsBabySectionItemObserver<?>> items, boolean hasSeperator) {
        View babySection = SettingsBabySection.inflate(inflater, resString, items);
        content.addView(babySection);
        // The section must be added to content first so that it carries the container's margin
        // layout params, which are cast here; the bottom margin is 7 dp converted to pixels and
        // truncated to an int.
        if (hasSeperator) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) babySection.getLayoutParams();
            lp.bottomMargin = (int) UIIUtils.dp2px(getResources(), 7f);
            babySection.setLayoutParams(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_baby, container, false);
        // Binding here fills content before onActivityCreated adds sections to it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must run before any save, because saving needs calendarHelper and mCryptoUtil.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        inflateSection(inflater, R.string.new_date, settingsBaby, true);
    }

    @Override public void onViewCreated(View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarEntity = new CalendarEntity();
        setHasOptionsMenu(true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is a single AsyncTask instance, and Android lets an AsyncTask execute only once, so
     * save starts it only while it is still pending.
     */
    AsyncTask<Void, Void, Void> addDateTask = new AsyncTask<Void, Void, Void>() {
        @Override protected Void doInBackground(Void... voids) {
            // The insert runs off the main thread; onPostExecute then runs on the main thread and
            // opens the list.
            calendarHelper.insertNewDate(calendarEntity);
            return null;
        }

        @Override protected void onPostExecute(Void aVoid) {
            Intent calendarIntent = new Intent(getActivity(), CalendarActivity.class);
            // CLEAR_TOP returns to an existing CalendarActivity and drops this screen from the
            // back stack.
            calendarIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(calendarIntent);
        }
    };

    public void save() {
        // A non-null message means validation failed; the dialog shows it and the entity is not
        // saved.
        String message = validate();

        if (message != null) {
            new HoloAlertDialogBuilder(getActivity())
                    .setTitle("Fehler")
                    .setMessage(message)
                    .setPositiveButton("Ok", null)
                    .create()
                    .show();
        } else if (addDateTask.getStatus() == AsyncTask.Status.PENDING) {
            addDateTask.execute();
        }
    }

    private String validate() {
        // Only the first failing check is reported: a blank title wins over a missing date, so an
        // entry with neither shows only the title error.
        StringBuilder sb = new StringBuilder();
        if (Validator.isNullOrEmptyOrAllWhitespace(mCryptoUtil.decrypt(calendarEntity.getTitle()))) {
            sb.append(getActivity().getString(R.string.add_termin_error_bad_tile));
            return sb.toString();
        } else if (calendarEntity.getDate() == null) {
            sb.append(getActivity().getString(R.string.add_termin_error_date));
            return sb.toString();
        }
        return null;
    }
}
