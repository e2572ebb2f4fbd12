/*
 * A RecyclerView adapter shows a menu of rows, each a title with an icon on its left, and opens an
 * activity when a row is tapped. The list starts with five entries. The extension entry can be
 * removed or put back at the top, and each change refreshes the whole list. Clicks are routed by
 * the row's title string, and some targets first check login. The context field is set in
 * onCreateViewHolder, so the login-gated navigation depends on at least one holder having been
 * created first.
 */
package com.zennonor.lisha.ui.main.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.common.islogin
import com.zennonor.lisha.ui.login.LoginActivity
import com.zennonor.lisha.ui.personal.ConsumptionRecordsActivity
import com.zennonor.lisha.ui.personal.MyCommentActivity
import com.zennonor.lisha.ui.personal.MyExtensionActivity
import com.zennonor.lisha.ui.personal.OfficialAccountActivity
import com.zennonor.lisha.ui.personal.SettingActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

class MyMenuTitleAdapter() : BaseRecyclerViewAdapter<MyMenuTitleAdapter.MenuTitleObj, MyMenuTitleAdapter.MyMenuTitleViewHolder>() {
    //初始化 mData
    private var menuTitleList: MutableList<MenuTitleObj> = mutableListOf(
        MenuTitleObj(R.mipmap.my_extension, "我的推广"),
        MenuTitleObj(R.mipmap.my_comment, "我的评论"),
        MenuTitleObj(R.mipmap.official_account, "关注公众号"),
        MenuTitleObj(R.mipmap.custom_service, "在线客服"),
        MenuTitleObj(R.mipmap.my_setting, "设置")
    )

    /**
     * This is reassigned on every onCreateViewHolder call. Reading it before any holder exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    init {
        // The five defaults are passed to the base class's clearAndAddAllData, so mData holds them
        // before the first bind.
        clearAndAddAllData(menuTitleList)
    }

    fun clearMyExtension() {
        // The loop breaks right after the first match. Only one entry is removed, and iteration
        // does not go on over the changed list.
        for ((index, value) in mData.withIndex()) {
            if ("我的推广" == value.title) {
                mData.removeAt(index)
                break
            }
        }
        notifyDataSetChanged()
    }

    fun addMyExtension() {
        // Re-adding happens only when no extension entry is present, which prevents duplicates.
        // Index 0 restores its original top position. The refresh runs even when nothing was
        // added.
        var flag = false
        for (value in mData) {
            if ("我的推广" == value.title) {
                flag = true
                break
            }
        }
        if (!flag) {
            val obj = MenuTitleObj(R.mipmap.my_extension, "我的推广")
            mData.add(0, obj)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMenuTitleViewHolder {
        context = parent.context
        return MyMenuTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_bottom_title,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyMenuTitleViewHolder, position: Int) {
        val title = mData[position].title
        val ivTitleRes = holder.ivTitleRes
        val drawable = ContextCompat.getDrawable(ivTitleRes.context, mData[position].iconRes)
        /// 这一步必须要做,否则不会显示.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        ivTitleRes.text = title
        ivTitleRes.setCompoundDrawables(drawable, null, null, null)

        // Rows are dispatched by title text. If an entry's title is changed, its action must be
        // changed here too; titles with no match do nothing.
        holder.itemView.setOnClickListener {
            when (title) {
                "我的推广" -> jumpActivityCheckIsLogin(MyExtensionActivity::class.java, it.context)

                "我的评论" -> jumpActivityCheckIsLogin(MyCommentActivity::class.java, it.context)

                "关注公众号", "在线客服" -> {
                    val intent = Intent()
                    // The flag tells the shared activity which of the two entries was tapped. It
                    // is true only for the official-account title.
                    intent.putExtra("IS_Official_Account_TAG", title == "关注公众号")
                    intent.setClass(it.context, OfficialAccountActivity::class.java)
                    it.context.startActivity(intent)
                }

                "设置" -> it.context?.also { mContext ->
                    val intent = Intent(
                        mContext,
                        SettingActivity::class.java
                    )
                    mContext.startActivity(intent)
                }

                "消费记录" -> jumpActivityCheckIsLogin(ConsumptionRecordsActivity::class.java, it.context)

                else -> {}
            }
        }
    }

    /**
     * Login is checked with the tapped view's context. If logged in, cls is started. Otherwise
     * LoginActivity is opened from the adapter's stored context, and cls is not opened afterwards.
     */
    private fun jumpActivityCheckIsLogin(cls: Class<*>, mContext: Context) {
        context.also { adapterContext ->
            if (islogin(mContext)){
                Intent().apply {
                    setClass(adapterContext,cls)
                }.run {
                    mContext.startActivity(this)
                }
            }else{
                val intent = Intent(adapterContext, LoginActivity::class.java)
                adapterContext.startActivity(intent)
            }
        }
    }

    class MyMenuTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivTitleRes: TextView = view.findViewById(R.id.ivTitleRes)
    }

    /**
     * The title doubles as the key for click dispatch and for the extension add/remove lookups.
     */
    class MenuTitleObj(var iconRes: Int, var title: String)
}
