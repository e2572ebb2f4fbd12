/*
 * Robolectric tests of the main screen's home tab, run against the fake server whose data each
 * test reads or edits through server(...). Each test starts MainActivity, waits until the location
 * label and the store list have filled, and then checks what the tab shows, which activity a click
 * starts, or how refresh and paging change the list. The @Before step runs first in every test: it
 * makes the version reply a forced update and grants storage, so only the location permissions
 * differ between tests. located() is the shared start for tests that need a GPS fix. The paging
 * tests start from cityFromEarlierStart() instead.
 */
package com.zennonor.lisha.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennonor.lisha.R;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.ui.address.SelectAddressActivity;
import com.zennonor.lisha.ui.coupon.NewReceiveCouponActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.goods.GoodsQueryTypeActivity;
import com.zennonor.lisha.ui.goods.LimitTimeBuyActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.search.SearchGoodsActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.MMKVTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends MainTestBase {
    @Before
    public void forcedUpdateAndStorageGranted() throws Exception {
        MainTestBase.<JsonObject>server("version").addProperty("versionType", 2);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Grants coarse, fine and background location before the activity starts, so the location
     * request succeeds without a permission dialog. It returns only once the label shows the place
     * name and the first store page is in the list, because these two come in at different times.
     */
    MainActivity located() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainActivity main = startMain().get();
        TextView label = main.findViewById(R.id.tvHomeLocation);
        // The test waits on both conditions. A full label alone does not mean the store page has
        // arrived, and 20 rows is the Shenzhen first page described in the test below.
        waitFor(() -> label.getText().toString().equals("深圳市民中心") && rows(main, R.id.rvHomeStore) == 20);
        return main;
    }

    @Test
    public void gpsFixLoadsTheHomeTabForItsCityAndChecksTheVersion() {
        MainActivity main = located();
        // The fix is saved in MMKV under CITY_ADDRESS. Its city name is checked here, not the more
        // detailed place name that the label shows.
        assertEquals("深圳市", MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class).getCityName());
        // Shenzhen: 5 open stores with goods (20 rows), 4 categories, 2 running flash sales, banners, an advert
        assertEquals(4, rows(main, R.id.homeTypeRecycleView));
        assertEquals(2, rows(main, R.id.homeTimeLimitRv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        // The advert dialog is shown through HomeFragment's child fragment manager, so the
        // activity's own manager would not find it.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getChildFragmentManager().findFragmentByTag("HomeAdvDialog"));
        // a forced update: no cancel button
        FragmentManager fm = main.getSupportFragmentManager();
        // The version check answers after the home data does, so the test waits for the dialog
        // before reading it.
        waitFor(() -> fm.findFragmentByTag("VersionUpdateDialogFragment") != null);
        DialogFragment update = (DialogFragment) fm.findFragmentByTag("VersionUpdateDialogFragment");
        // Because of the @Before setup, the dialog is a forced update, and a hidden tvNotUsed
        // button is how it shows that.
        assertEquals(View.GONE, update.requireView().findViewById(R.id.tvNotUsed).getVisibility());
    }

    @Test
    public void refusedLocationFallsBackToIpLocation() {
        // the framework's location group, which PermissionX's settings dialog shows
        PermissionGroupInfo g = new PermissionGroupInfo();
        // Registers a location permission group with the package manager so PermissionX can build
        // its settings dialog. The label and icon are framework resources, so they resolve under
        // Robolectric.
        g.name = "android.permission-group.LOCATION";
        g.packageName = "android";
        g.labelRes = android.R.string.untitled;
        g.icon = android.R.drawable.ic_dialog_map;
        Shadows.shadowOf(app.getPackageManager()).addPermissionGroupInfo(g);
        MainActivity main = startMain().get();
        // The permission request is made asynchronously after start, so the test waits until one
        // has been recorded before answering it.
        waitFor(() -> Shadows.shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest req = Shadows.shadowOf(main).getLastRequestedPermission();
        // Answers with -1 (PackageManager.PERMISSION_DENIED) for each requested permission. The
        // array has two entries, one per permission, so the request is expected to hold exactly
        // two.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1, -1});
        // PermissionX offers the app settings; the user declines there too
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Declines the settings offer in PermissionX's own dialog, found by that library's button
        // id.
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        TextView label = main.findViewById(R.id.tvHomeLocation);
        // Without a fix, the label shows only the city name from the IP lookup, not a place name,
        // yet the same 20-row first page still loads.
        waitFor(() -> label.getText().toString().equals("深圳市") && rows(main, R.id.rvHomeStore) == 20);
        // The refusal is recorded in ACache, with the key and the value both being the literal
        // string as the app spells it.
        assertEquals("RQUEST_PERMISSION", ACache.getInstance(main).getAsString("RQUEST_PERMISSION"));
        // no version check without a GPS fix
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialogFragment"));
    }

    @Test
    public void homeClicksOpenTheirScreens() {
        MainActivity main = located();
        RecyclerView stores = main.findViewById(R.id.rvHomeStore), types = main.findViewById(R.id.homeTypeRecycleView),
                sales = main.findViewById(R.id.homeTimeLimitRv);
        View entrance = main.findViewById(R.id.ivActivityGif);
        // Clicks need laid-out child views, not just adapter data, so the test waits until both
        // lists have children and the activity entrance image is visible.
        waitFor(() -> types.getChildCount() > 0 && sales.getChildCount() > 0 && entrance.getVisibility() == View.VISIBLE);
        // After two seconds of idling, the loop drains every activity start queued so far. That
        // way each later nextStarted or opens result belongs to the click just made.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (nextStarted(main) != null) ;

        // opens() clicks the view and hands back the intent it started. The location screen
        // receives the current AddressEntity as a parcelable under CITY_ADDRESS.
        AddressEntity here = opens(main, main.findViewById(R.id.tvHomeLocation), SelectAddressActivity.class).getParcelableExtra("CITY_ADDRESS");
        assertEquals("深圳市", here.getCityName());
        opens(main, main.findViewById(R.id.tvJumpSearch), SearchGoodsActivity.class);
        opens(main, main.findViewById(R.id.ivHomeNotification), LoginActivity.class);
        opens(main, main.findViewById(R.id.tvOpenLimitBuyData), LimitTimeBuyActivity.class);
        opens(main, types.getChildAt(0), GoodsQueryTypeActivity.class);
        assertNotNull(opens(main, sales.getChildAt(0), ActiveDetailActivity.class).getStringExtra("id"));
        // The entrance passes requestId 601. The default of 0 would show up if the extra were
        // missing.
        assertEquals(601, opens(main, entrance, InvitationFriendActivity.class).getIntExtra("requestId", 0));
        // a banner opens what its type names
        List<String> linked = Arrays.asList(ActiveDetailActivity.class.getName(), StoreDetailActivity.class.getName(),
                NewReceiveCouponActivity.class.getName(), InvitationFriendActivity.class.getName());
        ViewGroup pages = main.findViewById(R.id.viewPagerAdv);
        // At least two pages are required, so the loop below checks more than one banner type.
        assertTrue(pages.getChildCount() > 1);
        // Each page is clicked in turn. Its started activity must be one of the four screens a
        // banner type can name, and nextStarted takes that click's intent off the queue.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).findViewById(R.id.img_viewpave_pic).performClick();
            assertTrue(linked.contains(nextStarted(main).getComponent().getClassName()));
        }
        // the list starts with the nearest store, followed by its goods
        assertEquals("101", String.valueOf(opens(main, stores.getChildAt(0), StoreDetailActivity.class).getExtras().get("id")));
        // Row 1 is the first goods row under that store, so it opens goods detail rather than a
        // store.
        assertNotNull(opens(main, stores.getChildAt(1), GoodsDetailActivity.class).getExtras().get("id"));
    }

    @Test
    public void loginReloadsTheStoresFromTheFirstPage() throws Exception {
        List<JsonObject> stores = MainTestBase.<List<JsonObject>>server("stores");
        // Appends six deep copies of the first store with ids 901 to 906. deepCopy keeps the id
        // change from touching the original object, and the list grows past one page.
        for (int id = 901; id <= 906; id++) { // 11 open stores in Shenzhen: two pages
            JsonObject copy = stores.get(0).deepCopy();
            copy.addProperty("id", id);
            stores.add(copy);
        }
        // Starts from a saved city, so no location permission or GPS wait is involved.
        cityFromEarlierStart();
        MainActivity main = startMain().get();
        waitFor(() -> rows(main, R.id.rvHomeStore) > 0);
        // The first page's row count is kept so the test can later tell a fresh reload from
        // appended pages.
        int firstPage = rows(main, R.id.rvHomeStore);
        ((SmartRefreshLayout) main.findViewById(R.id.mSmartRefresh)).autoLoadMore();
        waitFor(() -> rows(main, R.id.rvHomeStore) > firstPage);
        // Event code 1001 carries the logged-in user. Posting it on the default EventBus reaches
        // the home tab the same way a real login does.
        EventBus.getDefault().post(new EventBusModel(null, 1001, login("13800000001", "lisha123"))); // as LoginPresenter does
        FragmentManager home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getChildFragmentManager();
        // The coupon dialog is requested only after the reloaded stores arrive, so waiting for it
        // makes sure the reload has finished before the count is compared.
        waitFor(() -> home.findFragmentByTag("NewUserCouponsDialog") != null); // asked for with the reloaded stores
        // Getting back to the first-page count shows that the second page was dropped rather than
        // loaded again.
        assertEquals(firstPage, rows(main, R.id.rvHomeStore));
    }

    @Test
    public void pullToRefreshReloadsAndLoadMorePagesOn() throws Exception {
        cityFromEarlierStart();
        MainActivity main = startMain().get();
        FragmentManager home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getChildFragmentManager();
        SmartRefreshLayout refresh = main.findViewById(R.id.mSmartRefresh);
        // The advert is dismissed once it appears, so a later refresh can be checked for bringing
        // it back.
        waitFor(() -> rows(main, R.id.rvHomeStore) == 20 && home.findFragmentByTag("HomeAdvDialog") != null);
        ((DialogFragment) home.findFragmentByTag("HomeAdvDialog")).dismiss();

        // page 2 is empty: the footer says there is no more
        String nothing = main.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        // The "no more" footer text must be absent before loading, otherwise the wait below would
        // pass at once.
        ArrayList<View> shown = new ArrayList<>();
        refresh.findViewsWithText(shown, nothing, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.isEmpty());
        refresh.autoLoadMore();
        waitFor(() -> {
            // findViewsWithText appends to the list, and the list was empty before this point, so
            // any entry means the footer text has appeared.
            refresh.findViewsWithText(shown, nothing, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        // Page 2 is empty, so the list keeps its 20 rows.
        assertEquals(20, rows(main, R.id.rvHomeStore));
        // the shop closes a store; a pull reloads the first page, and the advert is not shown again
        for (JsonObject st : MainTestBase.<List<JsonObject>>server("stores")) if (st.get("id").getAsInt() == 104) st.addProperty("status", 3);
        refresh.autoRefresh();
        waitFor(() -> rows(main, R.id.rvHomeStore) == 17);
        // Gives a delayed advert one second to appear; it must not come back on refresh.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.findFragmentByTag("HomeAdvDialog"));
    }
}
