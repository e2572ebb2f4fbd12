/*
 * Shows home-page categories as rows with an icon and a name, and forwards a row tap to the
 * listener with its entity and position. The data list is held as given, and setData only swaps
 * the reference.
 */
package com.zennonor.lisha.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnItemObjClickListener;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;

import java.util.List;

/**
 * 首页分类
 */
public class HomeTypeAdapter extends RecyclerView.Adapter<CommViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<CategoriesTypeEntity> data;
    private OnItemObjClickListener<CategoriesTypeEntity> onItemClickListener;

    public HomeTypeAdapter(Context context, List<CategoriesTypeEntity> datas) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        data = datas;
    }

    @Override
    public CommViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.item_home_top_type, parent, false);
        // The width is chosen when a holder is created. With 8 or fewer categories each row takes
        // the parent's full width, and with 9 or more it wraps its content. Holders created before
        // the count changes keep their old width.
        if(getItemCount()<=8){
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new CommViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, final int position) {
        final CategoriesTypeEntity entity = data.get(position);
        final ImageView item_home_iv_icon = holder.getView(R.id.item_home_iv_icon);
        final TextView item_home_tv_name = holder.getView(R.id.item_home_tv_name);
        item_home_tv_name.setText(entity.getName());
        GlideUtil.getInstance().loadImage(item_home_iv_icon, UrlBase.getImageUrl(entity.getIcon()));
        // The position is captured at bind time. The listener field is read at tap time, so a
        // listener set after binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(entity,position);
            }
        });

    }

    public void setOnItemClickListener(OnItemObjClickListener<CategoriesTypeEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for.
        return data ==null?0: data.size();
    }

    /**
     * No notify call is made here, so the caller must call one for the list to redraw.
     */
    public void setData(List<CategoriesTypeEntity> data) {
        this.data = data;
    }
}
