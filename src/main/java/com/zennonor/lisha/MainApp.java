/*
 * Application subclass that keeps the process-wide instance and does startup work only in the
 * app's main process. When the class loads, it registers default header and footer factories for
 * SmartRefreshLayout. onCreate then sets up MMKVTools, screen-size adaptation, the channel and
 * analytics pre-initialization. Push, full analytics and the IWXAPI start there only when the
 * stored privacy-agreement flag is true. Other code reaches the application, channel, token and
 * IWXAPI through the static getInstance and the getters.
 */
package com.zennonor.lisha;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.UrlManager;
import com.zennonor.push.SystemPushHelp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import me.jessyan.autosize.AutoSizeConfig;

public class MainApp extends Application {
    private static MainApp instance;
    private String channel;
    private boolean isMainProcess;
    private IWXAPI mIwxapi;
    private static final String TAG = "MainApp";

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {//全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.colorF2F2F2, R.color.color777777);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {//全局设置（优先级最低）
            return new ClassicsFooter(context).setDrawableSize(20);//指定为经典Footer
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance returns this object for the rest of startup and
        // afterwards.
        instance = this;
        // True only when the process name found for this pid equals the package name; if no
        // process entry matches, the name is empty and nothing below is initialized.
        isMainProcess = getApplicationContext().getPackageName().equals(getCurrentProcessName());
        if (isMainProcess) {
            //init mmkv
            MMKVTools.getInstance();
            //自动适配尺寸
            initAutoSize();
            // Uses "app" as the fallback when no channel is found.
            channel = WalleChannelReader.getChannel(this.getApplicationContext(), "app");
            Log.i(TAG, "onCreate: channel=" + channel);
            UMConfigure.setLogEnabled(false);
            // preInit runs whether or not the user has agreed; the full UMConfigure.init waits for
            // the agreement flag below.
            UMConfigure.preInit(this, ConfigCommon.getUmengKey(), channel);
            if (MMKVTools.getInstance().getBoolean("user_privacy_agreement")) {
                //初始化推送
                SystemPushHelp.init(getApplicationContext());
                //初始化友盟统计
                initUmeng();
                //获取微信
                initWxAPi();
            }
            //获取服务器地址
            UrlManager.getInstance();
        }
    }

    /**
     * Completes analytics setup using the channel read in onCreate; onCreate calls it only when
     * the agreement flag is set.
     */
    public void initUmeng() {
        UMConfigure.init(this, ConfigCommon.getUmengKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 自动适配尺寸
     */
    void initAutoSize() {
        // Scales layouts against a 375 by 812 dp design, based on width and ignoring the system
        // font scale.
        AutoSizeConfig.getInstance()
                .setDesignWidthInDp(375)// 设置设计图尺寸
                .setDesignHeightInDp(812)
                .setLog(false)
                .setBaseOnWidth(true)
                .setExcludeFontScale(true)
                .setPrivateFontScale(1);
    }


    /**
     * 获取Application实例
     */
    public static MainApp getInstance() {
        return instance;
    }


    /**
     * Get channel from Walle
     */
    public String getChannel() {
        // Outside the main process onCreate never reads the channel, so it is read here on first
        // use, without the "app" fallback.
        if (channel == null) {
            channel = WalleChannelReader.getChannel(getApplicationContext());
        }
        return channel;
    }

    /**
     * Get user TOKEN for login
     */
    public String getToken() {
        return MMKVTools.getInstance().getToken();
    }

    public IWXAPI getWxAPi() {
        // Created and registered on first call, then reused; initWxAPi does the same at startup
        // when the agreement flag is set.
        if (mIwxapi == null) {
            mIwxapi = WXAPIFactory.createWXAPI(this, ConfigCommon.WX_APP_ID);
            mIwxapi.registerApp(ConfigCommon.WX_APP_ID);
        }
        return mIwxapi;
    }

    private void initWxAPi() {
        if (mIwxapi == null) {
            mIwxapi = WXAPIFactory.createWXAPI(this, ConfigCommon.WX_APP_ID);
            mIwxapi.registerApp(ConfigCommon.WX_APP_ID);
        }
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService
                (Context.ACTIVITY_SERVICE);
        // Scans every running process of the app; the last entry whose pid matches wins, and an
        // empty string is returned when none match.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }
}
