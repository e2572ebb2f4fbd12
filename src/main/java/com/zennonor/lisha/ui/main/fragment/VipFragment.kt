package com.zennonor.lisha.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseFragment
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.FragmentVipBinding
import com.zennonor.lisha.databinding.ViewVipSignItemBinding
import com.zennonor.lisha.entity.SignInfoEntity
import com.zennonor.lisha.entity.SignRulesEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.coupon.adapter.ExchangeCouponAdapter
import com.zennonor.lisha.ui.main.iview.IVipView
import com.zennonor.lisha.ui.main.presenter.VipPresenter
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel
import com.zennonor.lisha.ui.personal.GoldCoinInfoActivity
import com.zennonor.lisha.ui.setting.LsMsgActivity
import com.zennonor.lisha.ui.vip.InvitationFriendActivity
import com.zennonor.lisha.ui.vip.VipFragmentViewModel
import com.zennonor.lisha.ui.vip.VipTaskListAdapter
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.MMKVTools
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VipFragment : BaseFragment<IVipView, VipPresenter, FragmentVipBinding>(), IVipView {

    lateinit var mMainViewModel: MainViewModel
    //VIP 任务列表适配器
    lateinit var vipTaskListAdapter: VipTaskListAdapter

    //领取
    private var exchangeCouponAdapter: ExchangeCouponAdapter? = null

    // 每日签到
    var vipSignViewManager = mutableListOf<ViewVipSignItemBinding>()
    var vipSignRoles = mutableListOf<SignRulesEntity>()

    //用户签到天数
    private var defaultSignData = 0

    private val vipFragmentViewModel: VipFragmentViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): VipFragment {
            val args = Bundle()
            val fragment = VipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPresenter(): VipPresenter {
        return VipPresenter()
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentVipBinding =
        FragmentVipBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //获取MainViewModel
        mMainViewModel = activity?.run { ViewModelProvider(this).get(MainViewModel::class.java) }!!

        // 领取
        vipTaskListAdapter = VipTaskListAdapter()
        exchangeCouponAdapter = ExchangeCouponAdapter(this@VipFragment)

        mViewBinding.vipTaskList.layoutManager = LinearLayoutManager(context)
        mViewBinding.vipTaskList.adapter = vipTaskListAdapter

        mViewBinding.rvVipExchange.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvVipExchange.adapter = exchangeCouponAdapter

        // 签到
        mViewBinding.tvSignBtn.setOnClickListener {
            sign()
        }
        mViewBinding.ivMessage.setOnClickListener {
            it.context?.apply {
                startActivity(Intent(this, LsMsgActivity::class.java))
            }
        }
        mViewBinding.tvExchangeRecord.setOnClickListener {
            context?.apply { startActivity(Intent(this, GoldCoinInfoActivity::class.java)) }

        }
        observeData()
        vipFragmentViewModel.requestData()
        mMainViewModel?.chengActivityData?.observe(viewLifecycleOwner) { entity ->
            if(entity==null){
                mViewBinding.tvInviteFriends.visibility = View.GONE
            }else{
                mViewBinding.tvInviteFriends.visibility = View.VISIBLE
                GlideUtil.getInstance()
                    .loadRoundImage(mViewBinding.tvInviteFriends,
                        UrlBase.getImageUrl(entity.mainImg))
                mViewBinding.tvInviteFriends.setOnClickListener {
                    val intent = Intent(context, InvitationFriendActivity::class.java)
                    intent.putExtra("requestId",entity.id)
                    startActivity(intent)
                }
            }
        }

    }

    private fun vipSignViewManagerLoadData(signRoles: List<SignRulesEntity>) {
        val vipSignViewManager = loadVipSignViewManager()
        var pos = 0
        signRoles.forEach {
            val binding = vipSignViewManager[pos++]
            binding.vipSignMonery.text = "¥${it.amount}元"
            binding.vipSignMonery.visibility = if (it.signType == 1) View.VISIBLE else View.GONE
        }
    }

    private fun showSignViewByDay(signDataS: Int, isSign: Boolean) {
        val vipSignViewManager = this.vipSignViewManager

        val signData = signDataS % 7
        mViewBinding.tvSignBtn.isSelected = !isSign
        mViewBinding.tvSignBtn.isEnabled = !isSign
        mViewBinding.tvSignBtn.text = if (isSign) {
            "已签到明天记得来签到哟"
        } else {
            "签到"
        }
        vipSignViewManager.forEachIndexed { index, viewVipSignItemBinding ->
            val signRolesData = vipSignRoles[index]

            signRolesData?.apply {
                if (signType == 1) {
                    if (signData > index || (signData == 0 && defaultSignData >= 7)) {
                        viewVipSignItemBinding.vipSignIcon.setImageResource(R.mipmap.vip_sign)
                    } else {
                        viewVipSignItemBinding.vipSignIcon.setImageResource(R.mipmap.vip_un_sign)
                    }
                } else {
                    if (signData > index || (signData == 0 && defaultSignData >= 7)) {
                        viewVipSignItemBinding.vipSignIcon.setImageResource(R.mipmap.vip_sign_penguin)
                    } else {
                        viewVipSignItemBinding.vipSignIcon.setImageResource(R.mipmap.vip_un_sign_penguin)
                    }
                }
            }
        }
    }

    private fun observeData() {
        //消息
        vipFragmentViewModel.summaryListMessageEntity.observe(viewLifecycleOwner) {
            it.data?.let { data ->
                var number = 0
                data.forEach { it1 ->
                    number += it1.notReadCount
                }

                mMainViewModel.getUnReadMessageListener.postValue(number.toLong())
                mViewBinding.tvMsgNums.visibility = if (number > 0) View.VISIBLE else View.GONE
                mViewBinding.tvMsgNums.text = if (number > 99) "99+" else "$number"
            }
        }
        //签到规则
        vipFragmentViewModel.signRulesEntity.observe(viewLifecycleOwner) {
            if (it.state == 0) {
                if (vipSignRoles.isEmpty()) {
                    vipSignRoles.addAll(it.data)
                }
                vipSignViewManagerLoadData(it.data)
            }
        }
        //兑换优惠券记录
        vipFragmentViewModel.redeemCouponsEntity.observe(viewLifecycleOwner) {
            if (it.state == 0) {
                it.data?.let {
                    exchangeCouponAdapter?.clearAndAddAllData(it)
                    exchangeCouponAdapter?.notifyDataSetChanged()

                }
                mViewBinding.couponList.visibility = if (it.data == null || it.data?.size == 0) View.GONE else View.VISIBLE

                mPresenter?.getAccount(exchangeCouponAdapter)

            } else {
                context.toast(it.msg)
            }
        }
        //每日签到信息
        vipFragmentViewModel.signInfoEntity.observe(viewLifecycleOwner) {
            if (it.state == 0) {
                val signData = it.data as SignInfoEntity?

                signData?.apply {
                    defaultSignData = if (signed == 0) {
                        today - 1
                    } else {
                        today
                    }
                    showSignViewByDay(defaultSignData, signed == 1)
                }


            } else {
                context.toast(it.msg)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden == false) {
            val map = ArrayMap<String, Any>()
            map["accessToken"] = MMKVTools.getInstance().getToken()
            vipFragmentViewModel.getHomeMessage(map)
        }
    }


    private fun sign(){
        MobclickAgent.onEvent(context, "vip_sign_in")
        var map = ArrayMap<String, Any?>()
        map["accessToken"] = context?.getAccessToken()

        HttpRequest.request(HttpApiService::class.java)
            .sign(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.state == 0) {
                    ++defaultSignData
                    showSignViewByDay(defaultSignData, true)
                }
                context.toast(it.msg)
            }, {
                context.toast(it.message ?: "签到失败")
            })
    }

    private fun loadVipSignViewManager(): MutableList<ViewVipSignItemBinding> {
        val vipSignViewManager = vipSignViewManager
        vipSignViewManager.clear()
        vipSignViewManager.add(mViewBinding.vOne)
        vipSignViewManager.add(mViewBinding.vTwo)
        vipSignViewManager.add(mViewBinding.vThree)
        vipSignViewManager.add(mViewBinding.vFour)
        vipSignViewManager.add(mViewBinding.vFive)
        vipSignViewManager.add(mViewBinding.vSix)
        vipSignViewManager.add(mViewBinding.vSeven)
        return vipSignViewManager
    }

}
