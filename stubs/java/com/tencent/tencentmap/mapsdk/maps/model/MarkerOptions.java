// Stand-in for the Tencent vector map marker options.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    public final LatLng position;
    public String title;
    public String snippet;
    /**
     * Zero means MapView draws a red dot instead of the SDK's default marker.
     */
    public int iconRes;
    boolean infoWindowEnable = true;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        iconRes = icon.resId;
        return this;
    }
}
