/*
 * Holds the logged-in user's profile plus the IM signature, IM app id and access token, and
 * implements Parcelable so it can be passed in an Intent extra. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order and types. Only mobile, unionId,
 * userSig, sdkappid and token have setters.
 */
package com.zennonor.lisha.entity;

import android.os.Parcel;
import android.os.Parcelable;

//登录用户信息
public class UserInfoEntity implements Parcelable {
    // 微信登录未绑定手机时为空或 "0"
    private String id;
    private String name;
    private String headImg;
    private int sex;
    private String cityName;
    private String mobile;
    private String openId;
    private String unionId;
    // IM
    private String userSig;
    private int sdkappid;
    // accessToken
    private String token;

    public UserInfoEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; readString gives back null for a
     * null that was written, so absent values survive a round trip.
     */
    protected UserInfoEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        headImg = in.readString();
        sex = in.readInt();
        cityName = in.readString();
        mobile = in.readString();
        openId = in.readString();
        unionId = in.readString();
        userSig = in.readString();
        sdkappid = in.readInt();
        token = in.readString();
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getHeadImg() { return headImg; }
    public int getSex() { return sex; }
    public String getCityName() { return cityName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getOpenId() { return openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getUserSig() { return userSig; }
    public void setUserSig(String userSig) { this.userSig = userSig; }
    public int getSdkappid() { return sdkappid; }
    public void setSdkappid(int sdkappid) { this.sdkappid = sdkappid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position; a mismatch shifts every later read and corrupts the object.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeInt(sex);
        dest.writeString(cityName);
        dest.writeString(mobile);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(userSig);
        dest.writeInt(sdkappid);
        dest.writeString(token);
    }

    /**
     * Android looks up CREATOR by this exact name to rebuild the object, for example in
     * getParcelableExtra.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
