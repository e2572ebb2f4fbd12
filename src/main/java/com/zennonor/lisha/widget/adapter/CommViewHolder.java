/*
 * Wraps one list row and caches each view it looks up by id in mViews, so findViewById runs once
 * per id. Each setter goes through getView and shares that cache.
 */
package com.zennonor.lisha.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that caches the views it has looked up by id.
 */
public class CommViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. A null from findViewById is stored, but get then returns null again, so
     * that id is searched every time.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommViewHolder(Context context, View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        // An id not found in this row gives null and then a NullPointerException; a view that is
        // not a TextView gives a ClassCastException.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    /**
     * false keeps the view's space (INVISIBLE).
     */
    public void setVisible(@IdRes int viewId, boolean visible) {
        // The view stays in layout and keeps its space; it is only not drawn.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * false removes the view from the layout (GONE).
     */
    public void setVisibleGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        // Replaces any listener already set on that view.
        getView(viewId).setOnClickListener(listener);
    }
}
