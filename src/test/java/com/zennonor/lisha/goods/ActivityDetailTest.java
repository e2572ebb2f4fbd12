/*
 * Robolectric tests of the flash-sale list and the activity detail screen, reached from the home
 * tab that the goods test base sets up. They follow the list to a detail and check its price,
 * store list and buy button. They also advance the main looper's clock to make the countdown move,
 * end the sale and disable buying. Each screen is rebuilt from the intent the previous click
 * started, so the steps must run in this order.
 */
package com.zennonor.lisha.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.goods.LimitTimeBuyActivity;
import com.zennonor.lisha.ui.order.OrderConfirmActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

public class ActivityDetailTest extends GoodsTestBase {

    @Test
    public void flashSaleOpensActivityWithItsStoresAndBuy() {
        home().findViewById(R.id.tvOpenLimitBuyData).performClick();
        LimitTimeBuyActivity sales = open(LimitTimeBuyActivity.class);
        View rows = sales.findViewById(R.id.mRecycleView);
        // The stub server offers two flash-sale items.
        waitFor(() -> count(rows) == 2);
        View first = row(rows, 0);
        assertEquals("9.9元抢火锅代金券", text(first, R.id.tvGoodShopName));
        String left = text(first, R.id.tvGoodTimeOut);
        // Advancing the looper clock by a minute runs the countdown's scheduled ticks, so the
        // remaining-time text has to change.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotEquals(left, text(first, R.id.tvGoodTimeOut));

        first.performClick();
        ActiveDetailActivity detail = open(ActiveDetailActivity.class);
        // The store list lives in a fragment tagged ActivityStoreFragment, and both the fragment
        // and its two rows load asynchronously.
        waitFor(() -> view(detail, "ActivityStoreFragment") != null
                && count(view(detail, "ActivityStoreFragment").findViewById(R.id.mRecycleView)) == 2);
        assertEquals("¥9.9", text(detail.getWindow().getDecorView(), R.id.tvActivePrice));
        assertEquals("天", text(detail.getWindow().getDecorView(), R.id.tvTimeUnit));
        View buy = detail.findViewById(R.id.tvToBuy);
        assertTrue(buy.isEnabled());

        row(view(detail, "ActivityStoreFragment").findViewById(R.id.mRecycleView), 1).performClick();
        // The second store row opens that goods detail with its id.
        assertEquals("1002", started(GoodsDetailActivity.class).getStringExtra("id"));

        buy.performClick();   // logged out: asks to log in
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DoubleActionDialog") != null);
        // After login the same button starts order confirmation, with the activity id and a true
        // flag, instead of showing the dialog.
        login("13800000001", "lisha123");
        buy.performClick();
        Intent order = started(OrderConfirmActivity.class);
        assertEquals("201", order.getStringExtra("id"));
        assertTrue(order.getBooleanExtra("flag", false));
    }

    @Test
    public void countdownEndsBuyingAndUpcomingActivityCannotBeBought() {
        home();
        ActiveDetailActivity.startAct(main, "202");   // ends in 22 hours
        ActiveDetailActivity detail = open(ActiveDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> view(detail, "ActivityStoreFragment") != null && "小时".equals(text(screen, R.id.tvTimeUnit)));
        assertEquals("21", text(screen, R.id.tvOneTime));
        assertTrue(detail.findViewById(R.id.tvToBuy).isEnabled());
        // Letting 22 hours pass on the looper clock runs the countdown to its end. Buying is then
        // disabled and the last time field shows 00.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(22));
        assertFalse(detail.findViewById(R.id.tvToBuy).isEnabled());
        assertEquals("00", text(screen, R.id.tvThreeTime));

        ActiveDetailActivity.startAct(main, "203");   // starts tomorrow
        ActiveDetailActivity upcoming = open(ActiveDetailActivity.class);
        // A sale that has not started shows its not-started label on the buy button.
        waitFor(() -> "活动未开始".equals(text(upcoming.getWindow().getDecorView(), R.id.tvToBuy)));
        assertFalse(upcoming.findViewById(R.id.tvToBuy).isEnabled());
        // A sale that has not started has no store list at all.
        assertNull(view(upcoming, "ActivityStoreFragment"));
    }
}
