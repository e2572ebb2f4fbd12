/*
 * Shows a store's position on a Tencent map and offers route planning in Amap. onCreate reads the
 * coordinates, store name and address from the intent and closes at once if a coordinate is 0. It
 * then titles the screen, centres the camera on the point and drops a marker with an open info
 * window. The button opens an amapuri route to the store and falls back to the Amap market listing
 * when that fails. The lifecycle overrides forward each stage to the map view.
 */
package com.zennonor.lisha.ui.address;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivityOpenMapBinding;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class OpenMapActivity extends CommonActivity<ActivityOpenMapBinding> {
    private static final String TAG = "OpenMapActivity";
    private double latitude;
    private double longitude;
    private String storeName;
    private String storeAddress;
    private TencentMap mTencentMap;

    @Override
    protected ActivityOpenMapBinding getViewBind() {
        return ActivityOpenMapBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        storeName = getIntent().getStringExtra("storeName");
        storeAddress = getIntent().getStringExtra("storeAddress");
        // 0 is the default for a missing extra, so a point lying exactly on the equator or the
        // prime meridian is also treated as absent and closes the screen.
        if (longitude == 0 || latitude == 0) {
            finish();
            return;
        }
        // Without a store name, the title falls back to a fixed "store location" text.
        if (TextUtils.isEmpty(storeName)) {
            mViewBinding.mCommonTitle.setTitleText("商户位置");
        } else {
            mViewBinding.mCommonTitle.setTitleText(storeName);
        }
        LatLng mPostionLatLng = new LatLng(latitude, longitude);
        mTencentMap = mViewBinding.mMapView.getMap();
        move(mPostionLatLng);
        mViewBinding.openMap.setOnClickListener(v -> {
            // The start fields are left empty and the destination uses the raw coordinates. The
            // address is URI-encoded, or empty when null, so spaces or ampersands in it cannot
            // split the query. If no app handles the amapuri scheme, startActivity throws and the
            // catch opens the market listing instead.
            try {
                // 调起高德地图路线规划，未安装时转到应用市场
                String url = "amapuri://route/plan/?sid=" + "BGVIS1" + "&slat=" + "" + "&slon=" + "" + "&sname=" + "" + "&did=" + "" + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + (storeAddress == null ? "" : Uri.encode(storeAddress)) + "&dev=0&t=0";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Moves the camera without animation to the point at zoom 17 with 45-degree tilt and bearing,
     * then marks that same point.
     */
    private void move(LatLng center) {
        //moveCamera
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(center.latitude, center.longitude), 17F, 45f, 45f));
        mTencentMap.moveCamera(cameraUpdate);
        addMarkerInScreenCenter(center);
    }

    /**
     * The options disable the info window, but once the marker is added it is enabled and shown at
     * once. The title is set only for a non-empty store name; the snippet is always set, even when
     * the address is null.
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        LatLng latLng1 = new LatLng(latLng.latitude, latLng.longitude);
        //在地图中添加 Marker，并显示
        MarkerOptions markerOptions = new MarkerOptions(latLng1);
        markerOptions.infoWindowEnable(false);
        if (!TextUtils.isEmpty(storeName)) {
            markerOptions.title(storeName);
        }
        markerOptions.snippet(storeAddress);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gaode_location));
        Marker marker = mTencentMap.addMarker(markerOptions);
        marker.setInfoWindowEnable(true);
        marker.showInfoWindow();
    }

    //生命周期方法
    @Override
    protected void onStart() {
        super.onStart();
        // Each map view call follows the matching activity callback so the map's state tracks the
        // screen's.
        mViewBinding.mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewBinding.mMapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy so it releases its resources while the
        // binding still holds it.
        mViewBinding.mMapView.onDestroy();
        super.onDestroy();
    }
}
