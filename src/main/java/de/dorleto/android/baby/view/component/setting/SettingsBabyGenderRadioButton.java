/*
 * Gender radio row: the first button reads "männlich" and the second "weiblich", so a true value
 * selects the first button.
 */
package de.dorleto.android.baby.view.component.setting;

import android.widget.RadioButton;
import android.widget.TextView;

public abstract class SettingsBabyGenderRadioButton extends SettingsBabyRadioButton {

    void updateView(RadioButton radioOneView, RadioButton radioTwoView, TextView settingsKeyView) {
        radioOneView.setText("männlich");
        radioTwoView.setText("weiblich");
        settingsKeyView.setText("GESCHLECHT");
    }
}
