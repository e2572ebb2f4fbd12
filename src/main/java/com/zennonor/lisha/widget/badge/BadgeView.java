package com.zennonor.lisha.widget.badge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennonor.lisha.utils.ScreenUtil;

/**
 * A small pill-shaped label laid over a target view. The target is wrapped in a FrameLayout that
 * takes its place, layout params and id in the parent; the badge starts hidden.
 */
public class BadgeView extends AppCompatTextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        int padding = ScreenUtil.dp2px(context, 4);
        setPadding(padding, ScreenUtil.dp2px(context, 1), padding, ScreenUtil.dp2px(context, 1));
        setMinWidth(ScreenUtil.dp2px(context, 16));
        setGravity(Gravity.CENTER);
        mBackground.setCornerRadius(ScreenUtil.dp2px(context, 8));
        setBackground(mBackground);
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        FrameLayout container = new FrameLayout(getContext());
        // Same id, so constraints that siblings place on the target now resolve to the container.
        container.setId(target.getId());
        parent.removeView(target);
        parent.addView(container, index, lp);
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /**
     * 1 puts the badge on the target's top-right corner; any other value on its top-left.
     */
    public void setBadgePosition(int position) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = Gravity.TOP | (position == 1 ? Gravity.END : Gravity.START);
        setLayoutParams(lp);
    }

    public void setBadgeBackgroundColor(@ColorInt int color) {
        mBackground.setColor(color);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
