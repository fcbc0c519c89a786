/*
 * A settings row with a clearable text field whose edits are reported through onUIChange. An edit
 * is reported in the form returned by getEncryptString when that is non-null, and as plain text
 * otherwise. The isDataFromDb flag separates text pushed in by updateUI from typing: updateUI sets
 * it, and the next text callback skips reporting and clears it.
 */
package de.dorleto.android.baby.view.component.setting;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.widget.ClearableEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddEditText extends
        SettingsBabySectionItemObserver<String> {

    private ClearableEditText mEdt;
    private CryptoUtil mCryptoUtil;

    /**
     * Returns the form of the text to report, or null to report the raw text.
     */
    protected abstract String getEncryptString(String text);

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.add_baby_item_text, null);
        ((TextView) view.findViewById(R.id.baby_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        mEdt = (ClearableEditText) view.findViewById(R.id.settings_value);
        // The hook runs before the hint is set, so any hint set there is replaced by the label.
        modifyEditText(mEdt);
        mEdt.setHint(inflater.getContext().getText(getKeyId()));
        // An empty listener still makes the row clickable, so touches on it are consumed by the
        // row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mEdt.setTextAfterChangedListener(new ClearableEditText.TextAfterChangedListener() {
            @Override
            public void onTextAfterChangedListener(Editable edt) {

                // Only text that did not come from updateUI is reported back.
                if (!isDataFromDb) {
                    if (getEncryptString(edt.toString()) != null) {

                        onUIChange(getEncryptString(edt.toString()));

                    } else {
                        onUIChange(edt.toString());
                    }
                }

                // The flag is cleared on every callback, so the skip covers just the first
                // callback after updateUI.
                isDataFromDb = false;

            }
        });
        return view;
    }

    public void modifyEditText(@NotNull EditText editText) {
    }

    /**
     * Set only by updateUI and cleared by the text listener.
     */
    private boolean isDataFromDb = false;

    @Override
    public final void updateUI(@Nullable String value) {
        isDataFromDb = true;
        // The flag is raised before setText so the text callback it triggers is not taken for user
        // input; null is shown as an empty field.
        mEdt.setText(value == null ? "" : value);
    }
}
