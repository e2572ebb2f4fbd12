/*
 * Drives the order tab of the main screen: its pages of orders, each row's buttons, the logged-out
 * prompt and cancelling from the list. The static helpers reach into that tab, first the tab
 * fragment, then a pager page by position, its RecyclerView, and a row's views; PayTest reuses
 * them. Each helper waits, because pages and rows are built only after a layout pass or a server
 * reply. Orders are created on the server before the tab opens, so the lists show them along with
 * the seed user's orders.
 */
package com.zennonor.lisha.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.login.fragment.NoLoginFragment;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.function.PublishCommentActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTabTest extends OrderTestBase {

    /**
     * Clicking the bottom navigation item creates or shows the tab, and fragment() waits until the
     * fragment tagged OrderFragment has its view.
     */
    static Fragment orderTab(MainActivity m) {
        click(m.findViewById(R.id.action_order));
        return fragment(m, "OrderFragment");
    }

    static Fragment page(Fragment orders, int tab) {
        // Pages live in the tab's child fragment manager under the tag FragmentPagerAdapter gives
        // them, "android:switcher:" plus the ViewPager id and the position, so tab 2 has the tag
        // ending ":2".
        return fragment(orders.getChildFragmentManager(), "android:switcher:" + R.id.mViewPage + ":" + tab);
    }

    static RecyclerView list(Fragment orders, int tab) {
        return page(orders, tab).requireView().findViewById(R.id.mRecycleView);
    }

    static View item(RecyclerView list, int pos) {
        // A view holder exists only for a laid-out row, so the row is scrolled into place first
        // and then waited for before its view is returned.
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static View row(RecyclerView list, int pos, int id) {
        return item(list, pos).findViewById(id);
    }

    static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos, id)).getText().toString();
    }

    @Test
    public void orderTabListsTheOrdersOfEachTabWithTheirOwnButtons() {
        MainActivity m = main();
        pendingOrder("1001");
        Fragment orders = orderTab(m);
        // The tab sits in the main screen, so its title bar back button must not be shown.
        assertNotEquals(View.VISIBLE, orders.requireView().findViewById(R.id.btn_title_left).getVisibility());
        TabLayout tabs = orders.requireView().findViewById(R.id.mTabLayout);
        // Three tabs; tab 0 lists all orders and tab 2 the orders to review, as the steps below
        // use them.
        assertEquals(3, tabs.getTabCount());

        RecyclerView all = list(orders, 0);
        // Three orders: the new pending one plus the seed orders 901 and 902.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        // newest first: the order to pay, the seed order to review, the reviewed one
        assertEquals("双人火锅套餐", text(all, 0, R.id.tvTitle));
        assertEquals("立即支付", text(all, 0, R.id.tvOrderAction));
        // Only an order still to pay offers cancelling; the order to review keeps its action
        // button but hides cancel as INVISIBLE, and the reviewed order hides its whole action area
        // as GONE.
        assertEquals(View.VISIBLE, row(all, 0, R.id.tvCancel).getVisibility());
        assertEquals(View.VISIBLE, row(all, 1, R.id.tvOrderAction).getVisibility());
        assertEquals(View.INVISIBLE, row(all, 1, R.id.tvCancel).getVisibility());
        assertEquals(View.GONE, row(all, 2, R.id.clActionRoot).getVisibility());

        click(tabs.getTabAt(2).view);
        RecyclerView toReview = list(orders, 2);
        // Only order 901 waits for a review, so the review tab holds a single data row.
        waitFor(() -> dataRows(toReview) == 1);
        click(row(toReview, 0, R.id.tvOrderAction));
        Intent i = started(m);
        assertEquals(PublishCommentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1003", i.getStringExtra("goodsId"));
        // The review screen gets both the goods id and the order id, so the review can be tied to
        // order 901.
        assertEquals("901", i.getStringExtra("orderId"));
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        // No login() call here, so the main screen starts for a logged-out user.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Fragment orders = orderTab(m);
        // The logged-out prompt is a child of the order tab, not of the activity, so it is looked
        // up in the tab's child manager.
        Fragment noLogin = fragment(orders.getChildFragmentManager(), NoLoginFragment.TAG);
        click(noLogin.requireView().findViewById(R.id.tvChangeLogin));
        assertEquals(LoginActivity.class.getName(), started(m).getComponent().getClassName());
    }

    @Test
    public void cancelInTheListAsksFirstThenCancelsOnTheServer() {
        MainActivity m = main();
        String id = pendingOrder("1001");
        Fragment orders = orderTab(m);
        RecyclerView all = list(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        click(row(all, 0, R.id.tvCancel));
        // The confirm dialog belongs to the page fragment, so it is found in that page's child
        // manager rather than the activity's.
        Fragment dialog = fragment(page(orders, 0).getChildFragmentManager(), "DoubleActionDialog");
        // The first click only asks: the server still reports status 1 until the dialog is
        // confirmed.
        assertEquals(1, order(id).getOrderStatus());
        click(dialog.requireView().findViewById(R.id.tvConfirm));
        // The row updates in place to the cancelled state; the list is not reopened.
        waitFor(() -> "已取消".equals(text(all, 0, R.id.tvOrderState)));
        assertEquals(View.GONE, row(all, 0, R.id.clActionRoot).getVisibility());
        // The server agrees, with status 6, the same value OrderDetailTest sees after cancelling
        // from the detail screen.
        assertEquals(6, order(id).getOrderStatus());
    }
}
