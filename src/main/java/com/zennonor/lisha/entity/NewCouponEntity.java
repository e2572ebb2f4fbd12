/*
 * Parcelable coupon record. The no-arg constructor leaves defaults, the Parcel constructor
 * rebuilds an instance from a parcel, and writeToParcel writes the same seven fields.
 */
package com.zennonor.lisha.entity;

import android.os.Parcel;
import android.os.Parcelable;

//首页新人优惠券
public class NewCouponEntity implements Parcelable {
    private int id;
    // 1 满减, 2 折扣, 其他 兑换
    private int couponType;
    private String amount;
    private String amountLimitStr;
    private String name;
    private String validityTime;
    private String packageTypeText;

    public NewCouponEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, two ints and then five strings; swapping
     * any pair shifts every later field.
     */
    protected NewCouponEntity(Parcel in) {
        id = in.readInt();
        couponType = in.readInt();
        amount = in.readString();
        amountLimitStr = in.readString();
        name = in.readString();
        validityTime = in.readString();
        packageTypeText = in.readString();
    }

    public int getId() { return id; }
    public int getCouponType() { return couponType; }
    public String getAmount() { return amount; }
    public String getAmountLimitStr() { return amountLimitStr; }
    public String getName() { return name; }
    public String getValidityTime() { return validityTime; }
    public String getPackageTypeText() { return packageTypeText; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor above.
        dest.writeInt(id);
        dest.writeInt(couponType);
        dest.writeString(amount);
        dest.writeString(amountLimitStr);
        dest.writeString(name);
        dest.writeString(validityTime);
        dest.writeString(packageTypeText);
    }

    public static final Creator<NewCouponEntity> CREATOR = new Creator<NewCouponEntity>() {
        @Override
        public NewCouponEntity createFromParcel(Parcel in) {
            // Calls the protected constructor, which CREATOR can reach because it is nested in the
            // class.
            return new NewCouponEntity(in);
        }

        @Override
        public NewCouponEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NewCouponEntity[size];
        }
    };
}
