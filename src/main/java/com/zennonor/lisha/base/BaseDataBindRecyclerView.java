/*
 * Abstract RecyclerView adapter that inflates each item with data binding and passes the binding,
 * item and position to onBindItem. Subclasses pick the layout for each view type and fill the
 * views. The adapter holds the list by reference and refreshes everything with
 * notifyDataSetChanged after each list change.
 */
package com.zennonor.lisha.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @param <T> 数据实例类型
 * @param <R> 布局view类型
 */

public abstract class BaseDataBindRecyclerView<T, R extends ViewDataBinding> extends RecyclerView.Adapter {
    /**
     * May be null, and getItemCount then reports 0; the constructor stores the caller's list
     * itself, so clearAndAddAllList and addAllList modify that same list.
     */
    protected List<T> mList;
    protected Context mContext;

    /**
     * @param list    加载数据集合
     */
    public BaseDataBindRecyclerView(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void clearAndAddAllList(List<T> list) {
        // Keeps the same list object and replaces its contents; the argument is adopted only when
        // no list exists yet.
        if (mList != null) {
            mList.clear();
            mList.addAll(list);
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    public void addAllList(List<T> list) {
        if (mList != null) {
            mList.addAll(list);
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 创建自定义RecyclerView的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which
        // onBindViewHolder later finds with getBinding.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType),
                parent, false);
        return new RecyclerHolder(itemBinding.getRoot());
    }

    protected abstract int getLayoutResId(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item views inflated by onCreateViewHolder above carry a binding to look up here.
        R binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 填充数据
     *
     * @param binding  布局实例
     * @param t        数据实例
     * @param position 下标
     */
    protected abstract void onBindItem(R binding, T t, int position);


    static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Replaces the list reference without copying, so later edits to the passed list show after
     * the next refresh.
     */
    public void setRestData(List<T> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // For example, with three items, position 3 or -1 gives null rather than throwing.
        if (position > -1 && mList != null && mList.size() > position) {
            return mList.get(position);
        }
        return null;
    }
}
