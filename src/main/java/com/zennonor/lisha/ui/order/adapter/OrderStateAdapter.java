/*
 * Binds one order row: the store or activity label, cover, title, creation time, total price and
 * status text, then an action area whose label and buttons depend on the numeric order status.
 * Every bind first resets the action area to a default (shown, both buttons hidden, empty dark
 * label), and the switch changes only what differs, so recycled rows never keep a previous order's
 * buttons. Taps on the two buttons go to the OnSelectItemDeleteListener set through
 * setSelectItemIdCallBack, with the row's position read at tap time. With no listener set, taps
 * are ignored.
 */
package com.zennonor.lisha.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnSelectItemDeleteListener;
import com.zennonor.lisha.entity.OrderItemEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

public class OrderStateAdapter extends CommonAdapter<OrderItemEntity> {

    private static final String TAG = "OderStateAdapter";

    private OnSelectItemDeleteListener mSelectItemIdCallBack;


    public OrderStateAdapter(Context context) {
        super(context, R.layout.item_order_state_layout, null);
    }

    @Override
    public void convert(CommViewHolder holder, OrderItemEntity data) {
        // Only orderType 1 shows the store name; any other type shows the fixed activity-order
        // label.
        if(data.getOrderType() == 1){
            //普通
            holder.setText(R.id.tvStoreName,data.getStoreName());
        }else{
            //活动预约
            holder.setText(R.id.tvStoreName,"活动订单");
        }

        GlideUtil.getInstance().loadItemRoundImage(holder.getView(R.id.ivImage), UrlBase.getImageUrl(data.getCoverImage()));
        holder.setText(R.id.tvTitle,data.getProductName());
        holder.setText(R.id.tvCreateTime,mContext.getString(R.string.string_create_order_time,data.getOrderTi()));
        holder.setText(R.id.tvCountPrice,mContext.getString(R.string.string_count_price,data.getOriginalAmount().toPlainString()));
        TextView tvState = holder.getView(R.id.tvOrderState);
        tvState.setText(data.getOrderStatusText());
        // Default state reset on every bind; statuses not listed in the switch, such as 0, keep it
        // unchanged.
        holder.setVisibleGone(R.id.clActionRoot,true);
        holder.setVisible(R.id.tvCancel,false);
        holder.setVisible(R.id.tvOrderAction,false);
        holder.setText(R.id.tvOrderLabel,"");
        //设置文字颜色
        holder.setTextColor(R.id.tvOrderLabel,ContextCompat.getColor(mContext,R.color.color333333));
        //0：已取消，1：待付款，2：待发货，3：待收获，4：待评论，5：代退款，6：已取消，7：交易关闭,11待使用，12已使用，15退款，16申请退款，21店铺待退款，26店铺待评论，31发起退款申请
        switch (data.getOrderStatus()){
            // Statuses 6, 15, 16 and 21 remove the whole action area; 7 and 2 to 5 keep the area
            // but with no buttons and an empty label.
            case 6://已取消
                holder.setVisibleGone(R.id.clActionRoot,false);
                break;
            case 7://7：交易关闭
                break;
            case 15://退款
            case 16://申请退款
                holder.setVisibleGone(R.id.clActionRoot,false);
                break;
            case 21://店铺待退款
                holder.setVisibleGone(R.id.clActionRoot,false);
                break;
            case 26://店铺待评论
            case 31://发起退款申请
                // For 26 and 31 a comment button appears only when commentFlag is 0, with a label
                // carrying getGoldCoins; once commented, the action area is removed.
                if(data.getCommentFlag()==0){
                    holder.setText(R.id.tvOrderLabel,mContext.getString(R.string.string_ping_lun2,data.getGoldCoins()));
                    holder.setVisible(R.id.tvOrderAction,true);
                    holder.setText(R.id.tvOrderAction,mContext.getString(R.string.string_publish_evel));
                }else{
                    holder.setVisibleGone(R.id.clActionRoot,false);
                }
                break;
            case 1://待付款
                // Awaiting payment shows the pay deadline plus both the cancel and pay buttons.
                holder.setText(R.id.tvOrderLabel,mContext.getString(R.string.string_cancel_order_label,data.getPayEndTime()));
                holder.setVisible(R.id.tvOrderAction,true);
                holder.setVisible(R.id.tvCancel,true);
                holder.setText(R.id.tvOrderAction,"立即支付");
                break;
            case 2://代发货
            case 3://代收货
            case 4://代评论
            case 5://代退款
                break;
            case 11://待使用
            case 12://已使用
                holder.setText(R.id.tvOrderLabel,mContext.getString(R.string.string_end_time,data.getVerifyEndTimeStr()));
                // Statuses 11 and 12 show the verification end time in the red color and a use
                // button.
                holder.setTextColor(R.id.tvOrderLabel,ContextCompat.getColor(mContext,R.color.colorFD5048));
                holder.setVisible(R.id.tvOrderAction,true);
                holder.setText(R.id.tvOrderAction,mContext.getString(R.string.string_order_use));
                break;
        }


        //立即支付
        holder.setOnClickListener(R.id.tvOrderAction, v -> {

            if(mSelectItemIdCallBack == null){
                return;
            }
            // The same action button means publish comment for 26 and 31, and goes to orderPay for
            // every other status that shows it, namely 1, 11 and 12.
            if(data.getOrderStatus()==26||data.getOrderStatus()==31){
                //发布
                mSelectItemIdCallBack.onPublishComment(data,getPosition(holder));
            }else{
                int position = getPosition(holder);
                mSelectItemIdCallBack.orderPay(data,position);
            }

        });
        //取消订单
        holder.setOnClickListener(R.id.tvCancel, v -> {
            // Cancel acts only for status 1, the only status where the cancel button is shown.
            if (data.getOrderStatus()==1) {
                Log.i(TAG, "convert: 取消了");
                if(mSelectItemIdCallBack!=null){
                    mSelectItemIdCallBack.onSelectItem(data.getId(),data.getProductName(),getPosition(holder));
                }
            }
        });
    }


    @Override
    public void showEmptyPage(TextView emptyPage) {
        if (emptyPage == null) return;
        emptyPage.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.ic_empty_drawable), null, null);
        emptyPage.setText("暂无订单哦～");
    }

    public void setSelectItemIdCallBack(OnSelectItemDeleteListener selectItemIdCallBack) {
        mSelectItemIdCallBack = selectItemIdCallBack;
    }
}
