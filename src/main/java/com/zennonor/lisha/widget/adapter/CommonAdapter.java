/*
 * Copies the items into mDatas and binds each row through the subclass's convert. With no items it
 * reports a single row of the empty layout instead. The view type is a layout resource id, so
 * onCreateViewHolder can inflate it directly. Each item row gets its click listener when it is
 * created, and the listener reads the holder's position at tap time. Every mutator changes mDatas
 * and then calls notifyDataSetChanged.
 */
package com.zennonor.lisha.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter. While the list is empty it shows one item_empty_view_layout row,
 * which subclasses can dress through showEmptyPage; that row is not clickable and has no item.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommViewHolder> {
    /**
     * The empty layout's resource id doubles as its view type. mLayoutId must differ from it, or
     * item rows would be treated as the empty row.
     */
    private static final int TYPE_EMPTY = R.layout.item_empty_view_layout;
    protected Context mContext;
    private final int mLayoutId;
    private final LayoutInflater mInflater;
    /**
     * The adapter's own list: the constructor and the mutators copy references in, so later
     * changes to a caller's list do not show here.
     */
    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public abstract void convert(CommViewHolder holder, T t);

    /**
     * Hook for the empty row's text view; by default the layout's own text stays.
     */
    public void showEmptyPage(TextView tv) {
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new CommViewHolder(mContext, mInflater.inflate(TYPE_EMPTY, parent, false));
        }
        CommViewHolder holder = new CommViewHolder(mContext, mInflater.inflate(mLayoutId, parent, false));
        // The position is read at tap time, so it stays correct after inserts and removals.
        // getAdapterPosition returns -1 while an update is pending, and the range check then
        // ignores the tap.
        holder.itemView.setOnClickListener(v -> {
            int position = getPosition(holder);
            if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        // Checked before convert, since mDatas.get(0) on an empty list would throw.
        if (getItemViewType(position) == TYPE_EMPTY) {
            showEmptyPage(holder.getView(R.id.tvEmptyTips));
            return;
        }
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // With an empty list the count is 1 and position 0 is the empty row.
        return mDatas.isEmpty() ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.isEmpty() ? TYPE_EMPTY : mLayoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public int getPosition(CommViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Returns null for a position outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    /**
     * This is the live list: changes made to it need a notify call from the caller.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        // Replaces the list instead of appending to it.
        setRestData2(datas);
    }

    /**
     * Appends a page.
     */
    public void setData2(List<T> datas) {
        addData(datas);
    }

    /**
     * Replaces the whole list; null empties it.
     */
    public void setRestData2(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list appends nothing but still refreshes the view.
     */
    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
