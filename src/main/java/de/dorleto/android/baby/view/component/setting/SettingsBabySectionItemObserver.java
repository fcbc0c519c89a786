/*
 * Binds a row to a value of type T. notifyDataSetChanged takes getValueFromDataSet and pushes it
 * into updateUI, while edits go out through onUIChange.
 */
package de.dorleto.android.baby.view.component.setting;

import org.jetbrains.annotations.Nullable;

public abstract class SettingsBabySectionItemObserver<T> implements SettingsBabySectionItem {
    protected abstract void onUIChange(T value);
    protected abstract void updateUI(@Nullable T value);

    protected abstract @Nullable T getValueFromDataSet();

    public final void notifyDataSetChanged(){
        updateUI(getValueFromDataSet());
    }
}
