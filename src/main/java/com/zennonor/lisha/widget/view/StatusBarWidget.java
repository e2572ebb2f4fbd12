/*
 * Spacer view whose height equals the system status bar height on KitKat and later, read from the
 * platform "status_bar_height" dimension. Its width is measured as the parent requests.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarWidget extends View {
    public StatusBarWidget(Context context) {
        super(context);
    }
    
    public StatusBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public StatusBarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public StatusBarWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getIdentifier returns 0 when the resource is not found, and the height then falls
            // back to 0 pixels. EXACTLY forces this height whatever the layout parameters say.
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0, MeasureSpec.EXACTLY);
        } else {
            // Before KitKat the view collapses to zero height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
