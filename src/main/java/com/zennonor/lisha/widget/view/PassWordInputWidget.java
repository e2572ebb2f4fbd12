/*
 * Shows a six-cell masked PIN entry: the inflated layout holds six TextViews and one EditText, and
 * every edit to the EditText is mirrored into the cells as asterisks. The text watcher stores the
 * trimmed text in inputContent, which getInputPwd returns, and then notifies the callback. The
 * callback must be set with setInputSuccessCallback before typing, or no events are seen. clearPwd
 * empties the EditText, which itself runs the watcher. Reflection on the framework editor turns
 * off the cursor and selection handles once the views are found.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennonor.lisha.R;

import java.lang.reflect.Field;

public class PassWordInputWidget extends FrameLayout {
    private static final String TAG = "PassWordInputWidget";
    /**
     * Number of cells. The array size, the mirroring loop bound and the completion threshold all
     * use it, so it must match the six cell ids looked up in initView.
     */
    private final int MAX_LENGTH = 6;
    private TextView[] textViews;
    private EditText etInputPassWord;
    /**
     * Stays null until the first text change, so getInputPwd returns null before any typing.
     */
    private String inputContent;
    private InputSuccessCallback mInputSuccessCallback;
    
    public PassWordInputWidget(Context context) {
        this(context, null);
    }
    
    public PassWordInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PassWordInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.input_password_layout, this);
        initView();
        // Must run after initView, because initView is what assigns etInputPassWord.
        setInsertionDisabled(etInputPassWord);
    }
    
    private void initView() {
        textViews = new TextView[MAX_LENGTH];
        textViews[0] = findViewById(R.id.tvPassword1);
        textViews[1] = findViewById(R.id.tvPassword2);
        textViews[2] = findViewById(R.id.tvPassword3);
        textViews[3] = findViewById(R.id.tvPassword4);
        textViews[4] = findViewById(R.id.tvPassword5);
        textViews[5] = findViewById(R.id.tvPassword6);
        etInputPassWord = findViewById(R.id.etInputNumberPassWord);
        etInputPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, leading or trailing spaces do not count toward filled
                // cells.
                inputContent = s.toString().trim();
                // Cell i shows an asterisk only while the text has more than i characters. With 4
                // characters, cells 0 to 3 show "*" and cells 4 and 5 are cleared.
                for (int i = 0; i < MAX_LENGTH; i++) {
                    if (i < inputContent.length()) {
                        textViews[i].setText("*");
                    } else {
                        textViews[i].setText(null);
                    }
                }
                // The check is >=, so inputSuccess fires on each edit that leaves six or more
                // characters and passes the whole string.
                if (inputContent.length() >= MAX_LENGTH) {
                    if (mInputSuccessCallback != null) {
                        mInputSuccessCallback.inputSuccess(inputContent);
                    }
                }
                // onTextChange fires on every edit, including the one that completed entry, and
                // always after inputSuccess.
                if (mInputSuccessCallback != null) {
                    mInputSuccessCallback.onTextChange();
                }
            }
        });
    }
    
    public void clearPwd() {
        // Setting null text fires afterTextChanged, which already clears the cells, sets
        // inputContent to an empty string and calls onTextChange. The loop below repeats the cell
        // reset directly.
        etInputPassWord.setText(null);
        for (int i = 0; i < MAX_LENGTH; i++) {
            textViews[i].setText(null);
        }
    }
    
    public void setInputSuccessCallback(InputSuccessCallback mInputSuccessCallback) {
        this.mInputSuccessCallback = mInputSuccessCallback;
    }
    
    // Disables the insertion and selection handles of the EditText via reflection
    private void setInsertionDisabled(EditText editText) {
        // Any failure, such as a field not existing on the running platform, is caught and only
        // printed, and the EditText keeps its default handles.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            // This editor instance is the target for both field writes below.
            Object editorObject = editorField.get(editText);
            
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public String getInputPwd() {
        return inputContent;
    }
    
    public EditText getEtInputPassWord() {
        return this.etInputPassWord;
    }
    
    /**
     * The view is made focusable in both modes first, because requestFocus does nothing on a view
     * that is not focusable.
     */
    public void setFocusable() {
        if (etInputPassWord != null) {
            etInputPassWord.setFocusable(true);
            etInputPassWord.setFocusableInTouchMode(true);
            etInputPassWord.requestFocus();
        }
    }
    
    
    /**
     * Both methods are called from afterTextChanged on each edit.
     */
    public interface InputSuccessCallback {
        
        void inputSuccess(String input);
        
        void onTextChange();
        
    }
}
