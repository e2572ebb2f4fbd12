/*
 * Shows a mixed list of goods and shops from IGoodProvide items. getLayoutType picks the row
 * layout: 0 for a goods view, 1 for a shop card. A separate 9999 type is used for a single
 * placeholder row when the list is empty. A null list shows nothing, while an empty list shows the
 * placeholder. addData appends pages and falls back to a full refresh when the placeholder has to
 * be replaced.
 */
package com.zennonor.lisha.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.view.GoodsView;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<CommViewHolder> {

    private List<IGoodProvide> goodProvides;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public GoodsAdapter(Context mContext) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 9999 is the placeholder type returned by getItemViewType for an empty list; 0 and 1 come
        // from IGoodProvide.getLayoutType.
        if (viewType == 9999) {
            return new CommViewHolder(mContext,
                    layoutInflater.inflate(R.layout.item_empty_view_layout, parent, false));
        } else if (viewType == 0) {
            return new CommViewHolder(mContext,
                    layoutInflater.inflate(R.layout.item_goods_view, parent, false));
        } else if (viewType == 1) {
            return new CommViewHolder(mContext,
                    layoutInflater.inflate(R.layout.item_goods_shop_layout, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CommViewHolder holder, int position) {
        // The placeholder row has no backing item, so binding stops here and the empty layout is
        // shown as inflated.
        if (goodProvides == null || goodProvides.isEmpty()) {
            return;
        }
        IGoodProvide provide = goodProvides.get(position);
        if (provide.getLayoutType() == 0) {
            GoodsView goodsView = holder.getView(R.id.goodView);
            goodsView.setData(provide);
            // Goods rows get no row-level click; the listener is cleared because holders are
            // recycled.
            holder.itemView.setOnClickListener(null);
        } else {
            GlideUtil.getInstance().loadItemRoundImage(
                    (ImageView) holder.getView(R.id.ivShopIcon),
                    UrlBase.getImageUrl(provide.getICoverImage())
            );
            holder.setText(R.id.tvShopName, provide.getIName());
            holder.setText(R.id.tvShopAddress, provide.getIAddress());
            holder.setText(R.id.tvShopDistance, provide.getIDistanceStr());
            // Shop rows open the store detail screen for that shop's id.
            holder.itemView.setOnClickListener(v ->
                    StoreDetailActivity.startAct(mContext, provide.getIId())
            );
        }
    }

    public void setData(List<IGoodProvide> goodProvides) {
        // Keeps the given list object itself; later addData calls append into it.
        this.goodProvides = goodProvides;
        notifyDataSetChanged();
    }

    public void addData(List<IGoodProvide> provides) {
        if (goodProvides == null) {
            // With no list yet, the incoming list is adopted as-is and a full refresh is issued.
            this.goodProvides = provides;
            notifyDataSetChanged();
        } else {
            int positionStart=goodProvides.size();
            this.goodProvides.addAll(provides);
            // Going from empty to filled removes the placeholder row, which a range insert would
            // not do, so a full refresh is used instead. Example: 10 existing items plus 5 new
            // gives notifyItemRangeInserted(10, 5).
            if (positionStart == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart,provides.size());
            }
        }

    }


    @Override
    public int getItemCount() {
        // Null means no data has been set yet and shows no rows; empty means data came back with
        // nothing, which shows the single placeholder row.
        if (this.goodProvides == null) {
            return 0;
        }
        if (goodProvides.isEmpty()) {
            return 1;
        }
        return goodProvides.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called when getItemCount is above zero, so the list is non-null here. An empty list
        // maps its one row to the placeholder type.
        if (goodProvides.isEmpty()) {
            return 9999;
        }
        return goodProvides.get(position).getLayoutType();
    }
}
