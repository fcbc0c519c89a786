/*
 * Builds the add-or-edit form for one baby and saves it through a background task. onAttach
 * injects mCryptoUtil and builds an ordered list of form items: name, gender, birthdate, and a
 * yes/no notice only when the stored preference equals "Bayern". onCreate binds the arguments and
 * chooses the shared babySettings entity, which every item reads its start value from and writes
 * edits back to. onActivityCreated inflates the items into one section and, when updating, pushes
 * the stored values into them. The save menu item validates, starts AddBabyTask, and a Finished
 * bus event then opens ShowBabyActivity and finishes the host.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.telly.groundy.Groundy;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.events.Finished;
import de.dorleto.android.baby.resolver.AddBabyTask;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.util.Validator;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity;
import de.dorleto.android.baby.view.activity.ShowBabyActivity;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.component.setting.AddDate;
import de.dorleto.android.baby.view.component.setting.AddEditText;
import de.dorleto.android.baby.view.component.setting.SettingsBabyGenderRadioButton;
import de.dorleto.android.baby.view.component.setting.SettingsBabyNoticeRadioButton;
import de.dorleto.android.baby.view.component.setting.SettingsBabySection;
import de.dorleto.android.baby.view.component.setting.SettingsBabySectionItemObserver;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class SettingsBabyFragment extends BaseFragment {



    /**
     * Filled by injection at the start of onAttach; it decrypts the stored name for display and
     * validation, and encrypts the name the user types.
     */
    @Inject
    CryptoUtil mCryptoUtil;

    /**
     * Built once in onAttach and never rebuilt; its order is the order the items appear in the
     * section.
     */
    private List<SettingsBabySectionItemObserver<?>> settingsBaby;

    /**
     * Read only in onAttach; validate and triggerAddBabyEntity compare it again, so they depend on
     * onAttach having run first.
     */
    String bundesland;


    @Bind(R.id.settings_content)
    ViewGroup content;

    /**
     * Bound from the argument bundle in onCreate; it selects the edit title, the initial UI fill,
     * and the update flag sent to AddBabyTask.
     */
    @BindArgument
    boolean isUpdate;

    @BindArgument
    BabyEntity babyEntity;

    /**
     * The entity the form items edit: the argument entity itself when updating, so edits change
     * that object in place, otherwise a fresh BabyEntity.
     */
    BabyEntity babySettings;

    /**
     * Set once validation passes; it blocks further saves and hides the save item, and nothing in
     * this class clears it.
     */
    boolean isLoad = false;



    /**
     * The cast requires the section's layout params to be margin params; the bottom margin is 7 dp
     * converted to pixels for the current screen density.
     */
    private void inflateSection(LayoutInflater inflater, int title,
                                List<SettingsBabySectionItemObserver<?>> objsList, boolean addMargin) {
        View section = SettingsBabySection.inflate(inflater, title,
                objsList);
        content.addView(section);
        if (addMargin) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) section
                    .getLayoutParams();
            layoutParams.bottomMargin = (int) UIIUtils.dp2px(getResources(), 7.0F);
            section.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onAttach(Activity ac) {
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(ac);
        // The items are anonymous classes, so they reach babySettings through the fragment when
        // called; it is still null here and is only set later in onCreate.
        ImmutableList.Builder<SettingsBabySectionItemObserver<?>> builder = ImmutableList.builder();

        builder.add(new AddEditText() {
            @Override
            protected String getValueFromDataSet() {
                // Add mode starts with an empty field; update mode shows the decrypted stored
                // name.
                return isUpdate ? mCryptoUtil.decrypt(babySettings.getName()) : "";
            }

            @Override
            protected void onUIChange(String value) {
                babySettings.setName(value);
            }

            @Override
            protected String getEncryptString(String value) {
                // Uses the same CryptoUtil as getValueFromDataSet and validate, so a name
                // encrypted here can be decrypted there.
                return mCryptoUtil.encrypt(value);
            }

            @Override
            public void modifyEditText(@NotNull EditText editText) {
                super.modifyEditText(editText);
            }

            @Override
            public int getKeyId() {
                return R.string.add_baby_name;
            }
        });

        builder.add(new SettingsBabyGenderRadioButton() {
            @Override
            protected Boolean getValueFromDataSet() {
               // Null means no selection yet, which validate rejects with the gender error.
               return isUpdate ? babySettings.getGender() : null;
            }

            @Override
            protected void onUIChange(Boolean isBoyOrGirl) {
                babySettings.setGender(isBoyOrGirl);
            }

            @Override
            public int getKeyId() {
                return 0;
            }
        });
        builder.add(new AddDate(this) {
            @Override
            protected AddDate.DateHolder getValueFromDataSet() {
                // Add mode returns null so no date is preset; update mode splits the stored Date
                // into year, a zero-based Calendar month (March gives 2) and day.
                AddDate.DateHolder date = null;
                if(isUpdate) {
                    Date birthdate = babySettings.getBirthdate();
                    Calendar c = Calendar.getInstance();
                    c.setTime(birthdate);
                    date = new AddDate.DateHolder(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
                return date;
            }

            @Override
            protected void onUIChange(AddDate.DateHolder birthday) {
                // set() replaces only year, month and day, so the stored Date keeps the hour,
                // minute and second at which the date was picked.
                Calendar c = Calendar.getInstance();
                c.set(birthday.year, birthday.month, birthday.day);
                babySettings.setBirthdate(c.getTime());
            }

            @Override
            public int getKeyId() {
                return R.string.settings_me_birthday;
            }
        });
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String key = getString(R.string.BundeslaenderKey);
        // A missing preference yields "", which never equals "Bayern", so the notice item is then
        // left out.
        bundesland = prefs.getString(key, "");

        if(bundesland.equals("Bayern")){
            builder.add(new SettingsBabyNoticeRadioButton() {
                @Override
                public View inflate(@NotNull LayoutInflater inflater) {
                    return super.inflate(inflater);
                }

                @Override
                protected Boolean getValueFromDataSet() {
                    // A stored 1 selects yes and any other number selects no; add mode returns
                    // null so nothing is selected.
                    return isUpdate ? babySettings.getAdditional() == 1 : null ;
                }

                @Override
                protected void onUIChange(Boolean isAdditional) {
                    // Stored as 1 for yes and 0 for no, the same encoding getValueFromDataSet
                    // reads back.
                    babySettings.setAdditional(isAdditional ? 1 : 0);
                }

                @Override
                public int getKeyId() {
                    return 0;
                }
            });
        }

        settingsBaby = builder.build();



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_baby, container,
                false);
        // Fills content; this must happen before onActivityCreated adds the section to it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Only update mode calls start, so in add mode the items keep their empty defaults.
        if (isUpdate) {
            inflateSection(inflater, R.string.settings_baby_edit, settingsBaby,
                    true);
            start();
        } else {
            inflateSection(inflater, R.string.settings_baby, settingsBaby, true);
        }
    }

    private void start() {
        updateSettingsUI(settingsBaby);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    /**
     * Each notifyDataSetChanged call makes the item fetch its value again through its
     * getValueFromDataSet override.
     */
    private void updateSettingsUI(
            List<SettingsBabySectionItemObserver<?>> settingsList) {
        for (SettingsBabySectionItemObserver settings : settingsList) {
            settings.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException if either argument key is absent, so even add mode must
        // pass an ARG_BABY_ENTITY entry.
        PocketKnife.bindArguments(this);
        if (isUpdate) {
            babySettings = babyEntity;
        } else {
            babySettings = new BabyEntity();
        }
        // Without this call the fragment's menu callbacks, and so the save item, are never used.
        setHasOptionsMenu(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                break;
            default:
                break;
        }
        // The super call runs for every item, including after a save, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Once isLoad is set, the next menu invalidation, triggered in triggerAddBabyEntity, hides
        // the save item.
        if (isLoad) {

            menu.findItem(R.id.menu_save).setVisible(false);

        }
        super.onPrepareOptionsMenu(menu);
    }
    public void save() {
        // Only the first failing check is reported; a valid form saves at most once because isLoad
        // stays set.
        String error = validate();
        if (error != null) {
            new HoloAlertDialogBuilder(getActivity()).setTitle("Fehler")
                    .setMessage(error).setPositiveButton("Ok", null).create()
                    .show();
        } else if (!isLoad) {
            isLoad = true; // damit wird verhindert, dass man nach erfolgreichem
            // speichern nochmal was auf die DB haut
            triggerAddBabyEntity();
        }
    }

    /**
     * Checks run in a fixed order (name, gender, notice only for "Bayern", birthdate) and return
     * the first failing message, or null when all pass; for example, an empty name with no gender
     * reports only the name error.
     */
    private String validate() {
        StringBuilder stringBuilder = new StringBuilder();

        // The stored name is decrypted before the blank check; a name of only spaces also fails.
        if (Validator.isNullOrEmptyOrAllWhitespace(mCryptoUtil.decrypt(babySettings.getName()))) {
            stringBuilder.append(getActivity().getString(
                    R.string.baby_settings_error_bad_name));
            return stringBuilder.toString();
        }
        if (babySettings.getGender() == null) {
            stringBuilder.append(getActivity().getString(
                    R.string.baby_settings_error_bad_gender));
            return stringBuilder.toString();
        }
        if (bundesland.equals("Bayern") && babySettings.getAdditional() == null) {
            stringBuilder.append(getActivity().getString(
                    R.string.baby_settings_error_bad_additional));
            return stringBuilder.toString();
        }
        if (babySettings.getBirthdate() == null) {
            stringBuilder.append(getActivity().getString(
                    R.string.baby_settings_error_bad_birthdate));
            return stringBuilder.toString();
        }

        return null;
    }
    private void triggerAddBabyEntity() {
        // The cast requires the host to be a SettingsBabyActivity, which also receives the task
        // callback.
        SettingsBabyActivity activity = (SettingsBabyActivity) getActivity();
        // Outside "Bayern" the notice item is absent, so 0 is stored to give the entity a value
        // either way.
        if(bundesland.equals("Bayern") == false){
            babySettings.setAdditional(0);//default für Bundesländer außer Bayern
        }
        if (activity != null && isAdded()) {
            // Rebuilding the menu now, with isLoad already set, hides the save item while the task
            // runs.
            getBabyActivity().supportInvalidateOptionsMenu();
            Groundy.create(AddBabyTask.class).callback(activity).arg(AddBabyTask.EXTRA_BABY_ENTITY, babySettings)
                    .arg(AddBabyTask.EXTRA_IS_UPDATE, isUpdate)
                    .execute(activity);
            activity.setProgressBarIndeterminateVisibility(true);
        }
    }
    @Subscribe
    public void onFinished(Finished addBabyFinished) {
        Intent intent = new Intent(getActivity(), ShowBabyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getBabyActivity().finish();
    }

}
