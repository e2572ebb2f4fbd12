/*
 * Lists order coupons for picking one, greying out those that cannot be used and marking the one
 * whose id equals voucherId. The constructor finds the starting selectPosition from the given
 * voucherId. setPosition toggles the selection by id. convert draws the mark from voucherId alone,
 * so selectPosition only matters for what getSelectPosition reports.
 */
package com.zennonor.lisha.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class SelectCouponAdapter extends CommonAdapter<OrderCouponeEntity> {

    //选择的位置
    private int selectPosition = -1;
    private String voucherId;
    private int buyFlag;

    public SelectCouponAdapter(Context context, List<OrderCouponeEntity> datas,int buyFlag,String voucherId) {
        super(context, R.layout.item_new_red_coupon_layout, datas);
        this.buyFlag = buyFlag;
        this.voucherId = voucherId;
        // Takes the first item whose id equals voucherId; datas must not be null, and with no
        // match selectPosition stays -1.
        for (int i = 0; i < datas.size(); i++) {
            if(TextUtils.equals(voucherId,datas.get(i).getId())){
                selectPosition = i;
                break;
            }
        }
    }

    @Override
    public void convert(CommViewHolder holder, OrderCouponeEntity data) {
        int couponType = data.getCouponType();//(1现金券，2折扣券，3代金券)
        TextView viewById = holder.getView(R.id.tvCouponLabel);
        switch (couponType) {
            case 1:
                // Cash coupons get a formatted money label at size 20, discount coupons a discount
                // label, and any other type a fixed exchange character.
                viewById.setText(StringUtils.getShowMoney(mContext, mContext.getString(R.string.string_price_label, StringUtils.removeZero(data.getAmount())),20));
                break;
            case 2:
                holder.setText(R.id.tvCouponLabel, mContext.getString(R.string.string_coupon_zk, StringUtils.removeZero(data.getAmount())));
                break;
            default:
                holder.setText(R.id.tvCouponLabel, "兑");
                break;
        }

        // Disabled when a type-3 coupon meets buyFlag 1, when suitFlag is 0, or when status is not
        // 1; both branches set alpha and enabled because rows are recycled.
        if((buyFlag == 1 && couponType == 3)||(data.getSuitFlag() == 0)||data.getStatus() != 1){
            //代金卷暂时不能使用
            holder.getConvertView().setEnabled(false);
            holder.getConvertView().setAlpha(0.5f);
        }else{
            holder.getConvertView().setAlpha(1.0f);
            holder.getConvertView().setEnabled(true);
        }

        holder.setText(R.id.tvLimitStr,data.getAmountLimitStr());
        holder.setText(R.id.tvCouponName,data.getName());
        holder.setText(R.id.tvCouponDate,mContext.getString(R.string.string_coupon_date,data.getValidityText()));

        getPosition(holder);
        TextView tvRadio = holder.getView(R.id.tvRadio);
        ImageView ivCouponStyle = holder.getView(R.id.ivCouponStyle);
        if(TextUtils.equals(data.getId(),voucherId)){
            tvRadio.setSelected(true);
            ivCouponStyle.setSelected(true);
        }else{
            tvRadio.setSelected(false);
            ivCouponStyle.setSelected(false);
        }
    }

    /**
     * 设置选择的Position
     * @param position
     */
    public void setPosition(String id,int position){

        // Choosing the selected id again clears it; e.g. with voucherId "A", setPosition("A",2)
        // gives null and -1, while setPosition("B",3) gives "B" and 3.
        if(TextUtils.equals(id,voucherId)){
            this.voucherId = null;
            selectPosition = -1;
        }else{
            this.selectPosition = position;
            this.voucherId = id;
        }
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return selectPosition;
    }
}
