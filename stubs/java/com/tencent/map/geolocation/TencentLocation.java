// Stand-in for the Tencent location SDK's location fix.
package com.tencent.map.geolocation;

/**
 * The SDK makes this an interface with more getters; here a class holds five values.
 */
public class TencentLocation {
    private final String province;
    private final String city;
    private final String name;
    private final double latitude;
    private final double longitude;

    TencentLocation(String province, String city, String name, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return province + city + " " + name + " (" + latitude + ", " + longitude + ")";
    }
}
