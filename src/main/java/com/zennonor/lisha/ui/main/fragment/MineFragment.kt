/*
 * Runs the profile tab. onActivityCreated wires the menu list, the click targets and three
 * observers on the activity-scoped MainViewModel; refresh() then starts the presenter's menu task
 * and two independent Rx requests, one for name and avatar and one for balance, coins, coupons and
 * member level. refresh runs on resume while visible, when the tab is shown again and on an
 * UpdateUserInfoBean event.
 */
package com.zennonor.lisha.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseFragment
import com.zennonor.lisha.common.islogin
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.FragmentMineBinding
import com.zennonor.lisha.entity.UpdateUserInfoBean
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.coupon.CouponActivity
import com.zennonor.lisha.ui.login.LoginActivity
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.ui.main.adapter.MyMenuTitleAdapter
import com.zennonor.lisha.ui.main.iview.IMineView
import com.zennonor.lisha.ui.main.presenter.IMinePresenter
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel
import com.zennonor.lisha.ui.personal.BalanceActivity
import com.zennonor.lisha.ui.personal.ConsumptionRecordsActivity
import com.zennonor.lisha.ui.personal.GoldCoinInfoActivity
import com.zennonor.lisha.ui.personal.PersonalDataActivity
import com.zennonor.lisha.ui.setting.LsMsgActivity
import com.zennonor.lisha.ui.vip.InvitationFriendActivity
import com.zennonor.lisha.utils.GlideUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "我的" tab: user, account numbers and the personal menu. Loads on resume / when shown, if logged in.
 */
class MineFragment : BaseFragment<IMineView, IMinePresenter, FragmentMineBinding>(), IMineView {

    /**
     * Shared with the hosting activity through ViewModelProvider(requireActivity()); it is set in
     * onActivityCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMainViewModel: MainViewModel
    lateinit var menuAdapter: MyMenuTitleAdapter

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPresenter(): IMinePresenter {
        return IMinePresenter()
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mMainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        menuAdapter = MyMenuTitleAdapter()
        mViewBinding.run {
            recyclerViewMyMenu.layoutManager = LinearLayoutManager(context)
            recyclerViewMyMenu.adapter = menuAdapter
            // These targets go through jump, which sends a logged-out user to LoginActivity
            // instead.
            layoutUserInfo.setOnClickListener { jump(PersonalDataActivity::class.java) }
            ivMsg.setOnClickListener { jump(LsMsgActivity::class.java) }
            layoutBalance.setOnClickListener { jump(BalanceActivity::class.java) }
            layoutGoldCoin.setOnClickListener { jump(GoldCoinInfoActivity::class.java) }
            layoutCoupon.setOnClickListener { jump(CouponActivity::class.java) }
            layoutConsole.setOnClickListener { jump(ConsumptionRecordsActivity::class.java) }
            // 会员卡 -> VIP tab (index 1 of the logged-in menu)
            layoutMember.setOnClickListener {
                if (islogin()) {
                    startActivity(Intent(context, MainActivity::class.java).putExtra("position", 1))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
        }

        // null counts as logged out too: any value other than true clears the displayed user.
        mMainViewModel.loginState.observe(viewLifecycleOwner) { login ->
            if (login != true) resetUser()
        }
        mMainViewModel.getUnReadMessageListener.observe(viewLifecycleOwner) { count ->
            if (count == null) return@observe
            // Worked cases: 0 hides the badge, 7 shows "7", 150 shows "99+"; a null count is
            // ignored and leaves the badge as it was.
            mViewBinding.tvMsgNums.visibility = if (count > 0) View.VISIBLE else View.GONE
            mViewBinding.tvMsgNums.text = if (count > 99) "99+" else "$count"
        }
        // A null entity hides the invitation image; each new entity replaces the click listener,
        // so the latest entity's id is the one sent as requestId.
        mMainViewModel.chengActivityData.observe(viewLifecycleOwner) { entity ->
            if (entity == null) {
                mViewBinding.ivInvitationFriend.visibility = View.GONE
            } else {
                mViewBinding.ivInvitationFriend.visibility = View.VISIBLE
                GlideUtil.getInstance().loadRoundImage(mViewBinding.ivInvitationFriend, UrlBase.getImageUrl(entity.mainImg))
                mViewBinding.ivInvitationFriend.setOnClickListener {
                    val intent = Intent(context, InvitationFriendActivity::class.java)
                    intent.putExtra("requestId", entity.id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration follows the fragment's lifecycle, not its view's, so onUserInfoUpdated
        // checks mViewBinding before refreshing.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 个人资料修改后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdated(bean: UpdateUserInfoBean) {
        if (mViewBinding != null) refresh()
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with hide/show still gets onResume, so isHidden keeps an off-screen
        // tab from loading; onHiddenChanged covers the switch back.
        if (!isHidden) refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh()
    }

    private fun jump(cls: Class<*>) {
        startActivity(Intent(context, if (islogin()) cls else LoginActivity::class.java))
    }

    /**
     * Restores the logged-out look: default name and member text, default avatar, zero counts, and
     * clearMyExtension on the menu adapter.
     */
    private fun resetUser() {
        mViewBinding.run {
            tvUserNickName.setText(R.string.t_tv_user_nick_name)
            ivUserIcon.setImageResource(R.mipmap.my_default_user_logo)
            tvUserBalance.text = "0"
            tvUserGoldCoin.text = "0"
            tvCouponNums.text = "0"
            tvMemberStr.setText(R.string.t_tv_member_str)
        }
        menuAdapter.clearMyExtension()
    }

    private fun refresh() {
        // Logged-out users trigger no requests; the displayed defaults come from resetUser through
        // the loginState observer.
        if (!islogin()) return
        // mPresenter may be null, in which case the menu task is skipped while the two requests
        // below still run.
        mPresenter?.getTask(menuAdapter)
        // The two requests are independent: either may finish first, and each error handler is
        // empty, so a network failure leaves the previous values on screen.
        val request = HttpRequest.request(HttpApiService::class.java)
        // 昵称、头像
        request.getAccountDetail(getArrayArgument())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                // Only state 0 with non-null data updates name and avatar; other states are
                // dropped here, unlike getMy, which shows its msg.
                if (it.state == 0) it.data?.let { detail ->
                    mViewBinding.tvUserNickName.text = detail.nickname
                    GlideUtil.loadCircularImage(mViewBinding.ivUserIcon, UrlBase.getImageUrl(detail.headImg), R.mipmap.my_default_user_logo)
                }
            }, {})
        // 余额、金币、优惠券数量
        request.getMy(getArrayArgument())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                if (it.state == 0) {
                    it.data?.let { my ->
                        mViewBinding.tvUserBalance.text = my.balance ?: "0"
                        mViewBinding.tvUserGoldCoin.text = "${my.goldCoinsCount}"
                        mViewBinding.tvCouponNums.text = "${my.couponCount}"
                        my.memberLevelText?.let { level -> mViewBinding.tvMemberStr.text = level }
                    }
                } else {
                    // For example, the 409 login-expired state listed in BaseResponse reaches the
                    // user only through this toast.
                    context.toast(it.msg)
                }
            }, {})
    }
}
