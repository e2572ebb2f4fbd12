/*
 * A reusable title bar: a FrameLayout that inflates R.layout.view_titleview_common into itself,
 * keeps references to its left button, centre title, right text button, right image and background
 * container, and configures them from R.styleable.CommonTitleView attributes. By default the left
 * button closes the hosting Activity and, when AppManager reports no MainActivity, opens it.
 * Setters let callers swap listeners, texts, visibility and background afterward, and background
 * calls are redirected to the inner container rather than this frame.
 */
package com.zennonor.lisha.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.AppManager;
import com.zennonor.lisha.utils.ScreenUtil;

public class CommonTitleView extends FrameLayout {
    private static final String TAG = "CommonTitleView";
    private final Context mContext;
    public TextView tv_title;
    public TextView btnTitleLeft;
    public TextView btnTitleRight;
    public RelativeLayout rl_parent;
    private ImageView ivRightView;


    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext is stored before init runs, because init inflates the layout and reads
        // attributes through it.
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(mContext).inflate(R.layout.view_titleview_common, this);
        rl_parent = findViewById(R.id.rl_parent);
        btnTitleLeft = findViewById(R.id.btn_title_left);
        tv_title = findViewById(R.id.tv_title);
        btnTitleRight = findViewById(R.id.btn_title_right);
        ivRightView = findViewById(R.id.iv_right_view);

        TypedArray typedArray = null;
        try {
            // The numbers passed to hasValue and the getters are indexes into the
            // R.styleable.CommonTitleView array, so they must follow that array's attribute order;
            // each value is applied only when present, leaving the layout's own defaults
            // otherwise.
            typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);

            //标题文字
            if (typedArray.hasValue(7)) {
                String titleText = typedArray.getString(7);
                tv_title.setText(titleText);
            }

            //背景颜色
            if (typedArray.hasValue(1)) {
                int bkColor = typedArray.getColor(1, ContextCompat.getColor(mContext, R.color.white));
                rl_parent.setBackgroundColor(bkColor);
            }
            //标题View颜色
            if (typedArray.hasValue(8)) {
                int textColor = typedArray.getColor(8, ContextCompat.getColor(mContext, R.color.black));
                tv_title.setTextColor(textColor);
                btnTitleLeft.setTextColor(textColor);
            }
            //leftIcon
            int leftIconId = typedArray.getResourceId(2, 0);
            if (leftIconId != 0) {
                btnTitleLeft.setCompoundDrawablesWithIntrinsicBounds(leftIconId, 0, 0, 0);
            }
            //左侧返回是否显示,true隐藏
            if (typedArray.hasValue(9)) {
                boolean isHideLeftIcon = typedArray.getBoolean(9, false);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                if (isHideLeftIcon) btnTitleLeft.setVisibility(View.INVISIBLE);

            }
            //右侧text
            if (typedArray.hasValue(6)) {
                String right_text = typedArray.getString(6);
                btnTitleRight.setVisibility(VISIBLE);
                btnTitleRight.setText(right_text);
            }
            //是否有状态栏
            if (typedArray.hasValue(3)) {
                // When true, the top padding equals the status bar height so the bar's content
                // starts below the status bar area.
                boolean setFitWait = typedArray.getBoolean(3, false);
                if (setFitWait) {
                    setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
                }
            }
            //修改右侧图标
            if (typedArray.hasValue(5)) {
                int src = typedArray.getResourceId(5, 0);

                if (src != 0) {
                    ivRightView.setVisibility(VISIBLE);
                    ivRightView.setImageResource(src);
                }
            }
            //修改右侧TextView颜色
            if (typedArray.hasValue(4)) {
                int rightTextColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.color333333));
                btnTitleRight.setTextColor(rightTextColor);
            }
        } catch (Exception e) {
            // A failure while reading attributes is only printed, leaving later attributes
            // unapplied; the finally block still recycles the TypedArray, which must not be used
            // after that.
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        btnTitleLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing comes first, then toMainAct runs only when AppManager reports no
                // MainActivity; a non-Activity context skips the finish but still reaches that
                // check. setBtnLeftOnclickListener replaces this whole behaviour.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
                if (!AppManager.getInstance().hasActivity(MainActivity.class)) {
                    AppManager.getInstance().toMainAct(getContext());
                }

            }
        });
    }


    /**
     * 设置标题栏的可见性,左,中,右
     *
     * @param LeftVisibility
     * @param centerVisibility
     * @param rightVisibility
     */
    public void setCommonTitle(int LeftVisibility, int centerVisibility, int rightVisibility) {
        // Each argument is a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        btnTitleLeft.setVisibility(LeftVisibility);
        tv_title.setVisibility(centerVisibility);
        btnTitleRight.setVisibility(rightVisibility);
    }

    /**
     * 左侧按钮监听事件
     */
    public void setBtnLeftOnclickListener(OnClickListener listener) {
        btnTitleLeft.setOnClickListener(listener);
    }

    /**
     * 第二右侧ImageView点击事件
     */
    public void setIvRightOnClickListener(OnClickListener listener) {
        ivRightView.setOnClickListener(listener);
    }

    /**
     * 右侧按钮监听事件
     */
    public void setBtnRightOnclickListener(OnClickListener listener) {
        btnTitleRight.setOnClickListener(listener);
    }

    /**
     * 设置标题-文字
     */
    public void setTitleText(String titleText) {
        tv_title.setText(titleText);
        // A TextView scrolls a marquee only while selected or focused, so focusability plus
        // setSelected(true) make a title too long to fit scroll.
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);//走马灯
        tv_title.setSelected(true);//关键
    }


    /**
     * 重写父类方法，对父布局的背景图进行设置
     *
     * @param resid
     */
    @Override
    public void setBackgroundResource(int resid) {
        // Only the inner container's background changes; the FrameLayout's own background is left
        // as it is.
        rl_parent.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        // color is treated as a color resource id and resolved through ContextCompat, so passing a
        // raw ARGB value leads to a failed resource lookup instead of that color.
        rl_parent.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setBtnTitleRightText(String btnTitleRightText) {
        // Setting the text also makes the button visible, matching the attribute path in init.
        btnTitleRight.setVisibility(VISIBLE);
        btnTitleRight.setText(btnTitleRightText);
    }

    public void setBtnTitleRightTextSize(int btnTitleRightTextSize) {
        // The value is taken in sp, the unit TextView.setTextSize(float) assumes.
        btnTitleRight.setTextSize(btnTitleRightTextSize);
    }

    public TextView getBtnTitleRight() {
        return btnTitleRight;
    }

    public ImageView getRightImageView() {
        return ivRightView;
    }
}
