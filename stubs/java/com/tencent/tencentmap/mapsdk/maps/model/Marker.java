// Stand-in for the Tencent vector map marker.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public class Marker {
    private final MarkerOptions options;
    private final View view;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, View view) {
        this.options = options;
        this.view = view;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setInfoWindowEnable(boolean enable) {
        options.infoWindowEnable = enable;
        if (!enable) infoWindowShown = false;
        view.invalidate();
    }

    /**
     * Only this call opens the info window; the stub handles no marker taps.
     */
    public void showInfoWindow() {
        infoWindowShown = options.infoWindowEnable;
        view.invalidate();
    }
}
