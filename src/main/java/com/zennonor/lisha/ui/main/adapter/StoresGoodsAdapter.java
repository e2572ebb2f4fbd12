/*
 * Lists goods and store-name rows, using each row's layout resource ID as its view type. That ID
 * is inflated directly when a holder is created. A null or empty list yields exactly one row, a
 * placeholder with an empty-shop message. A tap forwards the item's layout type and ID, so the
 * listener can tell a goods row from a store row.
 */
package com.zennonor.lisha.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnItemClickStoreListener;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.view.GoodsView;

import java.util.List;

public class StoresGoodsAdapter extends RecyclerView.Adapter<CommViewHolder> {
    private Context mContext;
    private List<IGoodProvide> iGoodProvides;
    private LayoutInflater layoutInflater;
    private int left;
    private OnItemClickStoreListener mOnItemClickStoreListener;

    public StoresGoodsAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // 5dp converted to pixels once, then reused as the left and right padding of every goods
        // row.
        left = ScreenUtil.dp2px(mContext,5);
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = layoutInflater.inflate(viewType, parent, false);
        // Only goods rows get the side padding; store-name and empty rows keep their layout's own
        // padding.
        if(viewType==R.layout.item_goods_view){
            view.setPadding(left,0,left,0);
        }
        return new CommViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final CommViewHolder holder, final int position) {
        // The placeholder row is checked first, because with no data there is no item at position
        // 0 to read.
        if(getItemViewType(position)==R.layout.item_empty_view_layout){
            holder.setText(R.id.tvEmptyTips,mContext.getString(R.string.string_home_shop_empty));
            return;
        }
        if(iGoodProvides==null||iGoodProvides.isEmpty()){
            return;
        }
        final IGoodProvide goodProvide = iGoodProvides.get(position);
        final int type = getItemViewType(position);
        if(type==R.layout.item_goods_view){
            GoodsView goodView = holder.getView(R.id.goodView);
            goodView.setData(goodProvide);
        }else if(type==R.layout.item_stores_name_layout){
            holder.setText(R.id.tvStoreName,goodProvide.getIName());
            holder.setText(R.id.tvStoreDistance,goodProvide.getIDistanceStr());
        }

        // The item comes from the list at bind time, and the listener field is read at tap time.
        holder.itemView.setOnClickListener(v -> {
            if(mOnItemClickStoreListener!=null){
                mOnItemClickStoreListener.OnItemClickStore(goodProvide.getLayoutType(),goodProvide.getIId());
            }
        });

    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<IGoodProvide> goodProvides){
        iGoodProvides = goodProvides;
        notifyDataSetChanged();
    }

    /**
     * On the first batch the given list object itself is kept. Later batches are appended into
     * that same object, so it must support addAll.
     */
    public void addData(List<IGoodProvide> goodProvides){
        if(iGoodProvides==null){
            iGoodProvides = goodProvides;
            notifyDataSetChanged();
        }else{
            iGoodProvides.addAll(goodProvides);
            notifyDataSetChanged();
        }
    }

    /**
     * Null and empty both count as empty, matching the case where getItemCount shows the
     * placeholder row.
     */
    public boolean isEmpty(){
        if(iGoodProvides==null){
            return true;
        }
        return iGoodProvides.isEmpty();
    }

    public void setOnItemClickStoreListener(OnItemClickStoreListener onItemClickStoreListener) {
        mOnItemClickStoreListener = onItemClickStoreListener;
    }

    @Override
    public int getItemCount() {
        // Example: a null or empty list gives 1 (the placeholder), while 4 items give 4.
        return iGoodProvides == null||iGoodProvides.isEmpty()?1:iGoodProvides.size();
    }

    @Override
    public int getItemViewType(final int position) {
       if(iGoodProvides==null||iGoodProvides.isEmpty()){
          return R.layout.item_empty_view_layout;
       }
       final IGoodProvide goodProvide = iGoodProvides.get(position);
       final int layoutType = goodProvide.getLayoutType();
       // Layout type 0 maps to a goods row; 1 and every other value fall through to the store-name
       // layout.
       if(layoutType==0){
           return R.layout.item_goods_view;
       }else if(layoutType==1){
       }
       return R.layout.item_stores_name_layout;
    }


}
