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
import com.zennonor.lisha.utils.ACache
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.utils.VersionUtil
import com.permissionx.guolindev.PermissionX
import com.tencent.imsdk.v2.V2TIMMessage
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : MessageActivity<IMainView, MainPresenter, ActivityMainBinding>(), IMainView, NavigationBarView.OnItemSelectedListener {
    private val TAG = "MainActivity"
    private val mMainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    private var homeFragment: Fragment? = null
    private var vipFragment: Fragment? = null
    private var orderFragment: Fragment? = null
    private var mineFragment: Fragment? = null
    private var contentFragment: Fragment? = null
    private var mACache: ACache? = null
    private var selectItem = -1;

    companion object {
      const  val SignOutTAG = "SignOutTAG"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mACache = ACache.getInstance(mContext)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // On recreation the bar is rebuilt in onRestoreInstanceState instead, after selectItem has
        // been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
      // EventBus throws if the same subscriber registers twice, hence the check.
      if (!EventBus.getDefault().isRegistered(this)){
          EventBus.getDefault().register(this)
      }
        if(mACache==null){
            mACache = ACache.getInstance(mContext)
        }

        mViewBinding.mBottomNavigationView.postDelayed({
          // Deferred 100 ms so the request runs after the first layout pass.
          if(TextUtils.isEmpty(mACache?.getAsString("RQUEST_PERMISSION"))){
              requestPermission()
          }else{
              mPresenter.ipLocation(0)
          }

      },100)

      handleIntent(intent)
      login(null)

    }
    private fun initPrivacyAgreement() {
        VersionUtil.checkAppVersion(this, true, null)
    }
    override fun getViewBind(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): MainPresenter {
        return  MainPresenter()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(TAG, "onNewIntent: ")
        handleIntent(intent);
    }

    fun handleIntent(intent: Intent?) {
        if (intent!=null){
            interceptionNotification = intent.getBooleanExtra("MessageActivity",false);
            val intExtra = intent.getIntExtra("position", -1)
            // The "position" extra is a menu index, not an item id; the default -1 or any index
            // past the menu size is ignored.
            if (intExtra in 0 until mViewBinding.mBottomNavigationView.menu.size()) {
                val item = mViewBinding.mBottomNavigationView.menu.getItem(intExtra)
                onNavigationItemSelected(item);
                // Syncs the bar's highlight with the tab chosen above, which stored its item id in
                // selectItem.
                mViewBinding.mBottomNavigationView.setSelectedItemId(selectItem)
            }
          if (TextUtils.equals(intent.getStringExtra("flag"),"OrderFragment")){
              mMainViewModel.chengOrderPosition.value = 2;
          }
        }
    }

    /**
     * 设置底部导航栏
     */
    private fun setupBottomNavigationBar() {
        mViewBinding.mBottomNavigationView.menu.clear();
        if (TextUtils.isEmpty(MainApp.getInstance().token)){
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation)
        }else{
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_login)
        }
        mViewBinding.mBottomNavigationView.setOnItemSelectedListener(this)
        mViewBinding.mBottomNavigationView.setItemIconTintList(null);
        // Deferred so selection happens after the inflated menu is attached; -1 means nothing was
        // chosen yet, so the first item is opened.
        mViewBinding.mBottomNavigationView.postDelayed({
          // selectItem holds a menu item id here, not an index.
          if (selectItem == -1){
              val item = mViewBinding.mBottomNavigationView.menu.getItem(0)
              onNavigationItemSelected(item);
          }else{
              mViewBinding.mBottomNavigationView.setSelectedItemId(selectItem)
          }

        }, 0)

    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        selectItem = menuItem.itemId
        when (menuItem.itemId) {
            R.id.action_home -> {
                changeStyle(0)
                if (homeFragment == null) {
                    // Look the fragment up by the same tag changeFragment adds it with, so an
                    // instance the FragmentManager recreated is reused instead of a second copy
                    // being added.
                    homeFragment =
                        supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
                }
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                }
                changeFragment(homeFragment!!)
                MobclickAgent.onEvent(mContext,"tab_home")

            }
            R.id.action_mine -> {
                changeStyle(2)
                if (mineFragment == null) {
                    mineFragment =
                        supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName)
                }
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance()
                }
                changeFragment(mineFragment!!)
                MobclickAgent.onEvent(mContext,"tab_mine")
            }
            R.id.action_order -> {
                changeStyle(1)
                if (orderFragment == null) {
                    orderFragment =
                        supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName)
                }
                if (orderFragment == null) {
                    orderFragment = OrderFragment.newInstance()
                }
                changeFragment(orderFragment!!)
                MobclickAgent.onEvent(mContext,"tab_order")
            }
            R.id.action_vip->{
                changeStyle(1)
                if(vipFragment == null){
                    vipFragment = supportFragmentManager.findFragmentByTag(VipFragment::class.java.simpleName)
                }
                if (vipFragment == null) {
                    vipFragment = VipFragment.newInstance()
                }
                changeFragment(vipFragment!!)
                MobclickAgent.onEvent(mContext,"tab_vip")
            }

        }
        return true
    }

    private fun changeFragment(targetFragment: Fragment) {
        val mSupportFragmentManager = supportFragmentManager
        val fragmentTransaction = mSupportFragmentManager.beginTransaction()
        if (contentFragment == null) {
            contentFragment = targetFragment
            // The first fragment replaces whatever is in the container; later switches only hide
            // and show, so each tab keeps its state.
            fragmentTransaction.replace(R.id.container, targetFragment, targetFragment.javaClass.simpleName).commitAllowingStateLoss()
            return
        }
        if (contentFragment !== targetFragment) {
            if (!targetFragment.isAdded) {
                //隐藏当前的fragment，add下一个到Activity中
                fragmentTransaction.hide(contentFragment!!).add(R.id.container, targetFragment, targetFragment.javaClass.simpleName).commitAllowingStateLoss()
            } else {
                //隐藏当前的fragment，显示下一个
                fragmentTransaction.hide(contentFragment!!).show(targetFragment).commitAllowingStateLoss()
            }
        }
        // Also runs when the target is already shown, in which case no transaction is committed.
        contentFragment = targetFragment
    }



  private fun requestPermission(){

      val permission = ArrayList<String>()
      permission.add(Manifest.permission.ACCESS_COARSE_LOCATION)
      permission.add(Manifest.permission.ACCESS_FINE_LOCATION)
      if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
          // Background location is a separate permission from API 29 (Q), so it is only requested
          // there.
          permission.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
      }
    PermissionX.init(this).permissions(permission).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, getString(R.string.string_permission_message),"确定","取消");
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, getString(R.string.string_permission_message2),"确定","取消");
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted){
                TencentLocationServiceProvider.start(mContext.applicationContext){
                  // A null fix from the location service falls back to IP location.
                  if (it==null){
                      mPresenter.ipLocation(0)
                  }else{
                      resultAddress(it,1)
                  }
                }
            }else{
                Log.i(TAG, ": 用户拒绝权限")
                if (mACache==null){
                    mACache = ACache.getInstance(mContext)
                }
                // Remembers the denial for 172800 seconds (3600 * 24 * 2, two days); while it
                // exists, onCreate skips the prompt and uses IP location.
                mACache?.put("RQUEST_PERMISSION", "RQUEST_PERMISSION", 3600 * 24 * 2)
                mPresenter.ipLocation(0)
            }

        }


  }

    override fun resultAddress(addressEntity: AddressEntity?,type: Int) {
        // A null address is still posted to observers but never overwrites the cached city.
        if(addressEntity!=null){
            MMKVTools.getInstance().putObject("CITY_ADDRESS",addressEntity )
        }
        mMainViewModel.changeAddressState.postValue(addressEntity)
        // Type 0 (IP location) stops here, so the version check below only follows a real location
        // fix and only while REQUEST_PERMISSION_STORE is empty.
        if(type==0)return
        if(TextUtils.isEmpty(MMKVTools.getInstance().getString("REQUEST_PERMISSION_STORE"))){
            mViewBinding.container.postDelayed(Runnable { initPrivacyAgreement() }, 1000)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the menu item id; unlike the intent extra of the same name, this is not an index.
        outState.putInt("position", selectItem);
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 0 if absent.
        selectItem = savedInstanceState.getInt("position", 0)
        Log.i(TAG, "onRestoreInstanceState: ")
        setupBottomNavigationBar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bus: EventBusModel) {
        when(bus.action){
            // 登录成功
            1001->{
                Log.i(TAG, ": 登录成功")
                // The menu is swapped before observers see the new login state.
                executeBottomItem(true)
                mMainViewModel.loginState.value = true
                // Uses the event's user when given, otherwise the stored one.
                login(bus.data as UserInfoEntity?)
                val address = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity::class.java)
                if (address!=null){
                  // The cached city from before login is uploaded once the user is known.
                  mPresenter.saveLocation(address)
                }
            }
            // 退出登录
            1002->{
                Log.i(TAG, ": 退出登录成功")
                mMainViewModel.loginState.value = false
                executeBottomItem(false)
                loginOut();
                mMainViewModel.readAllMessage();
                NotificationManagerCompat.from(this).cancelAll();
                MobclickAgent.onProfileSignOff()
            }
            // 刷新消息数据
            1229->{
              Log.i(TAG, ":刷新消息数据 ")
                mPresenter.getSumMessage();
            }
            1230->{
                mMainViewModel.chengActivityData.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun login(infoEntity: UserInfoEntity?){
        // With no stored user, neither IM nor the message count is started.
        val userInfo = infoEntity?:MMKVTools.getInstance().userInfo;
        userInfo?.let {
          initIm(it.sdkappid, it.id, it.userSig)
          mPresenter.getSumMessage()
          MobclickAgent.onProfileSignIn(it.id.toString())
        }

    }


    override fun getUnReadMessage(count: Long?) {
        count?.let {
            mMainViewModel.getUnReadMessageListener.value = it
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        mPresenter.getSumMessage()
    }

    override fun resultAllMessage(count: Long?) {
        count?.let {
            mMainViewModel.getUnReadMessageListener.value = it
        }
    }

    private fun  executeBottomItem (login:Boolean){
        mViewBinding.mBottomNavigationView.menu.clear();
        if (login){
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_login)
        }else{
            mViewBinding.mBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation)
        }
        // A selected vip tab is not kept across a menu swap; selection falls back to the first
        // item, assumed here to be home.
        if (R.id.action_vip == selectItem) {
            mViewBinding.mBottomNavigationView.setSelectedItemId(R.id.action_home)
            val item = mViewBinding.mBottomNavigationView.menu.getItem(0)
            onNavigationItemSelected(item)
        }else{
            mViewBinding.mBottomNavigationView.setSelectedItemId(selectItem)
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //点击返回键时，再按一次则退到后台
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never finishes this activity; a second press within 2000 ms only moves the task
            // to the background.
            exit()
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    private var exitTime: Long = 0
    private fun exit(){
        // exitTime starts at 0, so the first press always shows the hint.
        if ((System.currentTimeMillis() - exitTime > 2000)){
            showMessage("再按一次退出程序")
            exitTime = System.currentTimeMillis();
        }else{
            moveTaskToBack(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  signOutApp(signOutApp:SignOutApp){
      moveTaskToBack(true);
    }




    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }
}
