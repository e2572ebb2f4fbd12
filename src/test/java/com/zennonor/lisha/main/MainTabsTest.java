/*
 * Tests of the main screen's bottom navigation as the login state changes, of the splash screen's
 * privacy and saved-token checks, and of leaving with back. Logged out, the bar has three items
 * and no VIP item. A login adds the VIP item, and a logout removes it again, falling back to home.
 * Tabs are fragments in the activity's manager that are shown or hidden, and intents that name a
 * tab go back into the running activity through newIntent. idle() lets the posted work of a tab
 * switch run. button() finds a list row by its visible text.
 */
package com.zennonor.lisha.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.login.fragment.NoLoginFragment;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.personal.SettingActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** A phone-sized screen: Robolectric's 320x470dp squeezes the "我的" menu to nothing. */
@Config(qualifiers = "w360dp-h760dp")
public class MainTabsTest extends MainTestBase {

    static void idle() {
        // Advances the main looper clock by 500 ms and runs whatever is posted or delayed within
        // that time, such as the fragment transaction of a tab switch.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The view of id (0: the row itself) in the list row that shows text. */
    static View button(View screen, String text, int id) {
        // The text must be on screen: with no match, get(0) throws. The view must also sit inside
        // a RecyclerView, because the climb stops only at a direct child of one.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return id == 0 ? row : row.findViewById(id);
    }

    @Test
    public void loginAndLogoutSwapTheMenu() {
        cityFromEarlierStart();
        ActivityController<MainActivity> c = startMain();
        MainActivity main = c.get();
        FragmentManager fm = main.getSupportFragmentManager();
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        waitFor(() -> rows(main, R.id.rvHomeStore) == 20);
        // Logged out, the menu has three items and no VIP item.
        assertEquals(3, bar.getMenu().size());
        assertNull(bar.getMenu().findItem(R.id.action_vip));

        // Bottom navigation item views carry their menu item ids, so a tab can be clicked through
        // findViewById.
        main.findViewById(R.id.action_order).performClick();
        idle();
        Fragment order = fm.findFragmentByTag("OrderFragment");
        // Switching tabs hides the home fragment instead of removing it.
        assertTrue(order.isVisible() && fm.findFragmentByTag("HomeFragment").isHidden());
        assertNotNull(order.getChildFragmentManager().findFragmentByTag(NoLoginFragment.TAG));
        // The order tab sets a white status bar, while the mine tab later sets colorFD5048.
        assertEquals(ContextCompat.getColor(main, R.color.white), main.getWindow().getStatusBarColor());

        // logged out, the home's message bell leads to the login screen
        main.findViewById(R.id.action_home).performClick();
        idle();
        // The login screen is built from the intent the bell started, so it runs exactly as the
        // app launched it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                opens(main, main.findViewById(R.id.ivHomeNotification), LoginActivity.class)).setup().get();
        // Switches the login form, ticks the agreement, fills the phone and password, then submits
        // with tvBtnCode.
        login.findViewById(R.id.mToggleChangeType).performClick();
        login.findViewById(R.id.cbkAgreement).performClick();
        ((EditText) login.findViewById(R.id.edtLoginPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edtLoginPwd)).setText("lisha123");
        login.findViewById(R.id.tvBtnCode).performClick();
        // The fourth menu item marks a completed login. After it, the login screen finishes, the
        // coupon dialog shows, and the order tab drops its not-logged-in fragment.
        waitFor(() -> bar.getMenu().size() == 4);
        assertTrue(login.isFinishing());
        Fragment home = fm.findFragmentByTag("HomeFragment");
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("NewUserCouponsDialog") != null);
        assertNull(order.getChildFragmentManager().findFragmentByTag(NoLoginFragment.TAG));

        main.findViewById(R.id.action_mine).performClick();
        idle();
        Fragment mine = fm.findFragmentByTag("MineFragment");
        assertEquals(ContextCompat.getColor(main, R.color.colorFD5048), main.getWindow().getStatusBarColor());
        // The settings intent is kept for the logout at the end.
        Intent settings = opens(main, button(mine.requireView(), "设置", 0), SettingActivity.class);
        // the member card opens the VIP tab: "position" 1 of the logged-in menu
        c.newIntent(opens(main, mine.requireView().findViewById(R.id.layoutMember), MainActivity.class));
        idle();
        assertEquals(R.id.action_vip, bar.getSelectedItemId());
        assertTrue(fm.findFragmentByTag("VipFragment").isVisible());
        // its task "发布心得": orders to review, "position" 2 with flag OrderFragment
        c.newIntent(opens(main, button(fm.findFragmentByTag("VipFragment").requireView(), "发布心得", R.id.tvGoParticipate), MainActivity.class));
        // The intent selects the order tab, and its flag sets the order pager to page 2.
        idle();
        assertEquals(R.id.action_order, bar.getSelectedItemId());
        assertEquals(2, ((ViewPager) order.requireView().findViewById(R.id.mViewPage)).getCurrentItem());
        // VIP is selected just before logout, so the test can check the fallback when the selected
        // tab disappears.
        main.findViewById(R.id.action_vip).performClick();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.tvLogout).performClick();
        // Logout removes the VIP item and the stored user.
        waitFor(() -> bar.getMenu().size() == 3);
        assertNull(MMKVTools.getInstance().getUserInfo());
        // the VIP tab is gone with the login menu: back to home
        assertEquals(R.id.action_home, bar.getSelectedItemId());
        idle();
        assertTrue(fm.findFragmentByTag("HomeFragment").isVisible());
        assertNotNull(order.getChildFragmentManager().findFragmentByTag(NoLoginFragment.TAG));
    }

    @Test
    public void splashRefusalClosesAndAStaleTokenLogsOut() {
        // On first launch the privacy dialog shows. Refusing it finishes the splash screen and
        // stores false for the agreement.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment privacy = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogF");
        privacy.requireView().findViewById(R.id.tvNotUsed).performClick();
        assertTrue(first.isFinishing());
        assertFalse(MMKVTools.getInstance().getBoolean("user_privacy_agreement"));

        // a saved login the server no longer knows (409): logged out, main screen on its home tab
        UserInfoEntity user = login("13800000001", "lisha123");
        // Replaces the token of a real login with one the server does not know, and marks privacy
        // as accepted, so the splash screen goes straight to the token check.
        user.setToken("0123456789abcdef");
        MMKVTools.getInstance().putUserInfo(user);
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array lets the lambda keep the started intent, because a local captured by
        // a lambda must stay effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // Position 0 is the home tab. The default of -1 would show a missing extra.
        assertEquals(0, started[0].getIntExtra("position", -1));
        assertNull(MMKVTools.getInstance().getUserInfo());
        // A main screen built from that intent has no VIP item, since the user was logged out.
        BottomNavigationView bar = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get().findViewById(R.id.mBottomNavigationView);
        assertNull(bar.getMenu().findItem(R.id.action_vip));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        cityFromEarlierStart();
        MainActivity main = startMain().get();
        // The same down event is sent twice without advancing the clock, so the second press falls
        // within two seconds. It moves the task to the back and does not finish the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(Shadows.shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(back);
        assertTrue(Shadows.shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
