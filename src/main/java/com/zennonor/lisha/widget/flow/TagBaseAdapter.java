/*
 * Adapter that shows a list of OptionInterface items as tag views, one per item, inflated from
 * lay_flow_tag with getTargetValue() as the text. The list is held by reference, not copied: the
 * constructor and setData keep the caller's list, and getData returns it. getData and addData
 * create an empty list when none is held. setData and clearAllData notify observers, while addData
 * does not, so callers must call notifyDataSetChanged after adding.
 */
package com.zennonor.lisha.widget.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OptionInterface;

import java.util.ArrayList;
import java.util.List;

public class TagBaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<OptionInterface> mList;

    public TagBaseAdapter(Context context, List<OptionInterface> list) {
        mContext = context;
        mList = list;
    }

    public List<OptionInterface> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Without a notify, the view shows the new item only after the next notifyDataSetChanged.
     */
    public void addData(OptionInterface option) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(option);
    }

    public void setData(List<OptionInterface> typeList) {
        // Null becomes an empty list, so getCount returns 0 and later addData calls have a list to
        // add to.
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        mList = typeList;
        notifyDataSetChanged();
    }

    public void clearAllData() {
        if (mList != null) {
            // This clears the list object itself, which may also be the caller's list.
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the view from calling getItem, which has no null
        // check.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OptionInterface getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Reuses a recycled view and its stored ViewHolder, so the lookup runs once per inflated
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lay_flow_tag, parent, false);
            holder = new ViewHolder();
            holder.tagBtn = convertView.findViewById(R.id.tag_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OptionInterface option = getItem(position);
        holder.tagBtn.setText(option.getTargetValue());
        return convertView;
    }

    static class ViewHolder {
        TextView tagBtn;
    }
}
