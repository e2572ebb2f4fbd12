/*
 * Exercises the mine tab and the screens it leads to, against the server through the helpers of
 * PersonalBase. Each test logs in a seed user where it needs one, opens the tab or a screen
 * directly, and checks the result on the screen and often also in what the server returns
 * afterwards. Other screens are followed from started intents: some are only checked by class,
 * others are built from that intent and driven further. Phone change, password change and WeChat
 * unbinding run in sequence within one test, each step using the state the step before it left,
 * and the final login uses the new phone and password.
 */
package com.zennonor.lisha.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yalantis.ucrop.UCropActivity;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.AccountDetailEntity;
import com.zennonor.lisha.ui.coupon.CouponActivity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.personal.*;
import com.zennonor.lisha.ui.setting.*;
import com.zennonor.lisha.utils.LruCacheUtil;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/** The "mine" tab, profile, settings, account security, about, official account and messages. */
public class MineTest extends PersonalBase {
    /**
     * Both storage permissions, granted together where an image or download is saved.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void mineTabShowsAccountAndOpensItsScreens() {
        login("13800000001", "lisha123");
        // Signing in on the server before the tab opens, so the tab loads the new coins and unread
        // count on its first request.
        api().sign(tok()).blockingFirst(); // 10 coins and one unread message
        View tab = mineTab();
        // The badge must hold the count and also be shown, not only contain the text.
        waitFor(() -> text(tab, R.id.tvMsgNums).equals("1") && tab.findViewById(R.id.tvMsgNums).isShown());
        // 3010 = the seed user's 3000 coins plus 10 from signing in.
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("丽莎") && text(tab, R.id.tvUserGoldCoin).equals("3010"));
        assertEquals("100.00", text(tab, R.id.tvUserBalance));
        assertEquals("银卡会员", text(tab, R.id.tvMemberStr));
        RecyclerView menu = tab.findViewById(R.id.recyclerViewMyMenu);
        waitFor(() -> menu.getAdapter().getItemCount() == 5); // with "my promotion": the user has one running
        // Each area of the tab starts its own screen; the last one is the promotion row, which is
        // first in the menu for this user.
        started(main, tab.findViewById(R.id.layoutUserInfo), PersonalDataActivity.class);
        started(main, tab.findViewById(R.id.layoutBalance), BalanceActivity.class);
        started(main, tab.findViewById(R.id.layoutGoldCoin), GoldCoinInfoActivity.class);
        started(main, tab.findViewById(R.id.layoutCoupon), CouponActivity.class);
        started(main, tab.findViewById(R.id.ivMsg), LsMsgActivity.class);
        started(main, row(menu, 0), MyExtensionActivity.class);
    }

    @Test
    public void consumptionRowListsThePaidOrders() {
        login("13800000001", "lisha123");
        View tab = mineTab();
        // open() follows the click into the started screen, so its list can be checked.
        ConsumptionRecordsActivity records = open(main, tab.findViewById(R.id.layoutConsole), ConsumptionRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerViewConsumationRecords);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the two orders paid by balance, newest first
        // The amount is shown without decimals here, unlike the balance on the tab.
        assertEquals("¥98", text(row(list, 0), R.id.tvPaidAmount));
        assertEquals("余额", text(row(list, 1), R.id.tvPayType));
    }

    @Test
    public void logoutClearsUserAndMineTabAsksForLogin() {
        // Seed user 2 has no running promotion, so the menu has one row fewer than for user 1.
        login("13800000002", "lisha456");
        View tab = mineTab();
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("小明"));
        RecyclerView menu = tab.findViewById(R.id.recyclerViewMyMenu);
        waitFor(() -> menu.getAdapter().getItemCount() == 4); // no promotion: the "my promotion" row goes
        // Without the promotion row, settings moves up to position 3 in the menu.
        SettingActivity setting = open(main, row(menu, 3), SettingActivity.class);
        setting.findViewById(R.id.tvLogout).performClick();
        // Logging out is done when the stored user is gone; the toast and restart are checked
        // after that.
        waitFor(() -> MMKVTools.getInstance().getUserInfo() == null);
        assertEquals("已退出登录", toast());
        // Logging out restarts MainActivity rather than going back to it.
        assertEquals(MainActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertEquals("点击登录", text(tab, R.id.tvUserNickName));
        // Logged out, the bottom navigation has three items.
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.mBottomNavigationView)).getMenu().size());
        // The tab now sends the balance area to the login screen instead.
        started(main, tab.findViewById(R.id.layoutBalance), LoginActivity.class);
    }

    @Test
    public void profileEditsReachServerAndMineTab() throws Exception {
        login("13800000001", "lisha123");
        View tab = mineTab();
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("丽莎"));
        PersonalDataActivity pd = open(main, tab.findViewById(R.id.layoutUserInfo), PersonalDataActivity.class);
        waitFor(() -> text(pd, R.id.tvUpdateBirth).equals("1995-06-18"));
        // nickname: an empty one is refused, the new one is saved and the mine tab follows
        pd.findViewById(R.id.tvUpdateNickName).performClick();
        // peek leaves the intent queued; it is used to build the nickname screen with its extras.
        Intent ni = shadowOf(pd).peekNextStartedActivityForResult().intent;
        assertEquals("丽莎", ni.getStringExtra("NickNameTAG"));
        PersonalUpdateNickNameActivity nick = Robolectric.buildActivity(PersonalUpdateNickNameActivity.class, ni).setup().get();
        set(nick, R.id.etInputNickName, "");
        nick.findViewById(R.id.tvCommitUpdateNickName).performClick();
        assertEquals("用户昵称不能为空", toast());
        set(nick, R.id.etInputNickName, "莎莎");
        nick.findViewById(R.id.tvCommitUpdateNickName).performClick();
        // Handing the result back makes the profile save the name, and the mine tab then shows it.
        result(pd, nick);
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("莎莎"));
        // sex through its popup, birthday through the date picker
        pd.findViewById(R.id.tvUpdateSex).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tvSelectMale).performClick();
        pop.findViewById(R.id.tvSelectSexOk).performClick();
        // The chosen sex shows as soon as the popup confirms.
        assertEquals("男", text(pd, R.id.tvUpdateSex));
        pd.findViewById(R.id.tvUpdateBirth).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(2000, 0, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(pd, R.id.tvUpdateBirth).equals("2000-01-02"));
        // avatar: album -> crop -> upload -> saved
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]);
        pd.findViewById(R.id.ivUserIcon).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSelectPic).performClick();
        // get removes the album intent from the queue so that peek next sees the crop intent
        // started after the image returns.
        Intent album = shadowOf(pd).getNextStartedActivityForResult().intent; // ACTION_GET_CONTENT
        File src = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream o = new FileOutputStream(src)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // A real 80 × 60 PNG is returned as the picked file, so the crop has image data.
        shadowOf(pd).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        Intent crop = shadowOf(pd).peekNextStartedActivityForResult().intent;
        // The crop screen is only created; its result is handed back to the profile, which uploads
        // the image.
        result(pd, Robolectric.buildActivity(UCropActivity.class, crop).create().get());
        waitFor(() -> "上传成功".equals(toast()));
        AccountDetailEntity[] d = new AccountDetailEntity[1];
        // The server stores the uploaded avatar under the upload/ path, and the test waits for it
        // there.
        waitFor(() -> (d[0] = api().getAccountDetail(tok()).blockingFirst().getData()).getHeadImg().startsWith("upload/"));
        assertEquals("莎莎", d[0].getNickname());
        // Sex 1 is what the server keeps after male was picked.
        assertEquals(1, d[0].getSex());
        assertEquals("2000-01-02", d[0].getBirthday());
    }

    @Test
    public void settingsSwitchAndEntries() {
        login("13800000002", "lisha456");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Push starts on for this user, and the switch turns it off in the stored settings.
        assertTrue(MMKVTools.getInstance().getPushState());
        s.findViewById(R.id.switchPush).performClick();
        assertFalse(MMKVTools.getInstance().getPushState());
        started(s, s.findViewById(R.id.tvAccountSecurity), AccountSecurityActivity.class);
        started(s, s.findViewById(R.id.tvAbout), AboutActivity.class);
        started(s, s.findViewById(R.id.tvPrivacyAgreement), WebActivity.class);
        s.findViewById(R.id.tvPushPermissions).performClick();
        // With notifications allowed, the check only reports that they are on.
        assertEquals("通知栏权限已开启", text(shown(s, "SingleActionDialogFragm"), R.id.tvContent));
        // Once notifications are turned off, the same entry asks first and then opens the app's
        // notification settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        s.findViewById(R.id.tvPushPermissions).performClick();
        shown(s, "DoubleActionDialog").findViewById(R.id.tvConfirm).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextStarted(s).getAction());
        // Without a stored user, account security sends the user to login instead.
        MMKVTools.getInstance().clearUserInfo();
        started(s, s.findViewById(R.id.tvAccountSecurity), LoginActivity.class);
    }

    @Test
    public void phoneChangePasswordAndWeChatUnbind() {
        login("13800000001", "lisha123");
        AccountSecurityActivity as = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("13800000001", text(as, R.id.tvUserName));
        ActivityController<SetPhoneNoActivity> phone = Robolectric.buildActivity(SetPhoneNoActivity.class,
                started(as, as.findViewById(R.id.tvUserName), SetPhoneNoActivity.class)).setup();
        SetPhoneNoActivity sp = phone.get();
        // The phone screen opens with the current number filled in.
        assertEquals("13800000001", text(sp, R.id.etPhoneNum));
        set(sp, R.id.etPhoneNum, "13900000009");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server prints the SMS code to standard output, so output is captured until the code
        // line appears.
        System.setOut(new PrintStream(log, true));
        try {
            sp.findViewById(R.id.tvVerificationCode).performClick();
            waitFor(() -> log.toString().contains("SMS code for 13900000009: "));
        } finally {
            // Restored in finally so that a failed wait does not leave the capture in place for
            // later tests.
            System.setOut(out);
        }
        set(sp, R.id.etVerificationCode, log.toString().replaceAll("(?s).*SMS code for 13900000009: (\\d+).*", "$1"));
        sp.findViewById(R.id.tvTitleBarNext).performClick();
        // Account security shows the new number once the change is saved.
        waitFor(() -> text(as, R.id.tvUserName).equals("13900000009"));
        assertTrue(sp.isFinishing());
        phone.pause().stop().destroy(); // as on a device: its code countdown ends with the screen
        // The stored user now has the new number as well.
        assertEquals("13900000009", MMKVTools.getInstance().getUserInfo().getMobile());
        // password: the screen's own checks, then the server's
        SetPwdActivity pw = open(as, as.findViewById(R.id.layoutSettingPwd), SetPwdActivity.class);
        // Each try pairs matching passwords with the toast it gets: one under 8 characters, then 8
        // letters with no digit.
        String[][] tries = {{"abc123", "abc123", "密码长度不能小于8"}, {"abcdefgh", "abcdefgh", "密码格式不正确"}};
        for (String[] t : tries) {
            set(pw, R.id.etNewPwd, t[0]);
            set(pw, R.id.etOkPwd, t[1]);
            pw.findViewById(R.id.tvTitleBarNext).performClick();
            assertEquals(t[2], toast());
        }
        set(pw, R.id.etNewPwd, "abcd1234");
        set(pw, R.id.etOkPwd, "abcd1234");
        // Letters and digits, 8 long, pass the screen's checks and the server's; the screen then
        // finishes.
        pw.findViewById(R.id.tvTitleBarNext).performClick();
        waitFor(pw::isFinishing);
        // WeChat: unbinding works, binding needs the WeChat app
        assertEquals("解绑", text(as, R.id.tvUnBindWx));
        as.findViewById(R.id.tvUnBindWx).performClick();
        shown(as, "bindWeChatDialogFragment").findViewById(R.id.tvBindOrUnBind).performClick();
        waitFor(() -> text(as, R.id.tvUnBindWx).equals("去绑定"));
        assertFalse(MMKVTools.getInstance().getWxBindState());
        // The dialog must be gone before the next click opens a new one under the same tag.
        waitFor(() -> as.getSupportFragmentManager().findFragmentByTag("bindWeChatDialogFragment") == null);
        as.findViewById(R.id.tvUnBindWx).performClick();
        shown(as, "bindWeChatDialogFragment").findViewById(R.id.tvBindOrUnBind).performClick();
        // Binding again needs the WeChat app, which is not installed here.
        assertEquals("您的设备未安装微信客户端", toast());
        // The new phone and password log in, and the account has no WeChat union id left.
        assertTrue(login("13900000009", "abcd1234").getUnionId().isEmpty());
    }

    @Test
    public void aboutChecksVersionAndDownloadsUpdate() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Sets up device storage before the screen starts, so the download has somewhere to go.
        deviceStorage();
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号V1.0", text(a, R.id.tvAppVersion));
        // The button text changes once the server reports a newer version.
        waitFor(() -> text(a, R.id.tvCheckAppVersion).equals("版本更新"));
        a.findViewById(R.id.tvCheckAppVersion).performClick();
        View d = shown(a, "VersionUpdateDialogFragmentAbout");
        // The dialog shows the server's version name.
        assertEquals("1.1.0", text(d, R.id.tvVersionName));
        d.findViewById(R.id.tvOk).performClick();
        Intent[] install = new Intent[1];
        // Download done means both the finished text and an install intent for the file.
        waitFor(() -> text(a, R.id.tvCheckAppVersion).equals("下载完成") && (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The install intent carries the APK mime type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file must have the expected size in full, not part of it.
        assertEquals(20971520, new File(app.getExternalFilesDir("Download"), "update.apk").length());
    }

    @Test
    public void officialAccountImageIsSaved() throws Exception {
        View tab = mineTab();
        // Row 1 of the menu opens the official account screen; no login is needed for it.
        OfficialAccountActivity oa = open(main, row(tab.findViewById(R.id.recyclerViewMyMenu), 1), OfficialAccountActivity.class);
        assertEquals("公众号", text(oa, R.id.tvTitleBarTitle));
        // The image is cached under this key once loaded; saving before that has nothing to save.
        waitFor(() -> LruCacheUtil.getInstance().get("GZH") != null);
        shadowOf(app).grantPermissions(STORAGE);
        deviceStorage();
        oa.findViewById(R.id.tvSave).performClick();
        // Saving needs the storage permissions and storage set up just above.
        waitFor(() -> "保存成功".equals(toast()));
    }

    @Test
    public void messagesByTypeAreReadAndOpenTheirScreen() {
        login("13800000001", "lisha123");
        // The sign-in gives the user a new unread message.
        api().sign(tok()).blockingFirst(); // the server writes a sign-in message
        ActivityController<LsMsgActivity> c = Robolectric.buildActivity(LsMsgActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rvMsg);
        // Four summary rows, one per message type.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Only row 3 has unread messages, and its dot is shown; others keep theirs INVISIBLE.
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.ivMsgState).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 2).findViewById(R.id.ivMsgState).getVisibility());
        Intent i = started(c.get(), row(rv, 3), LsMsgInfoActivity.class);
        // The row passes its message type, 4, to the list screen.
        assertEquals(4, i.getIntExtra("MESSAGE_TAG", 0));
        LsMsgInfoActivity info = Robolectric.buildActivity(LsMsgInfoActivity.class, i).setup().get();
        RecyclerView list = info.findViewById(R.id.rvMsgInfo);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The single message is the sign-in message.
        assertEquals("签到成功", text(row(list, 0), R.id.tvMsgInfoTitle));
        // Opening the list marks the type read on the server, so its unread count returns to 0.
        waitFor(() -> api().summaryList(tok()).blockingFirst().getData().get(3).getNotReadCount() == 0);
        // The message opens the main screen at tab position 1.
        assertEquals(1, started(info, row(list, 0), MainActivity.class).getIntExtra("position", 0));
        // "clear unread" on the summary
        ArrayMap<String, Object> m = tok();
        // Exchanging 1000 coins makes the server write a balance message of a type not yet read.
        m.put("coinCount", 1000);
        api().exchangeBalance(m).blockingFirst(); // a balance message
        // Pausing and resuming reloads the summary, so row 2 shows its new unread dot.
        c.pause().resume();
        waitFor(() -> row(rv, 2).findViewById(R.id.ivMsgState).getVisibility() == View.VISIBLE);
        c.get().findViewById(R.id.tvTitleBarNext).performClick();
        // Clearing unread hides the dot, and the server count for that type drops to 0.
        waitFor(() -> row(rv, 2).findViewById(R.id.ivMsgState).getVisibility() == View.INVISIBLE);
        assertEquals(0, api().summaryList(tok()).blockingFirst().getData().get(2).getNotReadCount());
    }
}
