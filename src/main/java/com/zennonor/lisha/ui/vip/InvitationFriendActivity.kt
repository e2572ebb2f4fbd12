/*
 * Shows an invite-friends campaign screen for one campaign id taken from the intent. onCreate
 * first requires a stored token, else it offers login and closes; it then sets section titles and
 * calls requestData, which observes the view model and sends the detail request. When the detail
 * arrives with status 2, the entity is bound to the layout and drives the award banner, text
 * views, invitation record list and click listeners, all of which capture that same entity.
 * Sharing goes through WxShareUtil, with a cover bitmap loaded by Glide when one exists, while the
 * rules and QR code are shown as dialog fragments.
 */
package com.zennonor.lisha.ui.vip

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zennonor.lisha.MainApp
import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseDataBindingActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.ActivityInvitationFriendBinding
import com.zennonor.lisha.entity.InvitationDetailEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.login.LoginActivity
import com.zennonor.lisha.ui.personal.adapter.InvitationRecordAdapter
import com.zennonor.lisha.utils.StringUtils
import com.zennonor.lisha.utils.ToastUtil
import com.zennonor.lisha.utils.WxShareUtil
import com.zennonor.lisha.widget.dialog.DoubleActionDialog
import com.zennonor.lisha.widget.dialog.FacingEachDialogFragment
import com.zennonor.lisha.widget.dialog.InvitationRulesDialogFragment
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/***
 * 邀请好友活动页
 * */
class InvitationFriendActivity : BaseDataBindingActivity<ActivityInvitationFriendBinding>(),
  TextSwitchBanner.OnItemClickLitener {
    /**
     * Campaign id read from the "requestId" extra; -1 means none was passed, and both onCreate and
     * requestData stop on it.
     */
    var requestId = -1
    private val invitationViewModel by viewModels<InvitationViewModel>()
    private var invitationRulesDialogFragment: InvitationRulesDialogFragment? = null
    private var eachDialogFragment: FacingEachDialogFragment? = null
    /**
     * Created on the first share in invitationFriend and reused afterwards; share does nothing
     * while it is still null.
     */
    private var mWxShareUtil: WxShareUtil? = null
    /**
     * Built only when recentAwardsRecords has items, so it stays null otherwise.
     */
    private var textSwitchBanner: TextSwitchBanner? = null
    private var invitationRecordAdapter: InvitationRecordAdapter? = null

    override fun getResId(): Int {
        return R.layout.activity_invitation_friend
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = intent.getIntExtra("requestId", -1)
        // Without a token nothing can load: a non-cancelable dialog either opens LoginActivity and
        // closes this screen, or just closes it, and the return skips title setup and the request.
        if (TextUtils.isEmpty(MainApp.getInstance().token)) {
            DoubleActionDialog.newInstance(getString(R.string.string_login_doc)).setMyCancelable(false)
                .setItemActionListener(object : DoubleActionDialog.DialogItemActionListener {
                    override fun confirm() {
                        startActivity(Intent(mContext, LoginActivity::class.java))
                        finish()
                    }

                    override fun cancel() {
                        finish()
                    }

                }).show(supportFragmentManager, "DoubleActionDialog")
            return
        }
        // With no id, onCreate logs and returns, leaving the layout with no data and no listeners.
        if (requestId == -1) {
            Log.i(TAG, "onCreate: 活动id不能为空")
            return
        }
        initTitleBar()
        requestData()
    }

    private fun initTitleBar() {
        viewDataBinding.titleBarStep.tvTitle.text = "参与步骤"
        viewDataBinding.titleBarLittleAssistant.tvTitle.text = "邀请小助手"
        viewDataBinding.titleBarRecord.tvTitle.text = "邀请记录"
        viewDataBinding.viewDashed.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDestroy() {
        // Releases the banner only if one was built.
        textSwitchBanner?.onDestroy()
        super.onDestroy()
    }

    private fun requestData() {
        if (requestId == -1) return
        // Request body, e.g. accessToken plus id = 12 when the intent carried requestId 12.
        val map = ArrayMap<String, Any>()
        map["accessToken"] = getAccessToken(mContext)
        map["id"] = requestId
        //请求邀请活动详情
        startProgressDialog()
        // state 0 with status 2 binds the whole screen; state 0 with any other status only shows
        // statusText and posts an event; state 60 shows a short toast and closes; any other state
        // shows a long toast and stays open. For example, state 0 with status 3 toasts the status
        // text and wires no buttons.
        invitationViewModel.invitationLiveDaa.observe(this) {
            stopProgressDialog()
            if (it != null) {
                if (it.state == 0) {
                    // Null data leaves the screen unbound and silent.
                    val data = it.data as InvitationDetailEntity?
                    if (data != null) {
                        when (data.status) {
                            2 -> {
                                viewDataBinding.invitationData = data
                                initTextSwitchBanner(data.recentAwardsRecords)
                                initTextView(data)
                                initInvitationView(data)
                                initListener(data)
                            }
                            else -> {
                                ToastUtil.showLong(data.statusText)
                                // Broadcast on the default EventBus with code 1230 and no other
                                // payload.
                                EventBus.getDefault().post(EventBusModel(null, 1230, null))
                            }
                        }
                    }
                } else if (it.state == 60) {
                    Toast.makeText(mContext, it.msg.toString(), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(mContext, it.msg.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }
        // A failed request only reaches errorMsgLiveData; it closes the loading dialog too.
        invitationViewModel.errorMsgLiveData.observe(this) { stopProgressDialog() }
        invitationViewModel.getInvitationDetail(map)
    }

    private fun initTextView(entity: InvitationDetailEntity) {
        val stringVO = entity.stringVO
        // When stringVO is null both text views keep their layout defaults.
        if (stringVO != null) {
            viewDataBinding.run {
                // text5 carries HTML markup, rendered here as styled text.
                tvText5.text = Html.fromHtml(stringVO.text5)
                tvText4.text = StringUtils.getShowTextSize(mContext,
                    getString(R.string.string_price_label2, stringVO.text4), 0, 1, 50)
            }
        }
    }

    private fun initInvitationView(entity: InvitationDetailEntity) {
        val newUserVOS = entity.newUserVOS
        // An empty list skips the adapter, so the RecyclerView gets no layout manager either.
        if (newUserVOS.isEmpty()) return
        invitationRecordAdapter = InvitationRecordAdapter(mContext, newUserVOS)
        val manager = LinearLayoutManager(this)
        manager.isSmoothScrollbarEnabled = false
        viewDataBinding.rvInvitationRecord.layoutManager = manager
        viewDataBinding.rvInvitationRecord.adapter = invitationRecordAdapter
        // Tapping a record row shares the same campaign as the main button, marks that row with
        // status 2 through updateDataStatus, and logs an analytics event.
        invitationRecordAdapter?.setOnItemObjClickListener { vos, position ->
            invitationFriend(entity)
            invitationRecordAdapter?.updateDataStatus(position, 2)
            MobclickAgent.onEvent(mContext, "invitation_open_buy")
        }
    }

    private fun initTextSwitchBanner(data: List<String>?) {
        // Null or empty records skip the banner, so textSwitchBanner stays null and onDestroy
        // skips it.
        if (data == null || data.isEmpty()) return
        textSwitchBanner = TextSwitchBanner(this, viewDataBinding.textSwitcher)
        // The activity itself is the banner's item listener, registered before the records are fed
        // in.
        textSwitchBanner!!.setOnItemClickListener(this)
        textSwitchBanner!!.update(data)
    }

    private fun initListener(data: InvitationDetailEntity) {
        viewDataBinding.run {
            // Each button logs its own analytics event before acting, always on the entity
            // captured when the screen was bound.
            tvRole.setOnClickListener {
                MobclickAgent.onEvent(mContext, "invitation_look_role")
                lookRules(data)
            }
            tvInviBtn.setOnClickListener {
                MobclickAgent.onEvent(mContext, "invitation_wx_share")
                invitationFriend(data)
            }
            tvFacingEach.setOnClickListener {
                MobclickAgent.onEvent(mContext, "invitation_face_share")
                facingEach(data)
            }
        }
    }

    /*** 活动规则*/
    fun lookRules(data: InvitationDetailEntity?) {
        if (data != null) {
            // A new dialog fragment is built from data.rule on every tap.
            invitationRulesDialogFragment = InvitationRulesDialogFragment.newInstance(data.rule)
            invitationRulesDialogFragment?.show(supportFragmentManager, "invitationRulesDialogFragment")
        }
    }

    /*** 面对面二维码显示*/
    fun facingEach(data: InvitationDetailEntity?) {
        if (data != null) {
            // Status 1 and 3 only toast a pending or offline notice; any other status opens the QR
            // code dialog.
            when {
                data.status == 1 -> ToastUtil.showShort("活动待上线")
                data.status == 3 -> ToastUtil.showShort("活动已下线")
                else -> {
                    if (data.qrcode != null) {
                        eachDialogFragment = FacingEachDialogFragment.newInstance(data.qrcode)
                    }
                    eachDialogFragment = FacingEachDialogFragment.newInstance(data.qrcode)
                    eachDialogFragment?.show(supportFragmentManager, "eachDialogFragment")
                }
            }
        }
    }

    /*** 邀请好友*/
    private fun invitationFriend(data: InvitationDetailEntity?) {
        if (data != null) {
            when {
                data.status == 1 -> ToastUtil.showShort("活动待上线")
                data.status == 3 -> ToastUtil.showShort("活动已下线")
                else -> {
                    // The helper is kept in the field so later shares reuse it.
                    if (mWxShareUtil == null) mWxShareUtil = WxShareUtil()
                    // With no share image the share starts at once without a thumbnail; otherwise
                    // Glide loads it at 200 by 200 through the application context, so the load is
                    // not bound to this activity's lifecycle.
                    if (data.shareImg == null || data.shareImg.isEmpty()) {
                        share(data, null)
                    } else {
                        Glide.with(MainApp.getInstance().applicationContext).asBitmap()
                            .load(UrlBase.getImageUrl(data.shareImg)).override(200, 200)
                            .into(object : CustomTarget<Bitmap>() {
                                // Nothing keeps a reference to the bitmap, so there is nothing to
                                // clear.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    share(data, resource)
                                }

                                // A failed image load still shares, just without a thumbnail, so a
                                // bad image never blocks sharing.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    share(data, null)
                                }

                            })
                    }
                }
            }
        }
    }

    private fun share(data: InvitationDetailEntity, bitmap: Bitmap?) {
        // Hands title, content, page link, optional thumbnail, campaign id and sponsorId to
        // WxShareUtil.beginShare; the safe call makes this a no-op if the helper was never
        // created.
        mWxShareUtil?.beginShare(this,
            data.shareTitle,
            data.shareContent,
            data.h5url.toString(),
            bitmap,
            data.id,
            data.sponsorId)
    }

    override fun onClick(list: MutableList<String>?, position: Int) {
    }

    companion object {
        /**
         * Held to 23 characters, the log tag length limit on older Android versions.
         */
        private const val TAG = "InvitationFriendActivit"
    }
}
