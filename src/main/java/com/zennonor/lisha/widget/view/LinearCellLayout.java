/*
 * A settings-style row: a horizontal LinearLayout that inflates a title TextView and a value
 * TextView and configures them from R.styleable.LinearCellLayout attributes. The input-type
 * attribute decides whether the value is read-only, limited to a fixed character set or given a
 * normal input type. Callers then update the row through setValue, setMiddleValue and the other
 * setters.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;

public class LinearCellLayout extends LinearLayout {
    private final View rootView;
    private final TextView tvCellTitle;
    private final TextView edtCellValue;
    private final int height;

    public LinearCellLayout(Context context) {
        this(context, null);
    }

    public LinearCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearCellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //默认的水平布局方式
        setOrientation(LinearLayout.HORIZONTAL);
        // With a root given, inflate attaches the layout and returns that root, so rootView is
        // this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.linear_cell_layout, this);
        tvCellTitle = rootView.findViewById(R.id.tvCellTitle);
        edtCellValue = rootView.findViewById(R.id.edtCellValue);
        height = context.getResources().getDimensionPixelOffset(R.dimen.d45);
        setGravity(Gravity.CENTER_VERTICAL);
        // The indexes follow the R.styleable.LinearCellLayout attribute order; every value is read
        // before recycle, after which the TypedArray must not be touched.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearCellLayout);
        String value = typedArray.getString(9);
        String text = typedArray.getString(7);
        String hint = typedArray.getString(5);
        // When the attribute is absent the default is TYPE_TEXT_FLAG_MULTI_LINE, which the branch
        // below treats as the read-only case.
        int inputTypeEdt = typedArray.getInt(8, InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        typedArray.getResourceId(0, -1);
        int res = typedArray.getResourceId(1, R.drawable.ic_arrow_right);
        boolean imgRight = typedArray.getBoolean(3, false);
        typedArray.getBoolean(2, false);
        int rightTextColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.color333333));
        int maxLength = typedArray.getInt(4, 0);
        typedArray.recycle();
        // A max length of 0 means no limit; otherwise setFilters replaces any filters from the
        // layout, so a value of 11 caps input at 11 characters.
        if (maxLength != 0) {
            edtCellValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        if (inputTypeEdt == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            // Disabled and multi-line, so the value only displays text.
            edtCellValue.setEnabled(false);
            edtCellValue.setSingleLine(false);
        } else {
            // -1: 只允许输入 string_edit_digits 中的字符
            if (inputTypeEdt == -1) {
                edtCellValue.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.string_edit_digits)));
            } else {
                edtCellValue.setInputType(inputTypeEdt);
            }

        }


        if (!TextUtils.isEmpty(value)) edtCellValue.setText(value);
        if (!TextUtils.isEmpty(text)) tvCellTitle.setText(text);
        if (!TextUtils.isEmpty(hint)) setRightHint(hint);

        edtCellValue.setTextColor(rightTextColor);

        // The end drawable, the right arrow unless another resource is given, appears only when
        // the boolean attribute is false.
        if (!imgRight)
            edtCellValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, res), null);

    }

    public void setValue(String value) {
        // Empty input clears the text without changing visibility; a non-empty value also makes a
        // hidden row visible.
        if (TextUtils.isEmpty(value)) {
            edtCellValue.setText(null);
            return;
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        edtCellValue.setText(value);

    }

    public void setMiddleValue(String value) {
        if (TextUtils.isEmpty(value)) {
            edtCellValue.setText(null);
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // The width cap equals the text length in ems and the ellipsis goes in the middle, so
        // "ABCDEFGHIJ" sets maxEms 10 and, if still too wide, loses characters from its centre.
        edtCellValue.setMaxEms(value.length());
        edtCellValue.setMaxLines(1);
        edtCellValue.setSingleLine(true);
        edtCellValue.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        edtCellValue.setText(value);
    }


    public String getRightValue() {
        // TextView.getText never returns null, so a cleared value yields an empty string.
        return edtCellValue.getText().toString();
    }

    public void setRightHint(String hint) {
        edtCellValue.setHint(hint);
    }

    public void setRightTextColor(int rightTextColor) {
        edtCellValue.setTextColor(rightTextColor);
    }

    public void setTitle(String title) {
        tvCellTitle.setText(title);
    }
}
