package com.zennonor.lisha.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationBarView
import com.zennonor.lisha.MainApp
import com.zennonor.lisha.R
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.databinding.ActivityMainBinding
import com.zennonor.lisha.entity.AddressEntity
import com.zennonor.lisha.entity.SignOutApp
import com.zennonor.lisha.entity.UserInfoEntity
import com.zennonor.lisha.provider.TencentLocationServiceProvider
import com.zennonor.lisha.ui.main.fragment.HomeFragment
import com.zennonor.lisha.ui.main.fragment.MineFragment
import com.zennonor.lisha.ui.main.fragment.OrderFragment
import com.zennonor.lisha.ui.main.fragment.VipFragment
import com.zennonor.lisha.ui.main.function.MessageActivity
import com.zennonor.lisha.ui.main.iview.IMainView
import com.zennonor.lisha.ui.main.presenter.MainPresenter
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.utils.VersionUtil
import com.zennonor.lisha.widget.dialog.DoubleActionDialog
import com.zennonor.lisha.widget.dialog.PrivacyAgreementDialogFragment
import com.zennonor.push.SystemPushHelp
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivityS : MessageActivity<IMainView, MainPresenter, ActivityMainBinding>(), IMainView,
    NavigationBarView.OnItemSelectedListener {
    // <editor-fold defaultstate="collapsed" desc="全局变量">
    private val TAG = "MainActivity"
    private var contentFragment: Fragment? = null
    private var exitTime: Long = 0
    private var selectItem = -1
    private var homeFragment: Fragment = HomeFragment()
    private var vipFragment: Fragment = VipFragment()
    private var orderFragment: Fragment = OrderFragment()
    private var mineFragment: Fragment = MineFragment()
    private val fragmentManager = supportFragmentManager
    private val mMainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    // </editor-fold>

    
    companion object {
        const val SignOutTAG = "SignOutTAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted each time the activity is created, so
        // notifications don't outlive a fresh launch.
        notificationManager.cancelAll()
        // On recreation the bar is rebuilt in onRestoreInstanceState instead, after the saved
        // selection has been read back.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Push setup and the permission request wait until the agreement is confirmed. Declining
        // falls back to IP location only.
        if (!MMKVTools.getInstance().getBoolean("user_privacy_agreement")) {
            val dialogFragment = PrivacyAgreementDialogFragment()
            dialogFragment.setDialogItemActionListener(object : DoubleActionDialog.DialogItemActionListener {
                override fun confirm() {
                    SystemPushHelp.init(mContext)
                    requestPermission()
                }

                override fun cancel() {
                    mPresenter.ipLocation(0)
                }
            })
            dialogFragment.show(supportFragmentManager, "PrivacyAgreementDialogF")
        } else {
            SystemPushHelp.init(this)
            requestPermission()
        }
        login(null)
        // All four tabs are added once, with only home shown. Later switches just hide and show
        // them, so each tab keeps its state.
        if (savedInstanceState == null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, homeFragment, "homeFragment")
                .show(homeFragment)
            transaction.add(R.id.container, vipFragment, "vipFragment")
                .hide(vipFragment)
            transaction.add(R.id.container, orderFragment, "orderFragment")
                .hide(orderFragment)
            transaction.add(R.id.container, mineFragment, "mineFragment")
                .hide(mineFragment)
            transaction.commit()
        } else {
            homeFragment = fragmentManager.findFragmentByTag("homeFragment") ?: homeFragment
            vipFragment = fragmentManager.findFragmentByTag("vipFragment") ?: vipFragment
            orderFragment = fragmentManager.findFragmentByTag("orderFragment") ?: orderFragment
            mineFragment = fragmentManager.findFragmentByTag("mineFragment") ?: mineFragment
        }
        contentFragment = homeFragment
        // Runs after contentFragment is assigned above, so any switch it triggers has a current
        // fragment to hide.
        handleIntent(intent)
        Log.i(TAG, "interceptionNotification->: $interceptionNotification")
    }

    private fun initPrivacyAgreement() {
        VersionUtil.checkAppVersion(this, true, null)
    }

    override fun getViewBind(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: ")
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            interceptionNotification = intent.getBooleanExtra("MessageActivity", false)
            val position = intent.getIntExtra("position", -1)
            // Positions outside 0..size-1, including the -1 default, are ignored.
            if (position >= 0 && position < mViewBinding.mBottomNavigationView.menu.size()) {
                val menuItem = mViewBinding.mBottomNavigationView.menu.getItem(position)
                onNavigationItemSelected(menuItem)
                // The direct call above switches the fragment and sets selectItem. Assigning
                // selectedItemId then moves the bar's highlight to match.
                mViewBinding.mBottomNavigationView.selectedItemId = selectItem
            }
            if (TextUtils.equals(intent.getStringExtra("flag"), "OrderFragment")) {
                mMainViewModel.chengOrderPosition.value = 2
            }
        }
    }

    private fun setupBottomNavigationBar() {
        mViewBinding.mBottomNavigationView.menu.clear()
        if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation)
        } else {
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_login)
        }
        mViewBinding.mBottomNavigationView.setOnItemSelectedListener(this)
        // Null tint keeps the menu icons' own colours instead of tinting them with the bar's
        // colour state list.
        mViewBinding.mBottomNavigationView.itemIconTintList = null
        // The delay lets onCreate finish first, so contentFragment has been assigned before
        // onNavigationItemSelected dereferences it. While selectItem is still -1, the first menu
        // item is chosen. Otherwise the restored id is reselected.
        mViewBinding.mBottomNavigationView.postDelayed({
            if (selectItem == -1) {
                val menuItem = mViewBinding.mBottomNavigationView.menu.getItem(0)
                onNavigationItemSelected(menuItem)
            } else {
                mViewBinding.mBottomNavigationView.selectedItemId = selectItem
            }
        }, 100)
    }

    /**
     * Hides the current tab and shows the target in one transaction. contentFragment must be
     * non-null here. Returning true tells the bar to mark the item as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        selectItem = menuItem.itemId
        val transaction = fragmentManager.beginTransaction()
        when (menuItem.itemId) {
            R.id.action_home -> {
                changeStyle(0)
                transaction.hide(contentFragment!!).show(homeFragment).commit()
                contentFragment = homeFragment
            }
            R.id.action_vip -> {
                changeStyle(1)
                transaction.hide(contentFragment!!).show(vipFragment).commit()
                contentFragment = vipFragment
            }
            R.id.action_order -> {
                // The vip and order tabs share style 1.
                changeStyle(1)
                transaction.hide(contentFragment!!).show(orderFragment).commit()
                contentFragment = orderFragment
            }
            R.id.action_mine -> {
                changeStyle(2)

                transaction.hide(contentFragment!!).show(mineFragment).commit()
                contentFragment = mineFragment
            }
        }
        return true
    }

    /**
     * Does nothing when `to` is already the current fragment. Otherwise it adds `to` on its first
     * use and shows it on later ones.
     */
    private fun changeFragment(to: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        //两个Fragment之间的切换
        if (contentFragment == null) {
            //第一次添加
            contentFragment = to
            transaction.replace(R.id.container, to, to.javaClass.simpleName).commit()
        } else if (contentFragment !== to) {
            // 判断是否already added
            if (!to.isAdded) {
                //to没有添加
                transaction
                    .hide(contentFragment!!) // 隐藏当前的fragment
                    .add(R.id.container, to, to.javaClass.simpleName)
                    .commit() // 添加to
            } else {
                //to已经添加了
                transaction
                    .hide(contentFragment!!) // 隐藏当前的fragment
                    .show(to) // 显示to
                    .commit()
            }
            contentFragment = to
        }
    }

    /**
     * 权限申请
     */
    private fun requestPermission() {
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // Background location is requested as its own permission only from API 29 (Q) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        PermissionX.init(this)
            .permissions(permissionList)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.string_permission_message),
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.string_permission_message2),
                    "确定",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    //地址
                    TencentLocationServiceProvider.start(mContext.applicationContext) { addressEntity ->
                        if (addressEntity == null) {
                            mPresenter.ipLocation(0)
                        } else {
                            resultAddress(addressEntity, 1)
                        }
                    }
                } else {
                    Log.i(TAG, ": 用户拒绝权限")
                    mPresenter.ipLocation(0)
                }
            }
    }

    /**
     * Every address is cached under "CITY_ADDRESS" and posted to observers. Type 0 stops there.
     * Other types run the version check one second later, and only once the privacy agreement is
     * accepted.
     */
    override fun resultAddress(addressEntity: AddressEntity, type: Int) {
        MMKVTools.getInstance().putObject("CITY_ADDRESS", addressEntity)
        mMainViewModel.changeAddressState.postValue(addressEntity)
        if (type == 0) return
        if (MMKVTools.getInstance().getBoolean("user_privacy_agreement")) {
            mViewBinding.container.postDelayed({
                initPrivacyAgreement()
            }, 1000)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the selected menu item id under "position". onRestoreInstanceState reads it back
        // before rebuilding the bar.
        outState.putInt("position", selectItem)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectItem = savedInstanceState.getInt("position")
        Log.i(TAG, "onRestoreInstanceState: ")
        setupBottomNavigationBar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusModel: EventBusModel) {
        //执行事件
        when (eventBusModel.action) {
            // The menu is swapped before loginState changes. The cached city address, if any, is
            // sent for the newly logged-in user.
            1001 -> {
                Log.i(TAG, ": 登录成功")
                executeBottomItem(true)
                mMainViewModel.loginState.value = true
                login(eventBusModel.data as UserInfoEntity?)
                val addressEntity = MMKVTools.getInstance()
                    .getObject("CITY_ADDRESS", AddressEntity::class.java)
                if (addressEntity != null) {
                    mPresenter.saveLocation(addressEntity)
                }
            }
            // Logging out resets the menu, marks all messages read and clears all of this app's
            // notifications.
            1002 -> {
                Log.i(TAG, ": 退出登录成功")
                mMainViewModel.loginState.value = false
                executeBottomItem(false)
                loginOut()
                mMainViewModel.readAllMessage()
                NotificationManagerCompat.from(this).cancelAll()
            }
            1229 -> {
                Log.i(TAG, ":刷新消息数据 ")
                mPresenter.getSumMessage()
            }
        }
    }

    private fun login(userInfo: UserInfoEntity?) {
        // With no argument, the stored user info is used. When neither exists, IM is not
        // initialised and no unread count is fetched.
        val info = if (userInfo != null) userInfo else MMKVTools.getInstance().getUserInfo()
        if (info != null) {
            initIm(info.sdkappid, info.id, info.userSig)
            mPresenter.getSumMessage()
        }
    }

    override fun getUnReadMessage(total: Long?) {
        // A null total leaves the last unread count in place.
        if (total != null) {
            mMainViewModel.getUnReadMessageListener.value = total
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        mPresenter.getSumMessage()
    }

    override fun resultAllMessage(total: Long?) {
        if (total != null) {
            mMainViewModel.getUnReadMessageListener.value = total
        }
    }

    /**
     * Clearing and reinflating the menu drops its selection, so it is set again afterwards. A VIP
     * selection is not kept. It falls back to the first item.
     */
    private fun executeBottomItem(bool: Boolean) {
        mViewBinding.mBottomNavigationView.menu.clear()
        if (bool) {
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_login)
        } else {
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation)
        }
        if (selectItem == R.id.action_vip) {
            mViewBinding.mBottomNavigationView.selectedItemId = R.id.action_home
            val menuItem = mViewBinding.mBottomNavigationView.menu.getItem(0)
            onNavigationItemSelected(menuItem)
        } else {
            mViewBinding.mBottomNavigationView.selectedItemId = selectItem
        }
    }

    /**
     * Back is always consumed here, so the default back handling never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 退出
     */
    private fun exit() {
        // A second press within 2000 ms sends the task to the background without finishing the
        // activity. Presses at 0 and 1500 ms background the app; presses at 0 and 2500 ms show the
        // hint twice. Because exitTime starts at 0, the first press always shows the hint.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showMessage("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            moveTaskToBack(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun signOutApp(signOutApp: SignOutApp) {
        // Sign-out only backgrounds the task and leaves the activity alive.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the isRegistered-guarded register in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
