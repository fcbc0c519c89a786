/*
 * Yes/no radio row for taking part in the named pediatric tariff: a true value checks "Ja" and a
 * false value checks "Nein".
 */
package de.dorleto.android.baby.view.component.setting;

import android.widget.RadioButton;
import android.widget.TextView;

public abstract class SettingsBabyNoticeRadioButton extends SettingsBabyRadioButton {


    void updateView(RadioButton radioOneView, RadioButton radioTwoView, TextView settingsKeyView) {
        radioOneView.setText("Ja");
        radioTwoView.setText("Nein");
        settingsKeyView.setText("Teilnahme am AOK Kinder- und Jugendarzttarif");
    }
}
