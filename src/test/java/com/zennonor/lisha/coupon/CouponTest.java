/*
 * Drives the coupon and VIP screens end to end under Robolectric against the local server. Each
 * test opens the app through main, which starts at the splash screen and hands over to
 * MainActivity once a city is stored, then follows each started intent with start. Views, toasts
 * and dialogs are polled with waitFor because network replies arrive asynchronously. RecyclerViews
 * are laid out at a fixed size so their rows exist to be counted and clicked. coins reads the gold
 * balance straight from the account API, so server-side effects are checked apart from the UI.
 */
package com.zennonor.lisha.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.BannersEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.provider.AppLinkProvider;
import com.zennonor.lisha.stubserver.StubServer;
import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.coupon.CouponActivity;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.coupon.CouponUsedFragment;
import com.zennonor.lisha.ui.coupon.NewReceiveCouponActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.setting.LsMsgActivity;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.dialog.WxShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CouponTest extends AppTestBase {

    /** Opens the app from its splash screen (logged in when mobile is given) and waits for the located city. */
    MainActivity main(String mobile, String pwd) {
        // The privacy flag, login and permissions are all set before SplashActivity is built,
        // because setup() runs its create, start and resume at once.
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        if (mobile != null) login(mobile, pwd);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the polling lambda also keep the intent it found.
        Intent[] in = new Intent[1];
        waitFor(() -> (in[0] = nextStarted(splash)) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, in[0]).setup().get();
        // main returns only after CITY_ADDRESS has been stored, so every test starts with a
        // located city.
        waitFor(() -> MMKVTools.getInstance().getString("CITY_ADDRESS") != null);
        return main;
    }

    /**
     * Fails if nothing was started or the next intent targets another class; otherwise builds cls
     * with that intent, so its extras reach the new activity.
     */
    static <T extends Activity> T start(Activity from, Class<T> cls) {
        Intent in = nextStarted(from);
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measuring at 1080 px wide and up to 4000 px tall and then laying out makes the
        // RecyclerView bind its visible rows, so getChildCount and getChildAt reflect loaded data;
        // rows below 4000 px are not counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Matches only the latest toast, so an earlier toast replaced before the poll is missed, and a
     * repeated text passes at once unless ShadowToast is reset first.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int coins() {
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("accessToken", MMKVTools.getInstance().getToken());
        // Goes through NetWorkApi with the stored token rather than any screen, so the balance is
        // the server's.
        return await(NetWorkApi.request().account(p)).getBody().getData().getGoldCoinsCount();
    }

    /**
     * Logs in, opens the mine tab, taps the coupon entry and waits until the unused list shows at
     * least one coupon.
     */
    CouponActivity myCoupons() {
        MainActivity main = main("13800000001", "lisha123");
        main.findViewById(R.id.action_mine).performClick();
        waitFor(() -> main.findViewById(R.id.layoutCoupon) != null);
        main.findViewById(R.id.layoutCoupon).performClick();
        CouponActivity coupons = start(main, CouponActivity.class);
        waitFor(() -> list(coupons.getWindow().getDecorView(), R.id.rvNotUsed).getChildCount() > 0);
        return coupons;
    }

    Fragment vipTab(MainActivity main) {
        main.findViewById(R.id.action_vip).performClick();
        Fragment[] f = new Fragment[1];
        // The VIP fragment is found by its tag only once its view exists; the second wait needs
        // the sign button text and exactly two exchange rows, which come from network data.
        waitFor(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("VipFragment")) != null && f[0].getView() != null);
        View v = f[0].requireView();
        waitFor(() -> text(v, R.id.tvSignBtn).length() > 0 && list(v, R.id.rvVipExchange).getChildCount() == 2);
        return f[0];
    }

    /**
     * Searches only the activity's own fragment manager; dialogs shown from a fragment's child
     * manager are not found here, which is why the exchange tests query
     * vip.getChildFragmentManager.
     */
    static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        waitFor(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getView() != null);
        return d[0];
    }

    @Test
    public void myCouponsRedeemCode() {
        CouponActivity coupons = myCoupons();
        View root = coupons.getWindow().getDecorView();
        int before = list(root, R.id.rvNotUsed).getChildCount();
        ((TextView) coupons.findViewById(R.id.etCouponCode)).setText("LISHA2024");
        coupons.findViewById(R.id.tvExchange).performClick();
        toast("兑换成功");
        // A redeemed coupon adds exactly one row and appears at position 0.
        waitFor(() -> list(root, R.id.rvNotUsed).getChildCount() == before + 1);
        assertEquals("火锅满100减20", text(list(root, R.id.rvNotUsed).getChildAt(0), R.id.tvCouponTitle));
        // the same code a second time is refused
        coupons.findViewById(R.id.tvExchange).performClick();
        toast("兑换码已被使用");
        // the used page has none yet
        ((TabLayout) coupons.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View used = coupons.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CouponUsedFragment).findFirst().get().requireView();
        waitFor(() -> used.findViewById(R.id.tvNotData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponDetailShowsProjectsNearby() {
        CouponActivity coupons = myCoupons();
        ((TextView) coupons.findViewById(R.id.etCouponCode)).setText("VIP888");
        coupons.findViewById(R.id.tvExchange).performClick();
        toast("兑换成功");
        View root = coupons.getWindow().getDecorView();
        // Waits for the new coupon to reach the top row before opening it, so the click lands on
        // that coupon.
        waitFor(() -> text(list(root, R.id.rvNotUsed).getChildAt(0), R.id.tvCouponTitle).equals("全场8.5折券"));
        list(root, R.id.rvNotUsed).getChildAt(0).performClick();
        CouponInfoActivity info = start(coupons, CouponInfoActivity.class);
        View v = info.getWindow().getDecorView();
        // The detail page is ready only when both its name and the nearby-project list have
        // loaded.
        waitFor(() -> text(v, R.id.tvCouponName).equals("全场8.5折券") && list(v, R.id.rvRelevantProject).getChildCount() > 0);
        assertEquals("8.5折", text(v, R.id.tvCouponPrice));
        assertEquals("深圳市", text(v, R.id.tvCity));
        list(v, R.id.rvRelevantProject).getChildAt(0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void bannerCouponIsClaimedOnce() {
        MainActivity main = main(null, null);
        // Linking this banner opens the claim page that start then checks; the same banner is
        // linked three times, once as guest and twice logged in.
        AppLinkProvider.linkPage(main, new BannersEntity("", "503", "banner/503.png", "302", 4));
        NewReceiveCouponActivity page = start(main, NewReceiveCouponActivity.class);
        View v = page.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tvCouponName).equals("全场8.5折券") && list(v, R.id.mRecycleView).getChildCount() > 0);
        // share: WeChat is not on this device
        v.findViewById(R.id.iv_right_view).performClick();
        // The share dialog is tagged with its class name.
        dialog(page, WxShareDialog.class.getName()).requireView().findViewById(R.id.ivWX).performClick();
        toast("您的设备未安装微信客户端");
        // a guest is sent to the login screen
        v.findViewById(R.id.tvReceive).performClick();
        // For a guest, receiving shows a dialog whose confirm opens the login screen instead of
        // claiming.
        dialog(page, "DoubleActionDialog").requireView().findViewById(R.id.tvConfirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        // Logging in here stores the new session, and the freshly linked page reads it.
        login("13800000001", "lisha123");
        AppLinkProvider.linkPage(main, new BannersEntity("", "503", "banner/503.png", "302", 4));
        NewReceiveCouponActivity page2 = start(main, NewReceiveCouponActivity.class);
        View v2 = page2.getWindow().getDecorView();
        // Waits for the button to be enabled so the click is not lost while the page is still
        // loading.
        waitFor(() -> text(v2, R.id.tvCouponName).equals("全场8.5折券") && v2.findViewById(R.id.tvReceive).isEnabled());
        v2.findViewById(R.id.tvReceive).performClick();
        String tag = com.zennonor.lisha.widget.dialog.ReceiveCouponDialogFragment.class.getName();
        dialog(page2, tag).requireView().findViewById(R.id.tvGoUse).performClick();
        Intent use = nextStarted(page2);
        assertEquals(CouponInfoActivity.class.getName(), use.getComponent().getClassName());
        assertTrue(use.getIntExtra("COUPON_ID_TAG", -1) > 0);
        // Going to use the coupon opens its detail with a positive coupon id and finishes the
        // claim page.
        assertTrue(page2.isFinishing());
        // claimed once: the page now refuses
        AppLinkProvider.linkPage(main, new BannersEntity("", "503", "banner/503.png", "302", 4));
        View v3 = start(main, NewReceiveCouponActivity.class).getWindow().getDecorView();
        // After a claim the same banner opens a page whose button text reports the coupon as
        // already claimed and which stays disabled.
        waitFor(() -> text(v3, R.id.tvReceive).equals("您已领取过该券"));
        assertFalse(v3.findViewById(R.id.tvReceive).isEnabled());
    }

    @Test
    public void vipTabSignInTasksMessagesAndInvitation() {
        MainActivity main = main("13800000001", "lisha123");
        View v = vipTab(main).requireView();
        assertEquals("签到", text(v, R.id.tvSignBtn));
        // The third sign-in slot shows its reward as ¥0.5元.
        assertEquals("¥0.5元", text(v.findViewById(R.id.vThree), R.id.vipSignMonery));
        int before = coins();
        v.findViewById(R.id.tvSignBtn).performClick();
        toast("签到成功，获得10金币");
        assertEquals("已签到明天记得来签到哟", text(v, R.id.tvSignBtn));
        assertFalse(v.findViewById(R.id.tvSignBtn).isEnabled());
        // One sign-in adds exactly 10 coins on the server.
        assertEquals(before + 10, coins());
        // the messages badge (counted again when the tab is shown) and entry
        main.findViewById(R.id.action_home).performClick();
        // Leaving and re-entering the VIP tab triggers a new message count, which makes the badge
        // visible.
        main.findViewById(R.id.action_vip).performClick();
        waitFor(() -> v.findViewById(R.id.tvMsgNums).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.ivMessage).performClick();
        assertEquals(LsMsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // tasks: "下单" goes to the home tab
        RecyclerView tasks = list(v, R.id.vipTaskList);
        // All four task rows are laid out; only the row titled 下单 is clicked, and its button
        // returns to MainActivity at position 0.
        assertEquals(4, tasks.getChildCount());
        for (int i = 0; i < 4; i++)
            if (text(tasks.getChildAt(i), R.id.tvTaskTitle).equals("下单")) tasks.getChildAt(i).findViewById(R.id.tvGoParticipate).performClick();
        Intent home = nextStarted(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
        // the invitation entry
        waitFor(() -> v.findViewById(R.id.tvInviteFriends).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.tvInviteFriends).performClick();
        // The invite entry's intent carries requestId 601.
        assertEquals(601, nextStarted(main).getIntExtra("requestId", -1));
    }

    @Test
    public void signInTwiceOnADayIsRefused() {
        MainActivity main = main("13800000001", "lisha123");
        vipTab(main).requireView().findViewById(R.id.tvSignBtn).performClick();
        toast("签到成功，获得10金币");
        // the app opened again the same day shows the day signed
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = vipTab(again).requireView();
        assertEquals("已签到明天记得来签到哟", text(v, R.id.tvSignBtn));
        assertFalse(v.findViewById(R.id.tvSignBtn).isEnabled());
    }

    @Test
    public void goldCoinsExchangeForCoupon() {
        MainActivity main = main("13800000001", "lisha123");
        Fragment vip = vipTab(main);
        RecyclerView rv = list(vip.requireView(), R.id.rvVipExchange);
        assertEquals("KTV满80减30", text(rv.getChildAt(0), R.id.tvTitle));
        int before = coins();
        rv.getChildAt(0).findViewById(R.id.layoutCouponRootRightBtn).performClick();
        DialogFragment[] d = new DialogFragment[1];
        // The exchange dialog lives in the VIP fragment's child manager, so it is looked up there
        // rather than through dialog.
        waitFor(() -> (d[0] = (DialogFragment) vip.getChildFragmentManager().findFragmentByTag("ExchangeCouponDialogFragment")) != null);
        d[0].requireView().findViewById(R.id.tvOk).performClick();
        // getDialog turns null once the fragment is dismissed, which marks a finished exchange;
        // the first row costs 500 coins.
        waitFor(() -> d[0].getDialog() == null);
        assertEquals(before - 500, coins());
    }

    @Test
    public void exchangeWithTooFewCoinsIsRefused() {
        // The second account has no coins, so the exchange is refused, the dialog stays open and
        // the balance stays 0.
        MainActivity main = main("13800000002", "lisha456");
        Fragment vip = vipTab(main);
        list(vip.requireView(), R.id.rvVipExchange).getChildAt(0).findViewById(R.id.layoutCouponRootRightBtn).performClick();
        DialogFragment[] d = new DialogFragment[1];
        waitFor(() -> (d[0] = (DialogFragment) vip.getChildFragmentManager().findFragmentByTag("ExchangeCouponDialogFragment")) != null);
        d[0].requireView().findViewById(R.id.tvOk).performClick();
        toast("金币不足");
        assertTrue(d[0].getDialog().isShowing());
        assertEquals(0, coins());
    }

    /**
     * Opens the VIP tab, waits for the invite entry to become visible, taps it and returns the
     * invitation screen it starts.
     */
    InvitationFriendActivity invitation(MainActivity main) {
        Fragment vip = vipTab(main);
        View v = vip.requireView();
        waitFor(() -> v.findViewById(R.id.tvInviteFriends).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.tvInviteFriends).performClick();
        return start(main, InvitationFriendActivity.class);
    }

    @Test
    public void invitationFriends() {
        InvitationFriendActivity inv = invitation(main("13800000001", "lisha123"));
        View v = inv.getWindow().getDecorView();
        // The invited count reaching 1 means the data has loaded, and by then the loading dialog
        // is closed.
        waitFor(() -> text(v, R.id.tvText3).equals("1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView records = list(v, R.id.rvInvitationRecord);
        // The invited friend's mobile is shown masked, with the middle four digits replaced by
        // stars.
        assertEquals("138****0002", text(records.getChildAt(0), R.id.tvUserName));
        v.findViewById(R.id.tvRole).performClick();
        View rules = dialog(inv, "invitationRulesDialogFragment").requireView();
        assertTrue(text(rules, R.id.tvRoleContent).startsWith("1. 邀请好友注册"));
        v.findViewById(R.id.tvFacingEach).performClick();
        dialog(inv, "eachDialogFragment");
        v.findViewById(R.id.tvInviBtn).performClick();
        toast("您还没有安装微信");
        // reminding an invited friend shares again and marks the row
        ShadowToast.reset();
        records.getChildAt(0).findViewById(R.id.tvInvitationState).performClick();
        toast("您还没有安装微信");
        // The reminded row loses its background once marked.
        waitFor(() -> list(v, R.id.rvInvitationRecord).getChildAt(0).findViewById(R.id.tvInvitationState).getBackground() == null);
    }

    @Test
    public void invitationNeedsLoginBoundWeChatAndSurvivesNetworkFailure() {
        MainActivity main = main("13800000001", "lisha123");
        InvitationFriendActivity inv = invitation(main);
        waitFor(() -> text(inv.getWindow().getDecorView(), R.id.tvText3).equals("1"));
        // a user without WeChat bound is turned away
        login("13800000002", "lisha456");
        // Each rebuild reuses the first screen's intent, so only the login state and the server
        // differ between the three cases.
        InvitationFriendActivity unbound = Robolectric.buildActivity(InvitationFriendActivity.class, inv.getIntent()).setup().get();
        toast("请先绑定微信");
        assertTrue(unbound.isFinishing());
        // network down: the loading dialog closes
        StubServer.stop();
        InvitationFriendActivity down = Robolectric.buildActivity(InvitationFriendActivity.class, inv.getIntent()).setup().get();
        // With the server stopped, the loading dialog still closes and the screen stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(down.isFinishing());
        // logged out: the login dialog
        MMKVTools.getInstance().clearUserInfo();
        // With the user cleared, the screen offers login, and confirming opens LoginActivity and
        // finishes the screen.
        InvitationFriendActivity guest = Robolectric.buildActivity(InvitationFriendActivity.class, inv.getIntent()).setup().get();
        dialog(guest, "DoubleActionDialog").requireView().findViewById(R.id.tvConfirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        assertTrue(guest.isFinishing());
    }
}
