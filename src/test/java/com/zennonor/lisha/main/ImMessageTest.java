/*
 * Tests of how the main screen turns IM messages into system notifications and an unread count,
 * and of how a tapped offline push is routed. Actions made against the fake server (login, placing
 * or cancelling an order, signing in) make it send IM messages. The tests then read
 * ShadowNotificationManager by notification id and read the unread LiveData of MainViewModel.
 * target() pulls the intent out of a posted notification without firing it. tapped() runs
 * PushTargetActivity on a given "ext" and returns the screen it starts.
 */
package com.zennonor.lisha.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.function.PushTargetActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;

public class ImMessageTest extends MainTestBase {
    static Intent target(Notification n) {
        // Reads the intent saved in the notification's PendingIntent through its Robolectric
        // shadow, so nothing is actually started.
        return Shadows.shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void imOrderMessageOpensTheOrderDetail() {
        String token = login("13800000001", "lisha123").getToken();
        cityFromEarlierStart();
        MainActivity main = startMain().get();
        // ViewModelProvider on the activity returns the same MainViewModel instance the activity
        // itself uses, so its LiveData reflects the screen's state.
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        ShadowNotificationManager nm = Shadows.shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // logged in, the home tab hands out the new-user coupons; the server tells of them by IM
        waitFor(() -> nm.getNotification(1) != null);
        Intent coupon = target(nm.getNotification(1));
        // it opens the coupon just received
        TextView name = Robolectric.buildActivity(CouponInfoActivity.class, coupon).setup().get().findViewById(R.id.tvCouponName);
        waitFor(() -> name.getText().toString().equals("新人满50减15券"));

        ArrayMap<String, Object> order = new ArrayMap<>();
        order.put("accessToken", token);
        order.put("productId", 1001);
        // await() gives the order reply, and its orderId must reappear as the extra of the
        // unpaid-order notification.
        String id = await(NetWorkApi.request().saveProductOrder(order)).getBody().getData().getOrderId();
        waitFor(() -> nm.getNotification(13) != null);
        Notification n = nm.getNotification(13);
        assertEquals("订单未支付提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(OrderDetailActivity.class.getName(), target(n).getComponent().getClassName());
        assertEquals(id, target(n).getStringExtra("orderId"));
        // the unread total follows: 2 coupon notices and the order
        waitFor(() -> Long.valueOf(3).equals(model.getUnReadMessageListener.getValue()));
        ArrayList<View> badge = new ArrayList<>();
        ((ViewGroup) main.findViewById(R.id.ivHomeNotification).getParent()).findViewsWithText(badge, "3", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, badge.size());

        // with the push switch off a message still counts but raises no notification
        MMKVTools.getInstance().setPushState(false);
        // A fresh map is used so that the productId from the first request is not sent with the
        // cancel.
        order = new ArrayMap<>();
        order.put("accessToken", token);
        order.put("id", id);
        await(NetWorkApi.request().cancelOrder(order));
        // The unread count still rises to 4, while no notification is posted under id 14.
        waitFor(() -> Long.valueOf(4).equals(model.getUnReadMessageListener.getValue()));
        assertNull(nm.getNotification(14));
    }

    @Test
    public void recreatedMainScreenCountsNewMessages() {
        login("13800000001", "lisha123");
        cityFromEarlierStart();
        ActivityController<MainActivity> main = startMain();
        MainViewModel model = new ViewModelProvider(main.get()).get(MainViewModel.class);
        // Logging in triggers the two new-user coupon notices, so the count starts at 2 before the
        // activity is recreated.
        waitFor(() -> Long.valueOf(2).equals(model.getUnReadMessageListener.getValue())); // the new-user coupon notices
        main.recreate();
        // The sign call runs synchronously with blockingFirst, and the server follows it with an
        // IM message.
        HttpRequest.request(HttpApiService.class).sign(BasePresenter.getArrayArgument()).blockingFirst(); // the server tells of it by IM
        ShadowNotificationManager nm = Shadows.shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // main.get() is read again inside the condition because recreate() replaces the activity
        // object. Notification 41 together with a count of 3 shows that the recreated screen still
        // receives messages.
        waitFor(() -> nm.getNotification(41) != null && Long.valueOf(3).equals(new ViewModelProvider(main.get()).get(MainViewModel.class).getUnReadMessageListener.getValue()));
    }

    /** A tapped offline-push notification: PushTargetActivity reads its "ext" as MessageActivity does. */
    static Intent tapped(String ext) {
        PushTargetActivity a = Robolectric.buildActivity(PushTargetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushTargetActivity.class).putExtra("ext", ext)).setup().get();
        // The activity only routes. It must finish in setup, or it would leave a blank screen
        // behind.
        assertTrue(a.isFinishing());
        return nextStarted(a);
    }

    @Test
    public void pushTargetRoutesByOperateType() {
        // "parameter" is itself a JSON string inside the ext JSON, hence the double escaping. The
        // coupon screen takes its id from "id" (10001), not from "couponId".
        Intent coupon = tapped("{\"operateType\":1,\"parameter\":\"{\\\"id\\\":10001,\\\"couponId\\\":304}\"}");
        assertEquals(CouponInfoActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(10001, coupon.getIntExtra("COUPON_ID_TAG", 0));
        // sign-in news: the main screen, muted; the VIP tab only with a login
        Intent sign = tapped("{\"operateType\":41,\"parameter\":\"\"}");
        // Type 41 opens the main screen with the MessageActivity flag set. There is no position
        // extra, because no user is logged in here.
        assertEquals(MainActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getBooleanExtra("MessageActivity", false));
        assertFalse(sign.hasExtra("position"));
        // a type this version does not know starts the app
        assertEquals(SplashActivity.class.getName(), tapped("{\"operateType\":99}").getComponent().getClassName());
        // a push without the custom extra leaves no blank screen behind
        assertTrue(Robolectric.buildActivity(PushTargetActivity.class).setup().get().isFinishing());
    }
}
