// Stand-in for the Tencent location SDK: reports the fix set in stubs-location.properties (a class path resource).
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class TencentLocationManager {
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call makes a new manager, while the SDK returns one shared instance.
     */
    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    // request: the SDK's request options; null means the defaults (the stand-in has no other).
    public void requestSingleFreshLocation(Object request, TencentLocationListener listener, Looper looper) {
        TencentLocation location = null;
        int error;
        String reason;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            error = 1;
            reason = "no location permission";
        } else {
            // Rather than a live fix, every request rereads the same resource; a missing resource
            // or a bad number gives error 2.
            try (InputStream in = TencentLocationManager.class.getClassLoader().getResourceAsStream("stubs-location.properties")) {
                Properties p = new Properties();
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                location = new TencentLocation(p.getProperty("province"), p.getProperty("city"), p.getProperty("name"),
                        Double.parseDouble(p.getProperty("latitude")), Double.parseDouble(p.getProperty("longitude")));
                error = 0;
                reason = "OK";
            } catch (Exception e) {
                error = 2;
                reason = e.toString();
            }
        }
        TencentLocation l = location;
        int code = error;
        String why = reason;
        new Handler(looper).post(() -> listener.onLocationChanged(l, code, why));
    }
}
