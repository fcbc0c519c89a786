/*
 * EditText that registers itself as its own focus, touch and text listener. The clear icon sits in
 * the right compound-drawable slot and is shown only while the field has focus and holds text. A
 * tap on the icon sets the text to "", and the text callbacks then hide the icon and notify the
 * TextAfterChangedListener. Setting another focus or touch listener from outside replaces this
 * behaviour.
 */
package de.dorleto.android.baby.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An {@link EditText} with a clear button at its right end while it has focus and text. Changes of
 * the text are handed to a {@link TextAfterChangedListener}.
 */
public class ClearableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

    private Drawable mClearDrawable;
    private TextAfterChangedListener mTextAfterChangedListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A single drawable instance is kept and reused each time the icon is shown or hidden.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to the text size in pixels; a 42px text size gives 42x42 bounds. The
        // bounds have to be set here because setCompoundDrawables uses the bounds a drawable
        // already has.
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        setOnTouchListener(this);
        addTextChangedListener(this);
    }

    public void setTextAfterChangedListener(TextAfterChangedListener listener) {
        mTextAfterChangedListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only an ACTION_UP on the icon counts. With width 600, right padding 20 and icon width
        // 42, any x above 538 clears the text. Every other event returns false and goes on to
        // normal EditText handling.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused, such as setText from code, leave the icon hidden.
        if (isFocused())
            setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is optional; it gets the final text after each change, including the clear
        // done by onTouch.
        if (mTextAfterChangedListener != null)
            mTextAfterChangedListener.onTextAfterChangedListener(s);
    }

    public interface TextAfterChangedListener {
        void onTextAfterChangedListener(Editable edt);
    }
}
