/*
 * Shows a fixed list of four VIP tasks, each with a title, a description and a button that opens a
 * screen for that task. The entries are built in taskListData and copied into the base adapter's
 * mData at construction, so getItemCount reports four rows, while binding reads each row from
 * taskListData by position. A tap logs an analytics event and then picks a destination by
 * comparing the row's title with the same text literals used in this list. If a title is edited in
 * one place but not the other, its button only logs the event.
 */
package com.zennonor.lisha.ui.vip

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.ui.personal.MyCommentActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter
import com.umeng.analytics.MobclickAgent

class VipTaskListAdapter :
    BaseRecyclerViewAdapter<VipTaskListAdapter.VipTaskInfo, VipTaskListAdapter.VipTaskListViewHolder>() {
    
    /**
     * The titles here double as the keys the click handler matches on, so they must stay identical
     * to the when branches below.
     */
    var taskListData = mutableListOf(
        VipTaskInfo("发布心得","发布一次心得,即可获得40个金币"),
        VipTaskInfo("分享项目、商户、评价、活动","每次分享可获得10个金币，每天最多可获得4次奖励。"),
        VipTaskInfo("邀请新用户点赞","新用户点赞成功最高可获得40个金币"),
        VipTaskInfo("下单","去下单/每次取实际支付的金币")
    )

    init {
        // Fills mData without notifying; no notification is needed because the adapter cannot be
        // attached to a RecyclerView while it is still being constructed.
        clearAndAddAllData(taskListData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipTaskListViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_task, parent, false)
        return VipTaskListViewHolder(view)
    }

    override fun onBindViewHolder(holder: VipTaskListViewHolder, position: Int) {
        holder.tvTaskTitle.text = taskListData[position].title
        holder.tvTaskDesc.text = taskListData[position].desc

        // The lambda captures the position this row was bound with, not the holder's current
        // position.
        holder.tvGoParticipate.setOnClickListener {
            MobclickAgent.onEvent(it.context,"vip_task")
            when(taskListData[position].title){
                "邀请新用户点赞" -> {
                    //跳转之前评论过的界面
                    it.context?.let { context ->
                        context.startActivity(
                            Intent(
                                context,
                                MyCommentActivity::class.java
                            )
                        )
                    }
                }
                "下单" -> {
                    // The order and share tasks both open MainActivity with position 0; only the
                    // publishing task sends position 2 plus the OrderFragment flag.
                    val intent = Intent(it.context, MainActivity::class.java)
                    intent.putExtra("position", 0)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK //源从Service 或非Activity类中 启动，必须配置此选项
                    it.context.startActivity(intent)
                }
                "分享项目、商户、评价、活动" -> {
                    val intent = Intent(it.context, MainActivity::class.java)
                    intent.putExtra("position", 0)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK //源从Service 或非Activity类中 启动，必须配置此选项
                    it.context.startActivity(intent)
                }
                "发布心得" -> {
                    val intent = Intent(it.context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK //源从Service 或非Activity类中 启动，必须配置此选项
                    intent.putExtra("position", 2)
                    intent.putExtra("flag","OrderFragment")
                    it.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to assign text.
     */
    class VipTaskListViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvTaskTitle: TextView = item.findViewById(R.id.tvTaskTitle)
        var tvTaskDesc: TextView = item.findViewById(R.id.tvTaskDesc)
        var tvGoParticipate: TextView = item.findViewById(R.id.tvGoParticipate)
    }

    /**
     * Constructor arguments are copied into mutable properties in init.
     */
    class VipTaskInfo(title: String, desc: String) {
        var title: String = ""
        var desc: String = ""

        init {
            this.title = title
            this.desc = desc
        }
    }
}
