/*
 * Requests one fresh location fix from the Tencent location SDK and delivers it to a callback on
 * the main thread. A successful fix becomes an AddressEntity built from province, city, name and
 * coordinates. On an error the callback still runs, but with null, so the caller learns the
 * request ended either way.
 */
package com.zennonor.lisha.provider;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.zennonor.lisha.ainterface.IAddressCallBack;
import com.zennonor.lisha.entity.AddressEntity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

public class TencentLocationServiceProvider {
    private static final String TAG = "TencentLocationServiceP";

    public static void start(Context context, IAddressCallBack mIAddressCallBack) {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        // No request object is passed, and the listener runs on the main looper, so the callback
        // may touch views directly.
        locationManager.requestSingleFreshLocation(null, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                AddressEntity model = null;
                // Only error code 0 with a non-null location builds a model; any other code leaves
                // model null.
                if (i == 0 && tencentLocation != null) {
                    Log.i(TAG, "onLocationChanged: " + tencentLocation.toString());
                    // The two empty strings fill the third and fourth constructor arguments, which
                    // this SDK result does not supply.
                    model = new AddressEntity(tencentLocation.getProvince(), tencentLocation.getCity(),
                            "", "", tencentLocation.getName(), tencentLocation.getLatitude(), tencentLocation.getLongitude());
                }
                if (mIAddressCallBack != null) {
                    mIAddressCallBack.resultAddress(model);
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
                // A provider status change is not a result; the fix arrives in onLocationChanged.
            }
        }, Looper.getMainLooper());
    }
}
