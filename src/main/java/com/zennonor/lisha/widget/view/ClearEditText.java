/*
 * Keeps an end drawable as a clear icon that appears and disappears with focus and text, and
 * empties the field when a touch is released over that icon. init captures the start and end
 * drawables once. Every later show or hide rebuilds the compound drawables from those saved
 * references, so the start icon is kept each time. Text changes and focus changes both feed the
 * same test: focused and not empty.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while the field has focus and text. Tapping the icon
 * empties the field and tells the OnClearInputSearchListener. The icon is the layout's end
 * drawable, or the platform clear icon when the layout gives none.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The start drawable as captured in init. setClearIconVisible puts it back on every call.
     */
    private Drawable mStartDrawable;
    /**
     * The icon placed in the end slot while visible. It comes from the layout or from the platform
     * fallback.
     */
    private Drawable mClearDrawable;
    private OnClearInputSearchListener mClearInputSearchListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        // Relative drawables (start/end) take precedence over absolute ones (left/right), so a
        // layout may supply either kind.
        mStartDrawable = relative[0] != null ? relative[0] : absolute[0];
        mClearDrawable = relative[2] != null ? relative[2] : absolute[2];
        if (mClearDrawable == null) {
            // setCompoundDrawablesRelative uses the bounds a drawable already has, so the fallback
            // icon is sized here. It is set to 1.5 times the text size: for example, 16 px text
            // gives a 24 px square.
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            int size = Math.round(getTextSize() * 1.5f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // Starts hidden. A field that already has text shows the icon only after it gains focus or
        // its text changes.
        setClearIconVisible(false);
        addTextChangedListener(new MeiTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The top and bottom drawables are kept from the current state. Only the end slot switches
        // between the saved icon and null.
        setCompoundDrawablesRelative(mStartDrawable, drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release while the icon is showing counts, and only when it lands in the
        // horizontal band between where the right compound padding begins and where the plain
        // right padding begins, which is where the icon is drawn.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // setText(null) leaves an empty text. That fires afterTextChanged, which hides the
            // icon again.
            setText(null);
            if (mClearInputSearchListener != null) {
                mClearInputSearchListener.clearInputSearch();
            }
            // The tap was on the icon, so the field itself sees a cancelled gesture, not a click.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }

    public void setClearInputSearchListener(OnClearInputSearchListener clearInputSearchListener) {
        mClearInputSearchListener = clearInputSearchListener;
    }

    public interface OnClearInputSearchListener {
        void clearInputSearch();
    }
}
