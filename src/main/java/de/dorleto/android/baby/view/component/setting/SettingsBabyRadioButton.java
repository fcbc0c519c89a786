/*
 * A two-button radio row that maps to a Boolean: the first button means true and the second means
 * false. inflate lets the subclass label both buttons and the key through updateView. It then
 * reports every change of selection in the group through onUIChange. updateUI checks the button
 * that matches a value, and null leaves the current selection untouched.
 */
package de.dorleto.android.baby.view.component.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.dorleto.android.baby.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SettingsBabyRadioButton extends
        SettingsBabySectionItemObserver<Boolean> {

    /**
     * Assigned in inflate and searched by updateUI, so inflate must run first.
     */
    View view;

    /**
     * Declared package-private, so subclasses that label the buttons must live in this package.
     */
    abstract void updateView(RadioButton radioOneView, RadioButton radioTwoView, TextView settingsKeyView);

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        view = inflater.inflate(R.layout.add_baby_item_radiobuttons, null);
        final RadioButton radioOneView = (RadioButton) view.findViewById(R.id.radio_one);
        final RadioButton radioTwoView = (RadioButton) view.findViewById(R.id.radio_two);
        TextView settingsKeyView = (TextView) view.findViewById(R.id.settings_key);

        updateView(radioOneView, radioTwoView, settingsKeyView);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rGBaby);

        // This also fires when updateUI checks a button, so values pushed in come back out through
        // onUIChange.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The result is taken from the first button's state rather than from checkedId:
                // true only when that button is checked.
                if (radioOneView.isChecked()) {
                    onUIChange(true);
                } else {
                    onUIChange(false);
                }
            }
        });
        return view;
    }

    public void modifyEditText(@NotNull EditText editText) {
    }

    @Override
    public final void updateUI(@Nullable Boolean value) {
        // With null, neither button is changed.
        if (value != null) {
            if (value) {
                RadioButton rb1 = (RadioButton) view
                        .findViewById(R.id.radio_one);
                rb1.setChecked(true);
            } else {
                RadioButton rb2 = (RadioButton) view
                        .findViewById(R.id.radio_two);
                rb2.setChecked(true);
            }
        }
    }
}
