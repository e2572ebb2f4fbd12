/*
 * Drives the order detail screen through two real orders, checking what it shows and what each
 * control does against the server. The first test creates an order that waits for payment, opens
 * its detail from the main screen and walks its controls in turn: price summary, copy, map, phone,
 * payment dialog, then cancelling. The second opens the seed order 901, which waits for a review,
 * the way a tapped notification does, with no main screen beneath it. Both read the order back
 * from the server, so statuses asserted here are the server's.
 */
package com.zennonor.lisha.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.function.PushTargetActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.order.fragment.CountPriceFragment;
import com.zennonor.lisha.ui.order.function.PublishCommentActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class OrderDetailTest extends OrderTestBase {

    @Test
    public void orderToPayShowsTheSumCopiesItsNumberOffersPaymentAndCancels() {
        MainActivity m = main();
        // pendingOrder places the order through the API before the screen opens, so the detail
        // screen loads an order that already exists on the server.
        String id = pendingOrder("1001");
        OrderDetailActivity.startAct(m, id);
        OrderDetailActivity d = next(m, OrderDetailActivity.class);
        // The state text arrives only after the detail request returns, so the test waits on it
        // rather than reading it once.
        waitFor(() -> text(d, R.id.tvOrderState).equals("待付款"));
        // For an order still to pay, the container holds a CountPriceFragment; PayTest sees a
        // QrCodeFragment in the same container once the order is paid.
        Fragment sum = d.getSupportFragmentManager().findFragmentById(R.id.plant);
        assertTrue(sum instanceof CountPriceFragment);
        assertEquals("¥125.44", ((android.widget.TextView) sum.requireView().findViewById(R.id.tvOrderPrice)).getText().toString());

        click(d.findViewById(R.id.tvCopyNo));
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the order number the server reports, not the id used to open
        // the screen.
        assertEquals(order(id).getOrderNO(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(d.findViewById(R.id.tvGoodsShopAddress));
        Intent map = started(d);
        assertEquals(OpenMapActivity.class.getName(), map.getComponent().getClassName());
        // getDoubleExtra falls back to 0 here, so a missing latitude extra fails this check
        // instead of passing silently.
        assertEquals(22.536721, map.getDoubleExtra("latitude", 0), 1e-6);
        click(d.findViewById(R.id.tvGoodsShopPhone));
        // fragment() waits until the dialog exists and has its view, which is all this step
        // checks.
        fragment(d, "CallPhoneBottomDialog");

        click(d.findViewById(R.id.tvOrderAction));
        Fragment pay = fragment(d, "SelectPayTypeDialog");
        // Cancelling the payment dialog does not cancel the order; only a toast follows, and the
        // order is cancelled below.
        click(pay.requireView().findViewById(R.id.tvCancel));
        toast("取消支付");

        click(d.findViewById(R.id.tvCancelOrder));
        click(fragment(d, "DoubleActionDialog").requireView().findViewById(R.id.tvConfirm));
        waitFor(d::isFinishing);
        // The screen finishes with RESULT_OK once the server has cancelled the order.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(d).getResultCode());
        // Status 1 is the unpaid state that PayTest checks; after cancelling, the server reports
        // status 6.
        assertEquals(6, order(id).getOrderStatus());
    }

    @Test
    public void orderToReviewOffersTheReviewAndBackLeadsHome() {
        // The agreement flag is set by hand here because main() is not used: no main screen is
        // built in this test.
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        login("13800000001", "lisha123");
        // a tapped order notification: no main screen below
        PushTargetActivity push = Robolectric.buildActivity(PushTargetActivity.class, new Intent(app, PushTargetActivity.class)
                .putExtra("ext", "{\"operateType\":14,\"parameter\":\"{\\\"id\\\":\\\"901\\\"}\"}")).setup().get();
        // The push screen reads operateType 14 and the nested parameter JSON, which carries order
        // id 901, and starts the detail screen for that order.
        OrderDetailActivity d = next(push, OrderDetailActivity.class);
        waitFor(() -> text(d, R.id.tvOrderAction).equals("评价得20金币"));
        click(d.findViewById(R.id.tvOrderAction));
        Intent review = started(d);
        assertEquals(PublishCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("1003", review.getStringExtra("goodsId"));

        // With no main screen below, going back both finishes the detail screen and starts
        // MainActivity, so the user is not left outside the app.
        d.onBackPressed();
        assertTrue(d.isFinishing());
        assertEquals(MainActivity.class.getName(), started(d).getComponent().getClassName());
    }
}
