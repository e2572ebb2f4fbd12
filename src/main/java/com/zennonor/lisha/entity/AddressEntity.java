/*
 * Address and coordinates that can travel in a Parcel. Equality covers all seven fields, so two
 * instances are equal only when every text field and both coordinates match.
 */
package com.zennonor.lisha.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

//定位或选择的地址，MMKV "CITY_ADDRESS"
public class AddressEntity implements Parcelable {
    private String province;
    private String cityName;
    private String district;
    private String street;
    private String address;
    private double latitude;
    private double longitude;

    /**
     * Empty instance, for callers that fill it through the setters.
     */
    public AddressEntity() {
    }

    public AddressEntity(String province, String cityName, String district, String street, String address,
                         double latitude, double longitude) {
        this.province = province;
        this.cityName = cityName;
        this.district = district;
        this.street = street;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAddress() { return address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    // 显示地址，没有详细地址时显示城市
    public String getShowAddress() {
        // Falls back to the city when address is null or empty; for example, address "" with city
        // "Hangzhou" gives "Hangzhou".
        return TextUtils.isEmpty(address) ? cityName : address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddressEntity)) return false;
        AddressEntity that = (AddressEntity) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0
                && Objects.equals(province, that.province) && Objects.equals(cityName, that.cityName)
                && Objects.equals(district, that.district) && Objects.equals(street, that.street)
                && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares. The setters change city and
        // coordinates, and so the hash, so an instance used as a hash key must not be changed.
        return Objects.hash(province, cityName, district, street, address, latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with CREATOR: five strings, then two doubles.
        dest.writeString(province);
        dest.writeString(cityName);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads fill province, cityName,
            // district, street and address in write order, then latitude and longitude.
            return new AddressEntity(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
