/*
 * A multi-line text row that reports every change through onUIChange. Unlike AddEditText it has no
 * flag, so text pushed in by updateUI is also reported back.
 */
package de.dorleto.android.baby.view.component.setting;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.event.AbstractTextWatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddTextArea extends
        SettingsBabySectionItemObserver<String> {

    private EditText mEdt;

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.add_baby_item_textarea, null);
        ((TextView) view.findViewById(R.id.baby_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        mEdt = (EditText) view.findViewById(R.id.settings_value);
        mEdt.setHint(inflater.getContext().getText(getKeyId()));
        // Each edit, including a programmatic setText, passes the full current text.
        mEdt.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                onUIChange(edt.toString());
            }
        });
        return view;
    }

    public void modifyEditText(@NotNull EditText editText) {
    }

    @Override
    public final void updateUI(@Nullable String value) {
        // null is shown as an empty field, and this setText fires the watcher, so the value goes
        // back out through onUIChange.
        mEdt.setText(value == null ? "" : value);
    }
}
