/*
 * Acts as an invisible hop for tapped push notifications. It reads the notification extras and
 * turns a JSON payload found under the "ext" key into an intent for the matching screen, then
 * starts that screen or the splash screen instead. onCreate handles the launching intent and
 * finishes right away, while onNewIntent handles intents delivered to an instance that is still
 * alive.
 */
package com.zennonor.lisha.ui.function;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.entity.ImCouponCustomEntity;
import com.zennonor.lisha.entity.ImCustomMessageEntity;
import com.zennonor.lisha.entity.ImOrderCustomEntity;
import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.personal.BalanceActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;

import java.util.Set;

public class PushTargetActivity extends AppCompatActivity {

    private static final String TAG = "PushTargetActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        execute(getIntent());
        Log.i(TAG, "onCreate: ");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        execute(intent);
    }

    /**
     * Every extra is read as a string and logged, but only the "ext" key is handed on, so a bundle
     * without it starts nothing.
     */
    private void execute(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Set<String> set = extras.keySet();
        if (set != null) {
            for (String s : set) {
                // Bundle.getString returns null for a value stored under a non-string type, so
                // such keys are logged with a null value.
                String value = extras.getString(s);
                Log.i(TAG, "execute: key = " + s + ":value = " + value);
                if (TextUtils.equals(s, "ext")) {//是自定义消息
                    executeCustom(value);
                }
            }
        }
    }

    /**
     * 处理自定义消息内容
     *
     */
    protected void executeCustom(String body) {
        if (TextUtils.isEmpty(body)) return;
        Log.i(TAG, "executeCustom: " + body);
        try {
            ImCustomMessageEntity customMessageEntity = JSON.parseObject(body, ImCustomMessageEntity.class);
            String parameter = customMessageEntity.getParameter();
            Intent intent = null;
            // The operate type picks the destination: 11 to 14 open an order, 21 an activity
            // detail, 1 a coupon, 31 the balance screen and 41 the main screen. Any other value
            // leaves intent null.
            switch (customMessageEntity.getOperateType()) {
                case 11://订单
                case 12:
                case 13:
                case 14:
                    // For order and coupon types the parameter is itself a JSON object whose id is
                    // forwarded. If parsing yields null, intent stays null and the splash screen
                    // opens instead.
                    ImOrderCustomEntity orderCustomEntity = JSON.parseObject(parameter, ImOrderCustomEntity.class);
                    if (orderCustomEntity != null) {
                        intent = new Intent(this, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderCustomEntity.getId());
                    }
                    break;
                case 21:
                    intent = new Intent(this, ActiveDetailActivity.class);
                    // Here the raw parameter string is passed through as the id without any
                    // parsing.
                    intent.putExtra("id", parameter);
                    break;
                case 1://优惠券
                    ImCouponCustomEntity couponCustomEntity = JSON.parseObject(parameter, ImCouponCustomEntity.class);
                    if (couponCustomEntity != null) {
                        intent = new Intent(this, CouponInfoActivity.class);
                        intent.putExtra("COUPON_ID_TAG", couponCustomEntity.getId());
                    }
                    break;
                case 31:
                    intent = new Intent(this, BalanceActivity.class);
                    break;
                case 41:
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("MessageActivity", true);
                    // Page index 1 is added only when the app holds a non-empty token; otherwise
                    // MainActivity gets just the MessageActivity flag.
                    if (!TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                        intent.putExtra("position", 1);
                    }
                    break;
            }
            // The splash screen covers both an unhandled type and a target the package manager
            // cannot resolve, so a parsed payload always opens some screen.
            if (intent == null || getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                Intent splashIntent = new Intent(this, SplashActivity.class);
                startActivity(splashIntent);
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
