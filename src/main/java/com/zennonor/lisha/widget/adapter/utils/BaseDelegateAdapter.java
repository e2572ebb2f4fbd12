/*
 * Generic list adapter for one block of a vlayout DelegateAdapter, where a single layout resource
 * serves as both the inflated view and the view type of every row. The framework asks for the
 * layout helper, the type, the holder and the binding, and this class looks up the item and hands
 * it to the subclass's typed bind method. It also holds a selected position and type pair that
 * callers set, read and clear.
 */
package com.zennonor.lisha.widget.adapter.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zennonor.lisha.widget.adapter.CommViewHolder;

import java.util.List;

public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<CommViewHolder> {
    private static final String TAG = "BaseDelegateAdapter";
    private final LayoutInflater layoutInflater;
    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * Used both as the layout resource to inflate and as the view type reported for every
     * position, so onCreateViewHolder recognises its own rows by comparing the two.
     */
    private int mLayoutId = -1;
    private List<T> tList;
    /**
     * -1 means no selection; reset returns to this value but leaves mType as it is.
     */
    private int selectPosition = -1;
    private int mType = -1;

    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<T> tList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.layoutInflater = LayoutInflater.from(context);
        this.tList = tList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same helper instance is returned each time; it decides how this block is arranged
        // inside the parent DelegateAdapter.
        return mLayoutHelper;
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == mLayoutId) {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            View view = layoutInflater.inflate(mLayoutId, parent, false);
            return new CommViewHolder(mContext, view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        // With a null or empty list getItemCount is 0, so this guard only matters if binding is
        // requested anyway; position indexes straight into tList.
        if (tList != null && !tList.isEmpty()) {
            onBindViewHolder(holder, tList.get(position), position);
        }
    }

    /**
     * Subclass hook that receives the item already fetched for the position.
     */
    public abstract void onBindViewHolder(CommViewHolder holder, T t, int position);

    public void setData(List<T> tList) {
        // Keeps the caller's list reference and redraws the whole block.
        this.tList = tList;
        this.notifyDataSetChanged();
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public int getType() {
        return mType;
    }

    public void setSelectPosition(int selectPosition, int type) {
        // Only stores the pair and logs it; no redraw is triggered, so callers refresh the view
        // themselves.
        this.selectPosition = selectPosition;
        this.mType = type;
        Log.i(TAG, "setSelectPosition: "+selectPosition+"----->"+type);
    }

    public void reset() {
        this.selectPosition = -1;
        this.notifyDataSetChanged();
    }

    public T getTargetObj() {
        // Needs selectPosition to be a valid index into the current list, as set through
        // setSelectPosition.
        return tList.get(selectPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return mLayoutId;
    }

    @Override
    public int getItemCount() {
        return tList == null ? 0 : tList.size();
    }

}
