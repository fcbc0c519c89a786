/*
 * The contract for a settings row: the resource id of its label and its inflated view.
 */
package de.dorleto.android.baby.view.component.setting;

import android.view.LayoutInflater;
import android.view.View;

public interface SettingsBabySectionItem<T>  {
    public int getKeyId();

    public View inflate(LayoutInflater inflater);

}
