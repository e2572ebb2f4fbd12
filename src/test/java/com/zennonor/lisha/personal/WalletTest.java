/*
 * Drives the wallet, gold-coin, promotion and comment screens under Robolectric against the stub
 * server, logging in through the base class before each scenario. Server state is prepared or
 * checked with direct service calls (exchange, sign, getMy), while screens are built with
 * Robolectric and polled with waitFor until their asynchronous loads land. The expected strings
 * hold only if the first account opens each test with a balance of 100 and 3000 coins, so any
 * added step that moves money or coins changes later expectations in the same test.
 */
package com.zennonor.lisha.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.MyBalanceEntity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.personal.*;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Wallet, gold coins, promotions and my comments. */
public class WalletTest extends PersonalBase {

    /**
     * Converts coins to balance on the server before any screen is built; blockingFirst waits for
     * the answer, so the activity created next already loads the new total. With 2000 coins the
     * tests expect the balance to rise by 2, from 100 to 102.
     */
    static void exchange(int coins) {
        ArrayMap<String, Object> m = tok();
        m.put("coinCount", coins);
        api().exchangeBalance(m).blockingFirst();
    }

    @Test
    public void balanceShowsLedgerTabsAndOpensWithdrawal() {
        login("13800000001", "lisha123");
        exchange(2000); // an income of 2 yuan
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> text(b, R.id.tvBalance).equals("102"));
        assertEquals("提现", text(b, R.id.tvWithdrawal));
        assertTrue(text(b, R.id.tvWithdrawRule).startsWith("单次提现不少于20元"));
        // The ledger holds two pages, income at fragment 0 and expenditure at fragment 1, matching
        // the ViewPager index checked after the tab click.
        waitFor(() -> b.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView in = b.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvIncomeOrExpenditure);
        waitFor(() -> in.getAdapter().getItemCount() == 1);
        assertEquals("金币兑换", text(row(in, 0), R.id.tvTitle));
        b.findViewById(R.id.tvExpenditure).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) b.findViewById(R.id.viewPager)).getCurrentItem());
        View out = b.getSupportFragmentManager().getFragments().get(1).requireView();
        waitFor(() -> out.findViewById(R.id.tvNotData).getVisibility() == View.VISIBLE);
        // started checks the target class; the TotalAmount extra is then read back to confirm the
        // withdrawal screen is handed the same 102 the balance page shows.
        Intent w = started(b, b.findViewById(R.id.tvWithdrawal), WithdrawalActivity.class);
        assertEquals("102", ((MyBalanceEntity.DataBean) w.getSerializableExtra("TotalAmount")).getBalance());
        // the same balance with WeChat unbound: the binding dialog instead
        MMKVTools.getInstance().updateUserWxBindState("");
        // With the stored bind state emptied, the same button shows the binding dialog instead of
        // starting a screen; shown waits until that fragment is attached.
        b.findViewById(R.id.tvWithdrawal).performClick();
        shown(b, "BindWeChatDialogFragment");
        // without WeChat and money: the binding dialog and the code's message
        login("13800000002", "lisha456");
        BalanceActivity b2 = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> text(b2, R.id.tvWithdrawal).equals("余额不足"));
        assertFalse(b2.findViewById(R.id.tvWithdrawal).isEnabled());
        // performClick runs the click listener even on a disabled view, so this still reaches the
        // code's handling for the second account and shows the binding dialog, though a real tap
        // on the disabled button would do nothing.
        b2.findViewById(R.id.tvWithdrawal).performClick();
        shown(b2, "BindWeChatDialogFragment");
    }

    @Test
    public void withdrawalRefusalsThenRequest() {
        login("13800000001", "lisha123");
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor(() -> text(b, R.id.tvBalance).equals("100"));
        WithdrawalActivity w = open(b, b.findViewById(R.id.tvWithdrawal), WithdrawalActivity.class);
        assertEquals("余额：100", text(w, R.id.tvBalance));
        // Each row is amount, real name and expected toast, ordered so one rule fails at a time:
        // empty amount, empty name, 19.99 under the 20 minimum, and "." that cannot parse as a
        // number.
        String[][] tries = {{"", "张三", "输入的金额不能为空"}, {"30", "", "输入的真实姓名不能为空"}, {"19.99", "张三", "不支持20元以下的提现， 去打卡挣钱！"}, {".", "张三", "输入的金额格式不正确"}};
        for (String[] t : tries) {
            set(w, R.id.etMonery, t[0]);
            set(w, R.id.etUserName, t[1]);
            w.findViewById(R.id.tvTitleBarNext).performClick();
            assertEquals(t[2], toast());
        }
        set(w, R.id.etMonery, "30");
        w.findViewById(R.id.tvTitleBarNext).performClick();
        waitFor(w::isFinishing);
        assertEquals("提现申请已提交", toast());
        // The balance screen b is still alive and shows the pending request on its button, while
        // the server balance has already dropped to 70.00, that is 100 minus 30.
        waitFor(() -> text(b, R.id.tvWithdrawal).equals("提现审核中"));
        assertEquals("70.00", api().getMy(tok()).blockingFirst().getData().getBalance());
        // no WeChat bound: the server answers 503 and the binding dialog opens
        login("13800000002", "lisha456");
        // Built directly without the TotalAmount extra, since only the server's refusal for the
        // unbound account is checked here; the dialog tag differs from the balance page's.
        WithdrawalActivity w2 = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        set(w2, R.id.etMonery, "20");
        set(w2, R.id.etUserName, "李四");
        w2.findViewById(R.id.tvTitleBarNext).performClick();
        shown(w2, "withdrawalActivity");
        assertEquals("请先绑定微信", toast());
    }

    @Test
    public void goldCoinLedgerAndExchange() {
        login("13800000001", "lisha123");
        // Signing adds 10 coins, so the opening 3000 becomes 3010 and the ledger holds that single
        // row.
        api().sign(tok()).blockingFirst(); // 10 coins
        GoldCoinInfoActivity g = Robolectric.buildActivity(GoldCoinInfoActivity.class).setup().get();
        RecyclerView rv = g.findViewById(R.id.rvGoldCoin);
        waitFor(() -> text(g, R.id.tvGoldCoinNums).equals("3010") && dataRows(rv) == 1);
        assertEquals("签到奖励", text(row(rv, 0), R.id.tvGoldCoinName));
        g.findViewById(R.id.tvExchangeBalance).performClick();
        View d = shown(g, "ExchangeBalanceDialogFragment");
        assertEquals("我的金币数:3010", text(d, R.id.tvMyBalance));
        // The dialog's default choice is 2000 coins: 3010 minus 2000 leaves 1010.
        d.findViewById(R.id.tvExchange).performClick(); // 2000
        waitFor(() -> text(g, R.id.tvGoldCoinNums).equals("1010"));
        assertEquals("兑换成功", toast());
        // Waits for the first dialog to be removed, so the next shown call finds the new instance
        // and not the old one under the same tag.
        waitFor(() -> g.getSupportFragmentManager().findFragmentByTag("ExchangeBalanceDialogFragment") == null);
        g.findViewById(R.id.tvExchangeBalance).performClick();
        View d2 = shown(g, "ExchangeBalanceDialogFragment");
        d2.findViewById(R.id.layoutRightBalance).performClick();
        // The right-hand option is 3000 coins, more than the 1010 left, so the exchange is
        // refused; the final 102.00 is 100 plus 2 from the one successful 2000-coin exchange.
        d2.findViewById(R.id.tvExchange).performClick(); // 3000: too many
        waitFor(() -> "金币不足".equals(toast()));
        assertEquals("102.00", api().getMy(tok()).blockingFirst().getData().getBalance());
    }

    @Test
    public void myPromotionTabsAndDetails() throws Exception {
        login("13800000001", "lisha123");
        MyExtensionActivity e = Robolectric.buildActivity(MyExtensionActivity.class).setup().get();
        RecyclerView ing = e.findViewById(R.id.rvExtensionIng);
        waitFor(() -> ing.getAdapter().getItemCount() == 1);
        assertEquals("已领取：1", text(e, R.id.tvReceived));
        assertEquals("已下单：0", text(e, R.id.tvOrderPlaced));
        assertEquals("已核销：0", text(e, R.id.tvWrittenOff));
        assertEquals(View.VISIBLE, e.findViewById(R.id.layoutExtensionIng).getVisibility());
        // Switching to the expired tab hides the ongoing layout; the expired and promoter lists
        // each load once their own tab is chosen.
        e.findViewById(R.id.tvExpiredTitle).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.layoutExtensionIng).getVisibility());
        RecyclerView exp = e.findViewById(R.id.rvExpired);
        waitFor(() -> exp.getAdapter().getItemCount() == 1);
        assertEquals("美发满50减10", text(row(exp, 0), R.id.tvActivityTitle));
        e.findViewById(R.id.tvPromoterTitle).performClick();
        RecyclerView pr = e.findViewById(R.id.rvPromoter);
        waitFor(() -> pr.getAdapter().getItemCount() == 1);
        assertEquals("小明", text(row(pr, 0), R.id.tvPromoterNickName));
        // Returns to the ongoing tab so its list is shown again before row 0 is clicked.
        e.findViewById(R.id.tvUnderPromotionIngTitle).performClick();
        PromotionDetailsActivity p = open(e, row(ing, 0), PromotionDetailsActivity.class);
        assertEquals("火锅满100减20", text(p, R.id.tvTitleBarTitle));
        // poster: texts, copy link, save the poster
        waitFor(() -> p.findViewById(R.id.tvCopyLink) != null && p.findViewById(R.id.tvCopyLink).getVisibility() == View.VISIBLE);
        assertEquals("火锅满100减20", text(p, R.id.tvCouponName));
        p.findViewById(R.id.tvCopyLink).performClick();
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link names coupon 301 and promotion 701, the ids behind the ongoing entry.
        assertTrue(cb.getPrimaryClip().getItemAt(0).getText().toString().endsWith("coupon/get/301?promotionId=701"));
        // Saving the poster needs device-like external storage and both storage permissions; both
        // are set before the click, or the success toast never comes.
        deviceStorage();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        p.findViewById(R.id.tvSaveBitmap).performClick();
        waitFor(() -> "保存成功".equals(toast()));
        // orders of the poster with its counts
        p.findViewById(R.id.tvExtensionOrder).performClick();
        // Fragment 1 is the orders page; its counts match the list screen and it has no orders, so
        // the empty view shows.
        View orders = p.getSupportFragmentManager().getFragments().get(1).requireView();
        waitFor(() -> text(orders, R.id.tvReceived).equals("已领取：1"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tvNotData).getVisibility());
    }

    @Test
    public void myCommentsOpenTheCommentPage() {
        login("13800000001", "lisha123");
        MyCommentActivity c = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.rvMyComment);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("包厢很干净，音响效果好", text(row(rv, 0), R.id.tvCommentContent));
        // The comment row opens WebActivity; started checks only the target class.
        started(c, row(rv, 0), WebActivity.class);
    }
}
