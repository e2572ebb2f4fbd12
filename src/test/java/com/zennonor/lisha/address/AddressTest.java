/*
 * Exercises address features against the stub server. It covers the path from the home screen's
 * location label into address selection, POI search and its history, choosing another city,
 * relocating with permissions granted, and a store's address opening a map whose navigation falls
 * back to the app market. Helpers open the screens, pick a started intent by class, wait for list
 * rows and read row texts. Results are handed between the separately built activities with
 * receiveResult.
 */
package com.zennonor.lisha.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.ui.address.ChangeCityActivity;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.address.SelectAddressActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.adapter.CommonAdapter;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AddressTest extends AppTestBase {
    /**
     * The home screen, kept so that a test can deliver the selection result back to it.
     */
    private MainActivity main;
    /**
     * The intent that opened SelectAddressActivity, needed to pair the result with its request.
     */
    private Intent selectIntent;

    /** Home screen (IP location, as after a refused permission) -> its location label -> SelectAddressActivity. */
    private SelectAddressActivity openFromHome() {
        // The agreement flag keeps the privacy dialog from appearing.
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        // The presence of this cached entry is what puts the home screen on its refused-permission
        // path.
        ACache.getInstance(app).put("RQUEST_PERMISSION", "RQUEST_PERMISSION", 3600);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.tvHomeLocation);
        // The test waits for the listener before it checks the label text.
        waitFor(label::hasOnClickListeners);
        assertEquals("深圳市", label.getText().toString());
        label.performClick();
        selectIntent = started(main, SelectAddressActivity.class);
        return Robolectric.buildActivity(SelectAddressActivity.class, selectIntent).setup().get();
    }

    private static Intent started(Activity a, Class<?> c) {
        Intent i;
        while ((i = nextStarted(a)) != null) if (c.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError("not started: " + c);
    }

    private static View row(RecyclerView rv, int pos) {
        // A row counts only once the data holds it and a view holder is bound at that position,
        // because the list fills after a network answer.
        waitFor(() -> dataRows(rv) > pos && rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // An id of 0 means the row view itself is the TextView.
            l.add(((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString());
        }
        return l;
    }

    private static void search(SelectAddressActivity a, String keyword) {
        TextView edt = a.findViewById(R.id.edtSearch);
        edt.performClick();
        edt.setText(keyword);
        // The search is triggered by the keyboard's search action, not by the text change.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchedPlaceGoesBackToTheHomeScreen() {
        SelectAddressActivity sel = openFromHome();
        assertEquals("深圳市", ((TextView) sel.findViewById(R.id.tvChangeCity)).getText().toString());
        search(sel, "市民");
        RecyclerView poi = sel.findViewById(R.id.rvPoiItem);
        row(poi, 0);
        // Having row 0 does not mean every row is laid out. Idling the main looper settles the
        // list before texts reads its children.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("深圳市民中心"), texts(poi, R.id.tvPoiTitle));
        assertEquals(List.of("深圳市福田区福中三路"), texts(poi, R.id.tvPoiSubTitle));
        RecyclerView history = sel.findViewById(R.id.rvHistory);
        // The searched keyword becomes the only history row.
        waitFor(() -> dataRows(history) == 1 && history.getChildCount() == 1);
        assertEquals(List.of("市民"), texts(history, 0));

        row(poi, 0).performClick();
        // Picking a POI finishes the screen with RESULT_OK and the chosen address under
        // CITY_ADDRESS.
        assertTrue(sel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        AddressEntity picked = shadowOf(sel).getResultIntent().getParcelableExtra("CITY_ADDRESS");
        assertEquals("深圳市民中心", picked.getAddress());
        assertEquals(22.543527, picked.getLatitude(), 1e-9);

        // The result is delivered to the home screen by hand, paired with the intent that started
        // the selection.
        shadowOf(main).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        assertEquals("深圳市民中心", ((TextView) main.findViewById(R.id.tvHomeLocation)).getText().toString());
        // The choice is also persisted under the same key.
        assertEquals("深圳市民中心", MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class).getAddress());
    }

    @Test
    public void relocateNeedsOnlyForegroundPermission() {
        SelectAddressActivity sel = openFromHome();
        // Only coarse and fine location are granted, with no background permission, so relocation
        // has to succeed with foreground access alone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        sel.findViewById(R.id.tvRestLocation).performClick();
        // Relocation finishes the screen asynchronously once a fix arrives.
        waitFor(sel::isFinishing);
        AddressEntity fix = shadowOf(sel).getResultIntent().getParcelableExtra("CITY_ADDRESS");
        assertEquals("深圳市", fix.getCityName());
        assertEquals("深圳市民中心", fix.getAddress());
        assertEquals(114.057868, fix.getLongitude(), 1e-9);
    }

    @Test
    public void changedCityScopesTheSearch() {
        SelectAddressActivity sel = openFromHome();
        sel.findViewById(R.id.tvChangeCity).performClick();
        Intent cityIntent = started(sel, ChangeCityActivity.class);
        ChangeCityActivity city = Robolectric.buildActivity(ChangeCityActivity.class, cityIntent).setup().get();
        // The city picker shows the current city at its top.
        assertTrue(((TextView) city.findViewById(R.id.tvOpenCurrentCity)).getText().toString().contains("深圳市"));
        RecyclerView list = city.findViewById(R.id.mRecycleView);
        // Waiting for row 1 makes sure the list is filled before all its rows are read.
        View guangzhou = row(list, 1);
        assertEquals(List.of("深圳市", "广州市", "上海市"), texts(list, 0));
        guangzhou.performClick();
        assertTrue(city.isFinishing());

        // The city picker's result is handed back to the selection screen, which relabels its city
        // button.
        shadowOf(sel).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("广州市", ((TextView) sel.findViewById(R.id.tvChangeCity)).getText().toString());
        // The keyword now yields the stub server's place in the newly chosen city.
        search(sel, "天河");
        RecyclerView poi = sel.findViewById(R.id.rvPoiItem);
        row(poi, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("天河城"), texts(poi, R.id.tvPoiTitle));
    }

    @Test
    public void historyIsKeptPerTypeAndEmptyKeywordIsRefused() {
        // A type-2 history row is written straight into the database so the test can show that
        // clearing leaves it alone.
        MainDB.getInstance(app).getSearchDao().insert(new SearchHistoryTable("火锅", 2));
        SelectAddressActivity sel = openFromHome();
        RecyclerView history = sel.findViewById(R.id.rvHistory);
        // An empty keyword only raises a toast and adds no history; the single-row check below
        // confirms this.
        search(sel, "");
        assertEquals("请输入搜索的关键字", ShadowToast.getTextOfLatestToast());
        search(sel, "北站");
        waitFor(() -> dataRows(history) == 1 && history.getChildCount() == 1);
        assertEquals(List.of("北站"), texts(history, 0));

        // The remove icon empties the shown list and deletes the stored type-1 rows, while the
        // type-2 row remains.
        sel.findViewById(R.id.imgSearchRemove).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((CommonAdapter<?>) history.getAdapter()).getDatas().isEmpty());
        assertEquals(0, history(1).size());
        assertEquals("火锅", history(2).get(0).getTargetValue());
    }

    /**
     * Returns the first value the DAO's LiveData query emits for that type, waiting on the main
     * looper.
     */
    private List<SearchHistoryTable> history(int type) {
        List<List<SearchHistoryTable>> got = new ArrayList<>();
        MainDB.getInstance(app).getSearchDao().queryHistoryByType(type).observeForever(got::add);
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void storeAddressOpensTheMapAndNavigationFallsBackToTheMarket() throws Exception {
        // A bare activity serves as the launcher for startAct, and the started intent is then
        // taken from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StoreDetailActivity.startAct(host, "101");
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class, nextStarted(host)).setup().get();
        TextView address = store.findViewById(R.id.tvStoreAddress);
        // The address becomes clickable once the store detail has loaded.
        waitFor(address::hasOnClickListeners);
        address.performClick();
        OpenMapActivity map = Robolectric.buildActivity(OpenMapActivity.class, started(store, OpenMapActivity.class)).setup().get();

        MapView mapView = map.findViewById(R.id.mMapView);
        // The map object's private camera and markers fields are read by reflection to check what
        // the screen gave the map.
        java.lang.reflect.Field f = mapView.getMap().getClass().getDeclaredField("camera");
        f.setAccessible(true);
        CameraPosition camera = (CameraPosition) f.get(mapView.getMap());
        assertEquals(22.536721, camera.target.latitude, 1e-9);
        assertEquals(17f, camera.zoom, 0);
        f = mapView.getMap().getClass().getDeclaredField("markers");
        f.setAccessible(true);
        Marker marker = ((List<Marker>) f.get(mapView.getMap())).get(0);
        assertEquals("蜀香火锅(福田店)", marker.getOptions().title);
        assertEquals("深圳市福田区福华路88号", marker.getOptions().snippet);
        assertEquals(114.055334, marker.getOptions().position.longitude, 1e-9);
        // The store's marker carries its name and address, and its info window is shown.
        assertTrue(marker.isInfoWindowShown());

        // No AMap app: only the app market answers.
        shadowOf(app).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "market";
        ri.activityInfo.name = "market.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, ri);
        map.findViewById(R.id.openMap).performClick();
        // Navigation ends at the market page for the map app's package.
        assertEquals(market.getData(), nextStarted(map).getData());
    }
}
