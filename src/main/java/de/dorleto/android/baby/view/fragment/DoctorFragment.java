/*
 * Edits one doctor's address and contact details as two sections of text rows and saves them on
 * request. The doctor's id comes from the arguments; onCreate loads that DoctorEntity through
 * doctorHelper or starts a blank one, and every row reads and writes that single shared entity.
 * The calls must come in this order: onAttach injects, onCreate binds the id and entity,
 * onCreateView lets ButterKnife bind content and focusOff, and onActivityCreated inflates the
 * sections into content and refreshes each row. Any edit sets changeData, and save writes the
 * entity only while that flag is set.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DoctorEntity;
import de.dorleto.android.baby.data.helper.DoctorHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.component.setting.AddEditText;
import de.dorleto.android.baby.view.component.setting.SettingsBabySection;
import de.dorleto.android.baby.view.component.setting.SettingsBabySectionItemObserver;

import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class DoctorFragment extends BaseFragment {


    /**
     * Required int argument ARG_ID, bound in onCreate before the doctor lookup.
     */
    @BindArgument
    int id;

    @Bind(R.id.settings_content)
    ViewGroup content;

    /**
     * Dirty flag shared by all rows. Every onUIChange sets it, and save clears it after
     * updateInsert returns.
     */
    boolean changeData = false;

    @Bind(R.id.focus_off)
    View focusOff;

    @Inject
    CryptoUtil mCryptoUtil;

    /**
     * The single entity that all row callbacks read and change. It is null until onCreate, so no
     * row may query it earlier.
     */
    DoctorEntity doctorEntity;

    @Inject
    DoctorHelper doctorHelper;

    /**
     * Address rows in display order: first name, surname, street, zip, city. The anonymous rows
     * capture the fragment and reach mCryptoUtil and doctorEntity when called, not during field
     * initialisation, when both are still null.
     */
    private final List<SettingsBabySectionItemObserver<?>> address = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>().add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            // The entity holds this value encrypted; the row is shown the decrypted text.
            return mCryptoUtil.decrypt(doctorEntity.getFirstname());
        }

        @Override
        protected String getEncryptString(String value) {
            // Gives AddEditText the encrypted form of a value, using the same CryptoUtil that
            // decrypts it for display.
            return mCryptoUtil.encrypt(value);
        }

        @Override
        protected void onUIChange(String input) {
            // Every row's change handler raises the same flag, so one edit in any row makes the
            // next save write the whole entity.
            changeData = true;
            doctorEntity.setFirstname(input);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            // Only delegates, so the EditText is set up as AddEditText does by default.
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            // String resource ID for this row; each row in both lists returns a different one.
            return R.string.personal_data_first_name;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getSurename());
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setSurename(input);
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.personal_data_sure_name;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getStreet());
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setStreet(input);
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.personal_data_street;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            // The zip code is kept as a String like the other fields, so nothing here parses it as
            // a number.
            return mCryptoUtil.decrypt(doctorEntity.getZipcode());
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setZipcode(input);
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.personal_data_zip;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getCity());
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setCity(input);
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.personal_data_city;
        }

    }).build();

    /**
     * Contact rows: phone, fax and email, built the same way as the address rows.
     */
    private final List<SettingsBabySectionItemObserver<?>> contact = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>().add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getPhone());
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setPhone(input);
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.doctor_phone;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getFax());
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setFax(input);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.doctor_fax;
        }

    }).add(new AddEditText() {

        @Override
        protected String getValueFromDataSet() {
            return mCryptoUtil.decrypt(doctorEntity.getEmail());
        }

        @Override
        protected String getEncryptString(String value) {
            return mCryptoUtil.encrypt(value);
        }

        @Override
        protected void onUIChange(String input) {
            changeData = true;
            doctorEntity.setEmail(input);
        }

        @Override
        public void modifyEditText(@NotNull EditText editText) {
            super.modifyEditText(editText);
        }

        @Override
        public int getKeyId() {
            return R.string.doctor_email;
        }

    }).build();

    /**
     * Calls notifyDataSetChanged on each row in list order; an empty list does nothing.
     */
    private void updateSettingsUI(List<SettingsBabySectionItemObserver<?>> items) {
        for (SettingsBabySectionItemObserver<?> item : items) {
            item.notifyDataSetChanged();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection comes after super.onAttach but still before onCreate, where doctorHelper is
        // first used.
        getComponent(ActivityComponent.class).inject(this);
    }

    private void start() {
        // Address rows refresh before contact rows, in the order the sections were added.
        updateSettingsUI(address);
        updateSettingsUI(contact);
    }

    private void inflateSection(LayoutInflater inflater, int title, List<SettingsBabySectionItemObserver<?>> items, boolean margin) {

        // The section view is built from the rows and appended to content; title is a string
        // resource ID.
        View section = SettingsBabySection.inflate(inflater, title, items);
        content.addView(section);

        if (margin) {
            // The margin is set after addView, because only then do the section's layout params
            // exist; the cast expects content to give its children margin-aware params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) section.getLayoutParams();
            // 7 dp are converted to pixels for these resources, and the int cast truncates, so
            // 10.5 px becomes 10.
            params.bottomMargin = (int) UIIUtils.dp2px(getResources(), 7.0F);
            section.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sections are added here, after onCreateView has bound content. Both calls pass margin
        // true, so each section gets the bottom margin.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        inflateSection(inflater, R.string.personal_data_address, address, true);
        inflateSection(inflater, R.string.doctor_contact, contact, true);
        start();

        // Runs last, so the freshly filled rows do not leave a field focused or the keyboard open.
        focusOff();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Offers only the save item, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        PocketKnife.bindArguments(this);

        // An id with no stored doctor gives a fresh DoctorEntity, which save later hands to
        // updateInsert.
        if (doctorHelper.get(id) != null) {
            doctorEntity = doctorHelper.get(id);
        } else {
            doctorEntity = new DoctorEntity();
            doctorEntity.setId((long) id);
        }

        setHasOptionsMenu(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                save();
                break;

        }
        // The superclass result is returned even when save has run.
        return super.onOptionsItemSelected(item);
    }

    private void focusOff() {

        // focusOff is a placeholder view; it takes focus away from the edit rows before the
        // keyboard is hidden.
        focusOff.requestFocus();
        UIIUtils.hideSoftKeyboard(getActivity());

    }

    public void save() {

        // With no edit since the last save, nothing is written and no toast appears.
        if (changeData == true) {
            doctorHelper.updateInsert(doctorEntity);
            focusOff();
            Toast.makeText(getActivity(), "Änderung gespeichert", Toast.LENGTH_LONG).show();
            // Reset after the write, so pressing save again without new edits does nothing.
            changeData = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_baby, container, false);
        // Binds content and focusOff; onActivityCreated and focusOff() rely on both being set.
        ButterKnife.bind(this, view);
        return view;
    }

}
