/*
 * Binds invitation records through data-binding rows: each row receives its user object, and its
 * state label is styled by status. Only status 1 gets the shape_ff7747 background, white text and
 * a click that passes the record and position to the listener registered with
 * setOnItemObjClickListener. updateDataStatus lets the caller change a record's status and redraw
 * that row.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.zennonor.lisha.R
import com.zennonor.lisha.ainterface.OnItemObjClickListener
import com.zennonor.lisha.base.BaseDataBindRecyclerView
import com.zennonor.lisha.databinding.ItemInvitationRecordBinding
import com.zennonor.lisha.entity.InvitationDetailEntity

/**
 * 邀约记录Adapter
 */
class InvitationRecordAdapter(context: Context, data: List<InvitationDetailEntity.UserVOS>) :
    BaseDataBindRecyclerView<InvitationDetailEntity.UserVOS, ItemInvitationRecordBinding>(context, data) {
    /**
     * Stays null until set; while it is null, clicks on a status-1 label do nothing.
     */
    private var mOnItemObjClickListener: OnItemObjClickListener<InvitationDetailEntity.UserVOS>? = null

    override fun onBindItem(binding: ItemInvitationRecordBinding, data: InvitationDetailEntity.UserVOS?, position: Int) {
        binding.setUserData(data)
        data?.let {
            if (it.status == 1) {
                binding.tvInvitationState.setBackgroundResource(R.drawable.shape_ff7747)
                binding.tvInvitationState.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // The position is the one captured at bind time.
                binding.tvInvitationState.setOnClickListener {
                    mOnItemObjClickListener?.let {
                        mOnItemObjClickListener?.onItemClick(data, position)
                    }
                }
            } else {
                // Rows are recycled, so the background, color and listener must be reset here.
                // Otherwise a row once bound to status 1 would keep its look and click.
                binding.tvInvitationState.background = null
                binding.tvInvitationState.setTextColor(ContextCompat.getColor(mContext, R.color.color333333))
                binding.tvInvitationState.setOnClickListener(null)
            }
            binding.tvInvitationState.text = it.statusText
        }
    }

    fun updateDataStatus(position: Int, status: Int) {
        // If getItem returns null, no status changes but the row is still redrawn.
        getItem(position)?.status = status
        this.notifyItemChanged(position)
    }

    fun setOnItemObjClickListener(mOnItemObjClickListener: OnItemObjClickListener<InvitationDetailEntity.UserVOS>) {
        this.mOnItemObjClickListener = mOnItemObjClickListener
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_invitation_record
    }
}
