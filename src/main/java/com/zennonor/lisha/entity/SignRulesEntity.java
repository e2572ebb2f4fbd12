/*
 * Describes one sign-in rule: a day number, an int sign type with its display text, and a double
 * amount. It is Serializable, so instances can be written out whole, and its setters store values
 * as given without checks.
 */
package com.zennonor.lisha.entity;

import java.io.Serializable;

public class SignRulesEntity implements Serializable {

    private int day;
    private int signType;
    private String signTypeText;
    private double amount;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignTypeText() {
        return signTypeText;
    }

    public void setSignTypeText(String signTypeText) {
        this.signTypeText = signTypeText;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
