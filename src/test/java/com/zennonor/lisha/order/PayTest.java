/*
 * Drives the order confirmation screen through pricing, coupons, the wallet, the phone number and
 * each way of paying, then follows the result screen back to the order. Each test opens the
 * confirmation for a product or activity with confirm(), which waits until the price has loaded.
 * Coupons are received through the API beforehand, so the screen prices with them as soon as it
 * opens. Payment results are checked twice: on the result screen and in the order the server
 * returns, so a screen that reports success while the server has no payment would fail. fromWeChat
 * builds the intent that brings a WeChat response back to WXPayEntryActivity.
 */
package com.zennonor.lisha.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.ui.function.ImageActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderConfirmActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.order.fragment.QrCodeFragment;
import com.zennonor.lisha.ui.order.function.PayResultActivity;
import com.zennonor.lisha.ui.order.function.SelectOrderCouponActivity;
import com.zennonor.lisha.ui.order.function.UpdateOrderPhoneActivity;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends OrderTestBase {

    /**
     * State 0 is the server's success reply; a coupon that was not received would leave the screen
     * pricing without it.
     */
    static void receive(int couponId) {
        assertEquals(0, await(NetWorkApi.request().saveCoupon(args("id", couponId))).getBody().getState());
    }

    /**
     * The flag passed as activity makes the screen treat the id as an activity rather than a
     * product, as the activity order test uses it.
     */
    static OrderConfirmActivity confirm(MainActivity m, String id, boolean activity) {
        OrderConfirmActivity.startAct(m, id, activity);
        OrderConfirmActivity c = next(m, OrderConfirmActivity.class);
        // The pay price is empty until the pricing request returns, so an empty text means nothing
        // has loaded yet.
        waitFor(() -> text(c, R.id.tvPayPrice).length() > 0);
        return c;
    }

    @Test
    public void couponAndWalletPriceTheOrderAndTheBalancePaysForReal() {
        MainActivity m = main();
        receive(302);
        // bought before: 98, silver member 9.8 -> 96.04, 8.5 off -> -14.41
        OrderConfirmActivity c = confirm(m, "1003", false);
        // 96.04 × 0.15 = 14.406, shown rounded as 14.41.
        assertEquals("-¥14.41", text(c, R.id.celCoupons));
        // 96.04 − 14.41 = 81.63 left to pay.
        assertEquals("实付：¥81.63", text(c, R.id.tvPayPrice));
        assertEquals("可用余额¥100.00", text(c, R.id.celWallet));

        click(c.findViewById(R.id.celWallet));
        Fragment wallet = fragment(c, "UseSelectWalletDialog");
        click(wallet.requireView().findViewById(R.id.radioYes));
        click(wallet.requireView().findViewById(R.id.tvConfirm));
        // The balance of 100.00 covers all 81.63, so nothing remains to pay.
        waitFor(() -> text(c, R.id.tvPayPrice).equals("实付：¥0.00"));
        assertEquals("-¥81.63", text(c, R.id.celWallet));
        // Total savings 16.37 = 1.96 from the member price (98 − 96.04) + 14.41 from the coupon;
        // the wallet pays the 81.63.
        assertEquals("共优惠¥16.37，余额抵扣¥81.63", text(c, R.id.tvOrderMoneyInfo));

        click(c.findViewById(R.id.tvPay));
        PayResultActivity result = next(c, PayResultActivity.class);
        // Paying finishes the confirmation screen, so going back from the result cannot reach it
        // again.
        assertTrue(c.isFinishing());
        assertEquals("支付成功", text(result, R.id.tvPayState));
        assertEquals("支付成功，获得20金币", text(result, R.id.tvTips));
        // The server balance is now 100.00 − 81.63 = 18.37, so the payment was real and not only
        // shown.
        assertEquals("18.37", await(NetWorkApi.request().account(args())).getBody().getData().getBalance());

        click(result.findViewById(R.id.tvLookOrder));
        OrderDetailActivity detail = next(result, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tvOrderState).equals("待使用"));
        assertEquals("支付方式：余额支付", text(detail, R.id.tvPayType));
        // A paid order shows its code in the same container where an unpaid order shows its price
        // summary.
        Fragment qr = detail.getSupportFragmentManager().findFragmentById(R.id.plant);
        assertTrue(qr instanceof QrCodeFragment);
        click(qr.requireView().findViewById(R.id.ivQrCode));
        assertEquals(ImageActivity.class.getName(), started(detail).getComponent().getClassName());

        // the result screen asked the order list to refresh: the tab opens on the new order
        RecyclerView all = OrderTabTest.list(OrderTabTest.orderTab(m), 0);
        // Three orders: the new paid one and the seed orders 901 and 902, with the new order
        // first.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("单人寿司拼盘", OrderTabTest.text(all, 0, R.id.tvTitle));
        assertEquals("待使用", OrderTabTest.text(all, 0, R.id.tvOrderState));
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty()); // the refresh reached a list that has its view
    }

    @Test
    public void couponPickerRefusesAnUnsuitableCouponAndCanDropTheCoupon() {
        MainActivity m = main();
        receive(302);
        receive(301); // hot pot store only
        OrderConfirmActivity c = confirm(m, "1003", false);
        click(c.findViewById(R.id.celCoupons));
        SelectOrderCouponActivity pick = next(c, SelectOrderCouponActivity.class);
        RecyclerView list = pick.findViewById(R.id.mRecycleView);
        // Both received coupons are listed, including the one that does not fit this order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(OrderTabTest.item(list, 1));
        // Tapping the unsuitable coupon is refused with a toast, and the selection stays as it
        // was.
        toast("该优惠券不可用");
        click(OrderTabTest.item(list, 0)); // unpick the coupon in use
        click(pick.findViewById(R.id.tvConFirm));
        assertTrue(pick.isFinishing());
        // The picker has finished, and its result is handed back by hand so the confirmation
        // screen reprices.
        returnTo(c, pick);
        // Without a coupon only the member price applies: 98 × 0.98 = 96.04.
        waitFor(() -> text(c, R.id.tvPayPrice).equals("实付：¥96.04"));
        // The coupon row still shows an amount, zero, rather than going blank.
        assertEquals("-¥0.00", text(c, R.id.celCoupons));
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() {
        MainActivity m = main();
        OrderConfirmActivity c = confirm(m, "1001", false);
        click(c.findViewById(R.id.celPhone));
        UpdateOrderPhoneActivity phone = next(c, UpdateOrderPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("   ");
        click(phone.findViewById(R.id.btn_title_right));
        toast("请输入手机号码");
        // A refused number keeps the screen open.
        assertFalse(phone.isFinishing());
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("13912345678");
        click(phone.findViewById(R.id.btn_title_right));
        // The saved number reaches the confirmation screen only through the activity result.
        returnTo(c, phone);
        assertEquals("13912345678", text(c, R.id.celPhone));
        click(c.findViewById(R.id.tvPay));
        Fragment pay = fragment(c, "SelectPayTypeDialog");
        click(pay.requireView().findViewById(R.id.radioZFB));
        PayResultActivity result = next(c, PayResultActivity.class);
        // This payment choice leads straight to the failure state on the result screen.
        assertEquals("微信/支付宝，支付失败", text(result, R.id.tvPayState));
        OrderDetailEntity o = order(result.getIntent().getStringExtra("orderId"));
        // The server still has status 1, so nothing was paid, but the changed phone number was
        // saved on the order.
        assertEquals(1, o.getOrderStatus());
        assertEquals("13912345678", o.getOrderMobile());
    }

    @Test
    public void weChatSuccessIsCheckedWithTheServerForAnActivityOrder() {
        MainActivity m = main();
        AddressEntity city = new AddressEntity();
        city.setCityName("深圳市");
        // Only the city name is set on the stored address before the activity order opens.
        MMKVTools.getInstance().putObject("CITY_ADDRESS", city);
        OrderConfirmActivity c = confirm(m, "201", true);
        // An activity order shows a fixed count and hides the coupon row.
        assertEquals("x1", text(c, R.id.celCount));
        assertEquals(android.view.View.GONE, c.findViewById(R.id.celCoupons).getVisibility());
        assertEquals("还需支付：¥9.90", text(c, R.id.tvPayPrice));
        click(c.findViewById(R.id.tvPay));
        Fragment pay = fragment(c, "SelectPayTypeDialog");
        click(pay.requireView().findViewById(R.id.radioWX));

        // WeChat reports success to WXPayEntryActivity, but the server has no payment
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code, so the app is told the payment went through.
        resp.errCode = 0;
        // Building the entry activity with this intent delivers the response as WeChat would.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup();
        // The app asks the server, which has no payment for the order, so a toast reports it
        // unpaid despite WeChat's success.
        toast("未付款");
        PayResultActivity result = next(c, PayResultActivity.class);
        assertEquals("微信/支付宝，支付失败", text(result, R.id.tvPayState));
        // The result screen shows failure and the server still holds status 1.
        assertEquals(1, order(result.getIntent().getStringExtra("orderId")).getOrderStatus());
        click(result.findViewById(R.id.tvLookOrder));
        OrderDetailActivity detail = next(result, OrderDetailActivity.class);
        fragment(detail, "ActivityStoreFragment"); // an activity order shows the activity's stores
    }

    /** The intent that the WeChat app sends back with a response. */
    static Intent fromWeChat(PayResp resp) {
        Bundle b = new Bundle();
        // toBundle writes the response's fields, including errCode, into the extras the entry
        // activity reads.
        resp.toBundle(b);
        // The content carries the app's own WeChat app id, so the response is addressed to this
        // app.
        String content = "weixin://sendresp?appid=" + com.zennonor.lisha.common.ConfigCommon.WX_APP_ID;
        int version = 0x28000000;
        // The remaining extras name the sender package and mark the command as a pay response, so
        // the entry activity routes it as a payment result.
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }
}
