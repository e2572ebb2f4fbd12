/*
 * A RecyclerView adapter that draws coupon rows for one of three list modes (not used, used,
 * expired), with a pay-screen mode where tapping a suitable coupon toggles a single selection.
 * onCreateViewHolder stores the parent's context in mContext, which binding and
 * changeCouponIconState then need for colours and for starting the detail screen, so binding
 * relies on a holder having been created first. onBindViewHolder styles each row in three passes:
 * first from couponIsUsed, then by coupon kind in changeCouponIconState, then, for not-used lists,
 * by couponISPay and suitFlag. The selected row is kept in mCurrentSetPos and announced through
 * EventBus, either as the chosen ListBean or as a RemoveChoiceCoupon.
 */
package com.zennonor.lisha.ui.coupon.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.entity.CouponEntity
import com.zennonor.lisha.entity.RemoveChoiceCoupon
import com.zennonor.lisha.ui.coupon.CouponInfoActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus

/**
 * @功能: 优惠券列表adapter
 */
class CouponStateAdapter(couponType: Int, couponISPay: Boolean = false) :
        BaseRecyclerViewAdapter<CouponEntity.ListBean, CouponStateAdapter.CouponNotUsedViewHolder>() {

    /**
     * List modes that couponType is compared against in binding and in changeCouponIconState.
     */
    companion object {
        //未使用
        const val CouponType_NotUsed = 1
        //已使用
        const val CouponType_Used = 2
        //已过期
        const val CouponType_Expire = 3
    }

    /**
     * Set in onCreateViewHolder; as a lateinit property, reading it before any holder is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    //是否为未使用
    val couponIsUsed = couponType== CouponType_NotUsed
    /**
     * couponIsUsed is computed once from the constructor argument, so assigning this property
     * later changes the branch taken in binding but not the colours chosen from couponIsUsed.
     */
    var couponType = couponType
    //是否是支付界面
    var couponISPay = couponISPay
    //当前设置位置
    var mCurrentSetPos=-1

    /**
     * Each row is inflated from item_coupon, and the parent's context is kept for later colour
     * lookups and navigation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponNotUsedViewHolder {
        mContext = parent.context
        return CouponNotUsedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false))
    }

    /**
     * Null entries are skipped by the safe call, so their holder keeps whatever a previous binding
     * left on it.
     */
    override fun onBindViewHolder(holder: CouponNotUsedViewHolder, position: Int) {
        //改变颜色等
        mData[position]?.let { data ->
            //左侧背景
            holder.layoutLeftBg.setBackgroundResource(if (couponIsUsed) R.mipmap.coupon_left_bg else R.mipmap.coupon_left_bg_used)
            //左侧icon
            holder.ivCouponType.setImageResource(if (couponIsUsed) R.mipmap.coupon_manjian else R.mipmap.coupon_manjian_used)
            //使用状态
            holder.tvUse.setTextColor(ContextCompat.getColor(mContext, if (couponIsUsed) R.color.colorFF4C66 else R.color.white))
            holder.tvUse.isSelected = couponIsUsed
            //整体背景
            holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, if (couponIsUsed) R.color.white else R.color.colorD7D7D7))
            //时间
            holder.tvValidity.text= "有效期:${data.validityText}"
            //虚线颜色
            holder.ivLineState.setImageResource(if (couponIsUsed) R.mipmap.notused_line else R.mipmap.notused_line_used)
            //标题
            holder.tvCouponTitle.text=data.name
            //门槛
            holder.tvMenKan.text=data.amountLimitStr
            //优惠券状态
            changeCouponIconState(data.couponType,couponType,holder, data)
            // Any couponType other than used or expired takes this branch, so an unknown value
            // behaves like a not-used list.
            if (couponType!= CouponType_Used&&couponType!= CouponType_Expire){
                // The visibility set here is replaced by the assignment a few lines below, which
                // also requires the pay screen.
                holder.tvCouponChoiceState.visibility=if(data.suitFlag==1) View.VISIBLE else View.GONE
                // A row shows as selected only when it matches the stored position; -1 means
                // nothing is selected.
                holder.tvCouponChoiceState.isSelected= mCurrentSetPos!=-1&&position==mCurrentSetPos
                holder.tvUse.visibility=if (couponISPay) View.GONE else View.VISIBLE
                // This sets the marker's final visibility: for example, couponISPay false with
                // suitFlag 1 gives GONE, and couponISPay true with suitFlag 1 gives VISIBLE.
                holder.tvCouponChoiceState.visibility=if (couponISPay&&data.suitFlag==1) View.VISIBLE else View.GONE
                holder.tvUse.text="去使用"
                // 是否置灰
                if (!couponISPay||(couponISPay&&data.suitFlag==1)){
                    // Outside the pay screen, or for a suitable coupon on it, the normal style
                    // replaces the earlier couponIsUsed choices; unsuitable coupons on the pay
                    // screen are greyed instead.
                    holder.layoutLeftBg.setBackgroundResource( R.mipmap.coupon_left_bg)
                    holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.ivLineState.setImageResource( R.mipmap.notused_line)
                }else{
                    //左侧背景
                    holder.layoutLeftBg.setBackgroundResource( R.mipmap.coupon_left_bg_used)
                    //整体背景
                    holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorD7D7D7))
                    //虚线颜色
                    holder.ivLineState.setImageResource(  R.mipmap.notused_line_used)
                }
                // The click listener is installed only in this not-used branch.
                holder.itemView.setOnClickListener {
                    if (couponISPay){
                        if(data.suitFlag==1) {
                            // Tapping the row that is already selected clears the selection and
                            // redraws only that row.
                            if (mCurrentSetPos==position){
                                mCurrentSetPos=-1
                                EventBus.getDefault().post( RemoveChoiceCoupon())
                                notifyItemChanged(position)
                            }else {
                                // Selecting a new row needs a full refresh so the previously
                                // selected row loses its marker: with row 2 selected, tapping row
                                // 5 sets mCurrentSetPos to 5 and rebinds all rows, so row 2 is
                                // drawn unselected.
                                mCurrentSetPos = position
                                EventBus.getDefault().post(data)
                                notifyDataSetChanged()
                            }
                        }
                    }else{
                        // Outside the pay screen, a tap opens CouponInfoActivity and passes the
                        // coupon id under the extra key "COUPON_ID_TAG".
                        val intent = Intent()
                        intent.putExtra("COUPON_ID_TAG", data.id)
                        intent.setClass(mContext, CouponInfoActivity::class.java)
                        mContext.startActivity(intent)
                    }
                }
            }else if (couponType == CouponType_Used){
                // Used and expired lists only change the label here; they get no choice marker or
                // click handling from this method.
                holder.tvUse.text="已使用"
            }else if (couponType == CouponType_Expire){
                holder.tvUse.text="已过期"
            }

        }
    }

    /**
     * 改变优惠券icon等
     * type:优惠券类型1=代金券 2=折扣券 3=兑换券
     * couponType 列表类型 1=未使用 2=已使用 3=已过期
     */
    private fun changeCouponIconState(type: Int,couponType:Int, holder: CouponNotUsedViewHolder,data:CouponEntity.ListBean) {
        // The title turns white for used or expired lists, or for unsuitable coupons (suitFlag 0)
        // on the pay screen, and dark otherwise; the same test picks the validity colour and the
        // icon variant, so these rows match the greyed branch in binding.
        holder.tvCouponTitle.setTextColor(ContextCompat.getColor(mContext,if(couponType== CouponType_Used||couponType== CouponType_Expire
            ||(couponType== CouponType_NotUsed&&couponISPay&&data.suitFlag==0)) R.color.white else R.color.color333333))
        holder.tvValidity.setTextColor(ContextCompat.getColor(mContext,if(couponType== CouponType_Used||couponType== CouponType_Expire
            ||(couponType== CouponType_NotUsed&&couponISPay&&data.suitFlag==0)) R.color.white else R.color.color333333))
        // Types 1, 2 and 3 each set the visibility of all three value views; any other type sets
        // none of them, so the holder keeps its earlier state.
        when(type){
            //代金券
            1->{
                holder.ivCouponType.setImageResource(if(couponType== CouponType_Used||couponType== CouponType_Expire
                    ||(couponType== CouponType_NotUsed&&couponISPay&&data.suitFlag==0)) R.mipmap.coupon_manjian_used else R.mipmap.coupon_manjian)
                holder.ivCouponType.visibility=View.VISIBLE
                //面值
                holder.tvMoney.text=data.amountText
                //代金券
                holder.layoutManJian.visibility=View.VISIBLE
                //折扣券
                holder.tvZheKou.visibility=View.GONE
                //兑换券
                holder.tvDuiHuan.visibility=View.GONE
            }
            //折扣券
            2->{
                holder.ivCouponType.setImageResource(if(couponType== CouponType_Used||couponType== CouponType_Expire
                    ||(couponType== CouponType_NotUsed&&couponISPay&&data.suitFlag==0)) R.mipmap.coupon_zhekou_used else R.mipmap.coupon_zhekou)
                holder.ivCouponType.visibility=View.VISIBLE
                //代金券
                holder.layoutManJian.visibility=View.GONE
                //折扣券
                holder.tvZheKou.visibility=View.VISIBLE
                //兑换券
                holder.tvDuiHuan.visibility=View.GONE
                //折扣
                holder.tvZheKou.text= data.amountText+"折"
            }
            // An exchange coupon shows no kind icon and sets no amount text, only the exchange
            // label.
            3->{
                holder.ivCouponType.visibility=View.GONE
                //代金券
                holder.layoutManJian.visibility=View.GONE
                //折扣券
                holder.tvZheKou.visibility=View.GONE
                //兑换券
                holder.tvDuiHuan.visibility=View.VISIBLE
            }
        }
    }

    /**
     * All child views are looked up once, when the holder is created, and reused for every later
     * binding.
     */
    class CouponNotUsedViewHolder(view: View):RecyclerView.ViewHolder(view){
        //面值
        var tvMoney: TextView = view.findViewById(R.id.tvMoney)
        //左侧背景
        var layoutLeftBg: RelativeLayout = view.findViewById(R.id.layoutLeftBg)
        //左侧分类图标
        var ivCouponType: ImageView = view.findViewById(R.id.ivCouponType)
        //使用状态
        var tvUse: TextView = view.findViewById(R.id.tvUse)
        //总布局
        var layoutRoot: RelativeLayout = view.findViewById(R.id.layoutRoot)
        //时间
        var tvValidity: TextView = view.findViewById(R.id.tvValidity)
        //虚线
        var ivLineState: ImageView = view.findViewById(R.id.ivLineState)
        //标题
        var tvCouponTitle: TextView = view.findViewById(R.id.tvCouponTitle)
        //门槛
        var tvMenKan: TextView = view.findViewById(R.id.tvMenKan)
        //优惠券选中状态
        var tvCouponChoiceState: TextView = view.findViewById(R.id.tvCouponChoiceState)
        //代金券
        var layoutManJian: LinearLayout = view.findViewById(R.id.layoutManJian)
        //折扣券
        var tvZheKou: TextView = view.findViewById(R.id.tvZheKou)
        //兑换券
        var  tvDuiHuan: TextView = view.findViewById(R.id.tvDuiHuan)
    }
}
