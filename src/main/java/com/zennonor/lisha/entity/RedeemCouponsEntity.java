/*
 * Holds a list of coupon records, each a DataBean of plain fields with matching getters and
 * setters. No method validates, converts or derives a value, so whatever is set is returned
 * unchanged. The wrapper keeps only a list reference. Each record carries money amounts, int type
 * codes with their display text, and validity fields in both Object and String form.
 */
package com.zennonor.lisha.entity;

import java.io.Serializable;
import java.util.List;

public class RedeemCouponsEntity {

    /**
     * Stays null until setData is called, so callers of getData must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes made through
     * either reference are seen by both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable while the outer wrapper does not, so a single record can be
     * serialized on its own but the whole wrapper cannot.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int couponId;
        private String name;
        /**
         * Only amount is a double; maxAmount and amountLimit are ints, so fractional values fit
         * here but not in those two.
         */
        private double amount;
        private int goldCoins;
        /**
         * Numeric code kept beside couponTypeText; the two are set separately and nothing here
         * keeps them consistent.
         */
        private int couponType;
        private String couponTypeText;
        private int maxAmount;
        private int amountLimit;
        private String amountLimitStr;
        private int validityType;
        private String validityTime;
        /**
         * Declared as Object, so readers must check the runtime type before use; the String
         * startTi is stored separately and is not derived from it.
         */
        private Object startTime;
        private String startTi;
        /**
         * Same pattern as startTime: typed Object, with endTi held independently.
         */
        private Object endTime;
        private String endTi;
        /**
         * An unset int field such as this reads as 0, which cannot be told apart from a real zero.
         */
        private int availableDays;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getCouponTypeText() {
            return couponTypeText;
        }

        public void setCouponTypeText(String couponTypeText) {
            this.couponTypeText = couponTypeText;
        }

        public int getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(int maxAmount) {
            this.maxAmount = maxAmount;
        }

        public int getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(int amountLimit) {
            this.amountLimit = amountLimit;
        }

        public String getAmountLimitStr() {
            return amountLimitStr;
        }

        public void setAmountLimitStr(String amountLimitStr) {
            this.amountLimitStr = amountLimitStr;
        }

        public int getValidityType() {
            return validityType;
        }

        public void setValidityType(int validityType) {
            this.validityType = validityType;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public String getStartTi() {
            return startTi;
        }

        public void setStartTi(String startTi) {
            this.startTi = startTi;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getEndTi() {
            return endTi;
        }

        public void setEndTi(String endTi) {
            this.endTi = endTi;
        }

        public int getAvailableDays() {
            return availableDays;
        }

        public void setAvailableDays(int availableDays) {
            this.availableDays = availableDays;
        }
    }
}
