/*
 * Shows and edits a stored personal record (names, address, blood group, rhesus factor) together
 * with a region choice kept in the default shared preferences. Each field is a
 * SettingsBabySectionItemObserver held in an immutable list; onActivityCreated inflates each list
 * into its own section in content and then refreshes every item. Edits write straight into
 * personalDataEntity and raise changeData, while a region edit only records newRegion. The save
 * menu item calls save(), which persists the entity through updateData() and, on success, stores a
 * pending region, swaps the action bar logo, refreshes the menu adapter and clears both flags.
 * Injection in onAttach and loading in onCreate must both happen before any item reads the entity
 * or the crypto helper.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.PersonalDataEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.PersonalDataHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.component.setting.AddEditText;
import de.dorleto.android.baby.view.component.setting.AddRegion;
import de.dorleto.android.baby.view.component.setting.SettingsBabySection;
import de.dorleto.android.baby.view.component.setting.SettingsBabySectionItemObserver;
import de.dorleto.android.baby.view.widget.ObservableScrollView;

import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;

public class PersonalDataFragment extends BaseFragment {

    /**
     * Supplies the stored record in onCreate and receives it again through updateInsert in
     * updateData.
     */
    @Inject
    PersonalDataHelper personalDataHelper;

    /**
     * Used only in updateData, to check whether any babies exist and to update their calendars for
     * a new region.
     */
    @Inject
    BabyHelper babyHelper;

    /**
     * Decrypts the stored field values for display and provides the encryption that every text
     * item hands back through getEncryptString.
     */
    @Inject
    CryptoUtil mCryptoUtil;

    /**
     * Container that each inflated section is appended to, in the order onActivityCreated adds
     * them.
     */
    @Bind(R.id.settings_content)
    ViewGroup content;

    /**
     * View that takes focus in focusOff() so that no text field keeps the cursor or the keyboard.
     */
    @Bind(R.id.focus_off)
    View focusOff;

    @Bind(R.id.observable_scroll)
    ObservableScrollView scrollView;

    /**
     * Progress dialog opened by save() and dismissed only in the success callback.
     */
    ProgressDialog dialog;

    /**
     * The record that every item reads and mutates. onCreate assigns it before the view exists,
     * and updateData writes it back. onUIChange values are stored exactly as received.
     */
    PersonalDataEntity personalDataEntity;
    /**
     * Dirty flag: save() does nothing while it is false. Any text edit or a region change sets it,
     * and a successful save clears it.
     */
    boolean changeData = false;
    /**
     * Pending region. An empty string means there is nothing to store; otherwise it holds the
     * chosen value until the save callback writes it and resets it.
     */
    String newRegion ="";

    /**
     * Opens the soft keyboard as soon as a field gains focus. Only the first-name, zip and city
     * fields attach it.
     */
    private final View.OnFocusChangeListener onFocusChangeListener= new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.hasFocus()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v,InputMethodManager.SHOW_IMPLICIT);
            }
        }
    };


    /**
     * Address section items. Their methods read mCryptoUtil and personalDataEntity only when
     * called, so building the list at construction time, before injection and onCreate, does not
     * touch either field.
     */
    private final List<SettingsBabySectionItemObserver<?>> address = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()
            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_data_first_name;
                }

                @Override
                protected String getValueFromDataSet() {
                    // The entity holds encrypted text, so it is decrypted before it is shown.
                    return mCryptoUtil.decrypt(personalDataEntity.getFirstname());
                }

                @Override
                protected void onUIChange(String firstName) {
                    // Every edit marks the form dirty, even when the new text equals the old one.
                    changeData = true;
                    personalDataEntity.setFirstname(firstName);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }

                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    // Plain text keyboard with a Done action. The focus listener makes the
                    // keyboard appear when the field is tapped.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT); //input type text
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setOnFocusChangeListener(onFocusChangeListener);
                }
            })
            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_data_sure_name;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getSurename());
                }

                @Override
                protected void onUIChange(String sureName) {
                    changeData = true;
                    personalDataEntity.setSurename(sureName);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }

                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    // Keeps the base class configuration and adds no focus listener, unlike the
                    // first-name field.
                    super.modifyEditText(editText);
                }
            })

            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_data_street;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getStreet());
                }

                @Override
                protected void onUIChange(String street) {
                    changeData = true;
                    personalDataEntity.setStreet(street);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }


                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    super.modifyEditText(editText);
                }
            })

            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_data_zip;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getZipcode());
                }

                @Override
                protected void onUIChange(String zipcode) {
                    changeData = true;
                    personalDataEntity.setZipcode(zipcode);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }

                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    // Number keyboard, so the user is offered digits only, for example 12345.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setOnFocusChangeListener(onFocusChangeListener);
                }
            })

            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_data_city;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getCity());
                }

                @Override
                protected void onUIChange(String city) {
                    changeData = true;
                    personalDataEntity.setCity(city);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }


                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT); //input type text
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setOnFocusChangeListener(onFocusChangeListener);
                }
            })
            .build();

    /**
     * Single-item list, so the blood group gets its own titled section.
     */
    private final List<SettingsBabySectionItemObserver<?>> bloodGroup = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()
            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_blood_group;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getBloodgroup());
                }

                @Override
                protected void onUIChange(String bloodgroup) {
                    changeData = true;
                    personalDataEntity.setBloodgroup(bloodgroup);

                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }

                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    super.modifyEditText(editText);
                }
            })
            .build();

    /**
     * Single-item list for the rhesus factor section.
     */
    private final List<SettingsBabySectionItemObserver<?>> rhesuFactor = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()
            .add(new AddEditText() {
                @Override
                public int getKeyId() {
                    return R.string.personal_rhesus_factor;
                }

                @Override
                protected String getValueFromDataSet() {
                    return mCryptoUtil.decrypt(personalDataEntity.getRhesusfactor());
                }

                @Override
                protected void onUIChange(String rhesusfactor) {
                    changeData = true;
                    personalDataEntity.setRhesusfactor(rhesusfactor);
                }

                @Override
                protected String getEncryptString(String s) {
                    return mCryptoUtil.encrypt(s);
                }

                @Override
                public void modifyEditText(@NotNull EditText editText) {
                    super.modifyEditText(editText);
                }
            })
            .build();

    /**
     * The region item takes its value from shared preferences, not from the entity, and receives
     * this fragment through its constructor.
     */
    private final List<SettingsBabySectionItemObserver<?>> region = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()
            .add(new AddRegion(this) {
                @Override
                public int getKeyId() {
                    return R.string.personal_region;
                }

                @Override
                protected String getValueFromDataSet() {
                    return getBundesland();
                }

                @Override
                protected void onUIChange(String bundesland) {
                    // Example: with "A" stored, choosing "B" sets newRegion to "B" and marks the
                    // form dirty. Choosing "A" again clears newRegion but leaves changeData as it
                    // was.
                    if (!getBundesland().equals(bundesland)) {
                        changeData = true;
                        newRegion = bundesland;
                    } else {
                        newRegion = "";
                    }
                }


            })
            .build();


    /**
     * Asks each item to reload its value. For text items this goes through getValueFromDataSet.
     */
    private void updateSettingsUI(final List<SettingsBabySectionItemObserver<?>> items) {
        for (final SettingsBabySectionItemObserver<?> settingsItem : items) {
            settingsItem.notifyDataSetChanged();
        }
    }

    /**
     * Runs once after all sections are inflated, so every item shows the loaded entity and the
     * stored region.
     */
    private void start() {
        // refresh every section from the current data
        updateSettingsUI(address);
        updateSettingsUI(rhesuFactor);
        updateSettingsUI(bloodGroup);
        updateSettingsUI(region);
    }

    /**
     * Injection must happen here, before onCreate calls personalDataHelper.get().
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        getComponent(ActivityComponent.class).inject(this);
    }

    /**
     * Inflates one titled section for the given items and appends it to content. When margin is
     * true, it adds a 7 dp bottom margin converted by UIIUtils.dp2px.
     */
    private void inflateSection(final LayoutInflater inflater,
                                final int title, final List<SettingsBabySectionItemObserver<?>> items, boolean margin) {

        final View sectionView = SettingsBabySection.inflate(inflater, title, items);

        // The view must be added first, because addView gives it the container's default layout
        // params, which the margin code then reads and casts.
        content.addView(sectionView);

        //add Marging
        if (margin) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sectionView.getLayoutParams();
            final int bottomMargin = (int) UIIUtils.dp2px(getResources(), 7);
            lp.bottomMargin = bottomMargin;
            sectionView.setLayoutParams(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills content, focusOff and scrollView before onActivityCreated inflates
        // sections into content.
        View v = inflater.inflate(R.layout.fragment_settings_baby, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Builds the sections in display order (address, blood group, rhesus factor, region), then
        // loads their values and clears the initial focus.
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        inflateSection(inflater, R.string.personal_data_address, address, true);
        inflateSection(inflater, R.string.personal_blood_group, bloodGroup, true);
        inflateSection(inflater, R.string.personal_rhesus_factor, rhesuFactor, true);
        inflateSection(inflater, R.string.personal_region, region, true);
        start();
        focusOff();
    }

    private void focusOff(){
        // Moving focus away from the text fields and hiding the keyboard leaves the screen without
        // an active editor after setup and after saving.
        focusOff.requestFocus();
        UIIUtils.hideSoftKeyboard(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty entity when nothing is stored, so items always have a non-null
        // record to read and write.
        if (personalDataHelper.get() != null)
            personalDataEntity = personalDataHelper.get();
        else
            personalDataEntity = new PersonalDataEntity();
        // Needed so that onCreateOptionsMenu runs and the save item appears.
        setHasOptionsMenu(true);
    }


    String getBundesland() {

        // Returns the region stored under R.string.BundeslaenderKey, or "" when none has been
        // saved.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        return settings.getString(getString(R.string.BundeslaenderKey), "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:

                // Saving is triggered only by this item. The call still falls through to the
                // superclass.
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public void save() {

        // Without pending changes nothing is shown or written.
        if (changeData) {

            dialog = ProgressDialog.show(getActivity(), "",
                    "Bitte warten...");

            updateData();

            // Wraps updateData() so the result is delivered on the main thread. bindToLifecycle
            // ties the subscription to the fragment's lifecycle.
            Observable.defer(new Func0<Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call() {
                    return Observable.just(updateData());
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(final Boolean saved) {
                            dialog.dismiss();

                            // The region is written only after the data update succeeds.
                            // updateLogo must run before newRegion is cleared, because it reads
                            // that field.
                            if (!newRegion.equals("")) {
                                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString(getString(R.string.BundeslaenderKey), newRegion);
                                editor.apply();

                                //get Icon
                                updateLogo();

                                getBabyActivity().refreshMenuAdapter();
                                newRegion="";
                            }
                            Toast.makeText(getActivity(), "Änderung gespeichert", Toast.LENGTH_LONG).show();

                            // Clears the dirty flag so that a second save without edits does
                            // nothing.
                            changeData = false;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

            focusOff();
        }
    }

    /**
     * Picks the action bar logo from newRegion: one exact region name gets logo_bw, and every
     * other value, including "", gets logo.
     */
    void updateLogo() {
        if (newRegion.equals("Baden-Württemberg")) {
            getBabyActivity().getSupportActionBar().setLogo(R.drawable.logo_bw);
        } else {
            getBabyActivity().getSupportActionBar().setLogo(R.drawable.logo);
        }

    }

    /**
     * Updates the babies' calendars only when babies exist and a region change is pending, then
     * upserts the entity. It always returns true.
     */
    boolean updateData() {

        //Update Baby --> Calendar if exists
        if (babyHelper.countBabys() > 0 && !newRegion.equals(""))
            babyHelper.updateCalendarForBabies(newRegion);

        personalDataHelper.updateInsert(personalDataEntity);

        return true;
    }
}
