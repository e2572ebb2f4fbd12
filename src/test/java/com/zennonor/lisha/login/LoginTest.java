/*
 * Robolectric tests of the login flows: code and password login, refused input, agreement links,
 * password reset through the login problems screen, WeChat login with phone binding, and WeChat
 * pay results. Most flows start from the main screen, whose notification bell opens the login
 * screen, and end by reading the stored user from MMKV. WeChat answers are delivered through the
 * SDK's own message channel, which starts the app's entry activities. SMS codes are read back from
 * the stub server's records.
 */
package com.zennonor.lisha.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.login.LoginQuestionActivity;
import com.zennonor.lisha.ui.login.fragment.SendInputCodeFragment;
import com.zennonor.lisha.ui.login.fragment.UpdatePwdFragment;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.personal.OfficialAccountActivity;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.wxapi.WXEntryActivity;
import com.zennonor.lisha.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginTest extends AppTestBase {
    /**
     * Kept from openLogin so a test can check what a successful login changed on the main screen.
     */
    private MainActivity main;

    /** Main screen (as the splash opens it) -> Home's message bell without a login -> LoginActivity. */
    private ActivityController<LoginActivity> openLogin() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivHomeNotification).performClick();
        return Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup();
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent[] got = new Intent[1];
        // Polls until an intent for the expected class appears, so intents started only after
        // asynchronous work are still found. Each poll pops one intent, so a non-matching one is
        // consumed and skipped.
        waitFor(() -> (got[0] = nextStarted(from)) != null && got[0].getComponent() != null && got[0].getComponent().getClassName().equals(cls.getName()));
        return got[0];
    }

    /**
     * Only sets the text; no click or idle follows, so any later checks run on a later step.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper after the click so posted work has run before the next check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        // Polls the latest toast, because toasts that depend on a server answer appear only after
        // the call returns.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The SMS code the stub server "sent" (it also prints it). */
    private static String smsCode(String mobile) throws Exception {
        // The server's sms map holds, for each number, an array whose first element is the code.
        return (String) ((Object[]) AppTestBase.<Map<?, ?>>server("sms").get(mobile))[0];
    }

    /** Phone -> get code (countdown) -> code, on a screen with these views. */
    private static void sendCode(Activity a, String mobile, int codeField) throws Exception {
        type(a, R.id.edtLoginPhone, mobile);
        click(a, R.id.tvGetCode);
        TextView get = a.findViewById(R.id.tvGetCode);
        // The button text ending in the seconds suffix shows that the countdown began, and the
        // button stays disabled while it runs.
        waitFor(() -> get.getText().toString().endsWith("秒"));
        assertFalse(get.isEnabled());
        type(a, codeField, smsCode(mobile));
    }

    /** Delivers a response as WeChat does: the SDK's own message channel builds the Intent for the wxapi activity. */
    private Intent fromWeChat(BaseResp resp, String entry) {
        Bundle b = new Bundle();
        // toBundle writes the response fields, and the token key and sendresp content with the
        // app's WeChat id are added alongside them in the message.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry;
        args.content = "weixin://sendresp?appid=" + ConfigCommon.WX_APP_ID;
        args.bundle = b;
        // send starts the activity on the application, so the intent is taken from the
        // application's shadow. A null entry lets the SDK target the default WXEntryActivity, as
        // the assertion expects.
        assertTrue(MMessageActV2.send(app, args));
        Intent i = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(entry == null ? WXEntryActivity.class.getName() : entry, i.getComponent().getClassName());
        return i;
    }

    private Fragment shown(FragmentActivity a) {
        // Idles first so a pending fragment transaction has been committed, then returns what
        // fills the content container.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void codeLoginStoresUserAndClosesScreen() throws Exception {
        LoginActivity login = openLogin().get();
        sendCode(login, "13800000009", R.id.edtCode);
        click(login, R.id.cbkAgreement);
        click(login, R.id.tvBtnCode);
        // The screen closes itself once the code login succeeds, after which the user and a
        // non-empty token are stored.
        waitFor(login::isFinishing);
        assertEquals("13800000009", MMKVTools.getInstance().getUserInfo().getMobile());
        assertFalse(MMKVTools.getInstance().getToken().isEmpty());
        // EventBus 1001 reached the main screen: it shows the logged-in menu.
        assertNotNull(main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.mBottomNavigationView).getMenu().findItem(R.id.action_vip));
    }

    @Test
    public void loginScreenRefusals() throws Exception {
        LoginActivity login = openLogin().get();
        click(login, R.id.tvGetCode);
        // Asking for a code with no phone number is refused.
        waitToast(login.getString(R.string.string_phone_empty));
        type(login, R.id.edtLoginPhone, "13800000001");
        type(login, R.id.edtCode, "000000");
        click(login, R.id.tvBtnCode);
        // Without the agreement ticked, login is refused before any code is checked.
        waitToast(login.getString(R.string.string_login_agreement));
        click(login, R.id.cbkAgreement);
        click(login, R.id.tvBtnCode);
        // With the agreement ticked, the server rejects the wrong code. The screen stays open and
        // no token is stored.
        waitToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        assertTrue(MMKVTools.getInstance().getToken().isEmpty());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = openLogin().get();
        click(login, R.id.mToggleChangeType);
        // The toggle switches to password mode and shows the password field.
        assertEquals(View.VISIBLE, login.findViewById(R.id.flInputPwdRoot).getVisibility());
        type(login, R.id.edtLoginPhone, "13800000002");
        type(login, R.id.edtLoginPwd, "lisha123");
        click(login, R.id.cbkAgreement);
        click(login, R.id.tvBtnCode);
        // The server rejects the first password, and the second one logs in.
        waitToast("手机号或密码错误");
        type(login, R.id.edtLoginPwd, "lisha456");
        click(login, R.id.tvBtnCode);
        waitFor(login::isFinishing);
        assertEquals("小明", MMKVTools.getInstance().getUserInfo().getName());
    }

    @Test
    public void agreementLinksOpenWebPages() {
        LoginActivity login = openLogin().get();
        TextView box = login.findViewById(R.id.cbkAgreement);
        // The agreement text carries clickable spans. The first opens the service agreement and
        // the second opens the privacy agreement, each in the web screen.
        ClickableSpan[] spans = ((Spanned) box.getText()).getSpans(0, box.length(), ClickableSpan.class);
        spans[0].onClick(box);
        assertTrue(nextStarted(login).getStringExtra("url").endsWith("yUserServiceAgreement.html"));
        spans[1].onClick(box);
        Intent web = nextStarted(login);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("yUserPrivateAgreement.html"));
    }

    @Test
    public void loginProblemsResetPasswordThenItLogsIn() throws Exception {
        LoginActivity login = openLogin().get();
        click(login, R.id.tvLoginQuestion);
        LoginQuestionActivity q = Robolectric.buildActivity(LoginQuestionActivity.class, started(login, LoginQuestionActivity.class)).setup().get();
        click(q, R.id.celKefu);
        Intent kefu = started(q, OfficialAccountActivity.class);
        // Customer service opens the official account screen with its flag set to false.
        assertFalse(kefu.getBooleanExtra("IS_Official_Account_TAG", true));
        click(q, R.id.cellChangePwd);
        assertTrue(shown(q) instanceof SendInputCodeFragment);
        // A ten-digit number is refused for its format before any code is sent.
        type(q, R.id.edtLoginPhone, "1380000000");
        click(q, R.id.tvGetCode);
        waitToast("手机号码格式不正确");
        sendCode(q, "13800000001", R.id.edtLoginCode);
        click(q, R.id.tvNext);
        waitFor(() -> shown(q) instanceof UpdatePwdFragment);
        // Each row holds two password entries and the toast expected for them: five characters,
        // eight letters with no digit, and two different entries.
        String[][] refused = {{"abc12", "abc12", q.getString(R.string.string_pwd_inconsistent3)},
                {"abcdefgh", "abcdefgh", q.getString(R.string.string_pwd_inconsistent)},
                {"abcd1234", "abcd12345", q.getString(R.string.string_pwd_inconsistent2)}};
        for (String[] r : refused) {
            type(q, R.id.edtPwd1, r[0]);
            type(q, R.id.edtPwd2, r[1]);
            click(q, R.id.tvUpdate);
            waitToast(r[2]);
        }
        // Only the second field is retyped; the first still holds abcd1234 from the last row of
        // the table.
        type(q, R.id.edtPwd2, "abcd1234");
        click(q, R.id.tvUpdate);
        waitFor(q::isFinishing);
        // The new password works for a fresh login through the API.
        assertEquals("13800000001", login("13800000001", "abcd1234").getMobile());
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsIn() throws Exception {
        ActivityController<LoginActivity> c = openLogin();
        LoginActivity login = c.get();
        click(login, R.id.ivWeChatLogin);
        waitToast("您的设备未安装微信客户端");
        // Without the client, the button shows a toast and leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code-1";
        auth.state = "wechat_sdk_demo_test";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth, null)).setup().get();
        // The entry activity passes the response on and closes at once.
        assertTrue(entry.isFinishing());
        // No account has this WeChat yet: the phone must be bound first.
        Intent bind = started(login, LoginQuestionActivity.class);
        // No account has this WeChat yet, so the bind screen gets the WeChat user data as extra
        // userInfo.
        assertNotNull(bind.getParcelableExtra("userInfo"));
        LoginQuestionActivity q = Robolectric.buildActivity(LoginQuestionActivity.class, bind).setup().get();
        assertEquals("确定绑定", ((TextView) q.findViewById(R.id.tvNext)).getText().toString());
        sendCode(q, "13800000002", R.id.edtLoginCode);
        click(q, R.id.tvNext);
        waitFor(q::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(q).getResultCode());
        // The bind screen's OK result is handed to the login screen directly, which closes it with
        // the user stored.
        Shadows.shadowOf(login).receiveResult(bind, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("13800000002", MMKVTools.getInstance().getUserInfo().getMobile());
        // The first login screen is destroyed, so only the second one is alive when the same
        // answer arrives.
        c.pause().stop().destroy();
        // The same WeChat account now logs straight in.
        MMKVTools.getInstance().clearUserInfo();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth, null)).setup();
        waitFor(again::isFinishing);
        assertEquals("13800000002", MMKVTools.getInstance().getUserInfo().getMobile());
    }

    /**
     * Collects each EventBusModel posted while it is registered, in order. EventBus calls only
     * public subscriber methods.
     */
    public static class Events {
        final List<EventBusModel> got = new ArrayList<>();

        @Subscribe
        public void on(EventBusModel m) {
            got.add(m);
        }
    }

    @Test
    public void weChatPayResultIsPosted() {
        Events sub = new Events();
        List<EventBusModel> got = sub.got;
        EventBus.getDefault().register(sub);
        // An explicit pay entry class name makes the SDK target WXPayEntryActivity instead of the
        // default entry.
        String payEntry = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(ok, payEntry)).setup();
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(cancel, payEntry)).setup();
        // Unregistered before the checks, so later posts cannot add to the list.
        EventBus.getDefault().unregister(sub);
        assertEquals(2, got.size());
        // Success posts action 1226, and a cancel posts 1227 with a failure message as its data.
        assertEquals(1226, got.get(0).getAction());
        assertEquals(1227, got.get(1).getAction());
        assertEquals("支付失败", got.get(1).getData());
    }
}
