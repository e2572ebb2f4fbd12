package com.zennonor.lisha.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.ArrayMap;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.coupon.CouponActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.personal.BalanceActivity;
import com.zennonor.lisha.ui.personal.GoldCoinInfoActivity;
import com.zennonor.lisha.ui.personal.MyExtensionActivity;
import com.zennonor.lisha.ui.personal.PersonalDataActivity;
import com.zennonor.lisha.ui.personal.SettingActivity;
import com.zennonor.lisha.ui.setting.LsMsgActivity;
import com.zennonor.lisha.utils.MMKVTools;

import com.zennonor.lisha.entity.AccountDetailEntity;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.ui.personal.PersonalUpdateNickNameActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tab and the settings reached from it (issue 9). */
public class MineTest extends AppTestBase {
    MainActivity main;

    /** The main screen as SplashActivity starts it, switched to the "mine" tab. */
    View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.action_mine);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("MineFragment");
        waitFor(() -> f.getView() != null);
        return f.requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks a view and opens the activity it starts, checking its class. */
    static <T extends Activity> T click(Activity from, View v, Class<T> cls) {
        v.performClick();
        Intent i = nextStarted(from);
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static void clickRow(RecyclerView rv, String title) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        for (int k = 0; k < rv.getChildCount(); k++) {
            View row = rv.getChildAt(k);
            if (((TextView) row.findViewById(R.id.ivTitleRes)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void mineTabShowsAccountAndOpensItsScreens() {
        login("13800000001", "lisha123");
        View tab = mineTab();
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("丽莎"));
        waitFor(() -> text(tab, R.id.tvUserGoldCoin).equals("3000"));
        assertEquals("100.00", text(tab, R.id.tvUserBalance));
        assertEquals("银卡会员", text(tab, R.id.tvMemberStr));
        RecyclerView menu = tab.findViewById(R.id.recyclerViewMyMenu);
        waitFor(() -> menu.getAdapter().getItemCount() == 5);
        click(main, tab.findViewById(R.id.layoutUserInfo), PersonalDataActivity.class);
        click(main, tab.findViewById(R.id.layoutBalance), BalanceActivity.class);
        click(main, tab.findViewById(R.id.layoutGoldCoin), GoldCoinInfoActivity.class);
        click(main, tab.findViewById(R.id.layoutCoupon), CouponActivity.class);
        click(main, tab.findViewById(R.id.ivMsg), LsMsgActivity.class);
        clickRow(menu, "我的推广");
        assertEquals(MyExtensionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void logoutClearsUserAndMineTabAsksForLogin() {
        login("13800000002", "lisha456");
        View tab = mineTab();
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("小明"));
        RecyclerView menu = tab.findViewById(R.id.recyclerViewMyMenu);
        assertEquals(4, menu.getAdapter().getItemCount()); // no promotion: no "my promotion" row
        clickRow(menu, "设置");
        Intent i = nextStarted(main);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        setting.findViewById(R.id.tvLogout).performClick();
        waitFor(() -> MMKVTools.getInstance().getUserInfo() == null);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        Intent back = nextStarted(setting);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("点击登录", text(tab, R.id.tvUserNickName));
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.mBottomNavigationView)).getMenu().size());
        click(main, tab.findViewById(R.id.layoutBalance), LoginActivity.class);
        // the old token is gone on the server too
        assertEquals("", MMKVTools.getInstance().getToken());
    }

    static HttpApiService api() {
        return HttpRequest.request(HttpApiService.class);
    }

    static ArrayMap<String, Object> tok() {
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accessToken", MMKVTools.getInstance().getToken());
        return m;
    }

    /** Hands a started activity's result back to the activity that asked for it. */
    static void result(Activity to, Activity from) {
        Shadows.shadowOf(to).receiveResult(Shadows.shadowOf(to).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
    }

    @Test
    public void profileEditsReachServerAndMineTab() throws Exception {
        login("13800000001", "lisha123");
        View tab = mineTab();
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("丽莎"));
        PersonalDataActivity pd = click(main, tab.findViewById(R.id.layoutUserInfo), PersonalDataActivity.class);
        waitFor(() -> text(pd, R.id.tvUpdateSex).equals("女"));
        assertEquals("1995-06-18", text(pd, R.id.tvUpdateBirth));
        // nickname: an empty one is refused, the new one is saved and the mine tab follows
        pd.findViewById(R.id.tvUpdateNickName).performClick();
        Intent ni = Shadows.shadowOf(pd).peekNextStartedActivityForResult().intent;
        assertEquals("丽莎", ni.getStringExtra("NickNameTAG"));
        PersonalUpdateNickNameActivity nick = Robolectric.buildActivity(PersonalUpdateNickNameActivity.class, ni).setup().get();
        ((TextView) nick.findViewById(R.id.etInputNickName)).setText("");
        nick.findViewById(R.id.tvCommitUpdateNickName).performClick();
        assertEquals("用户昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) nick.findViewById(R.id.etInputNickName)).setText("莎莎");
        nick.findViewById(R.id.tvCommitUpdateNickName).performClick();
        result(pd, nick);
        waitFor(() -> text(tab, R.id.tvUserNickName).equals("莎莎"));
        // sex through its popup, birthday through the date picker
        pd.findViewById(R.id.tvUpdateSex).performClick();
        View pop = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tvSelectMale).performClick();
        pop.findViewById(R.id.tvSelectSexOk).performClick();
        assertEquals("男", text(pd, R.id.tvUpdateSex));
        pd.findViewById(R.id.tvUpdateBirth).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(2000, 0, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(pd, R.id.tvUpdateBirth).equals("2000-01-02"));
        // avatar: album -> crop -> upload -> saved
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pd.findViewById(R.id.ivUserIcon).performClick();
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSelectPic).performClick();
        Intent album = Shadows.shadowOf(pd).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File src = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream o = new FileOutputStream(src)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Shadows.shadowOf(pd).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        Intent crop = Shadows.shadowOf(pd).peekNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        result(pd, cropper);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        AccountDetailEntity[] d = new AccountDetailEntity[1];
        waitFor(() -> (d[0] = api().getAccountDetail(tok()).blockingFirst().getData()).getHeadImg().startsWith("upload/"));
        assertEquals("莎莎", d[0].getNickname());
        assertEquals(1, d[0].getSex());
        assertEquals("2000-01-02", d[0].getBirthday());
    }
}
