/*
 * Holds a user's sign-in status as four plain fields with getters and setters: today and signed
 * are int codes, signedText is a display string and consecutiveDays is a count. Nothing checks or
 * links them, and unset ints read as 0.
 */
package com.zennonor.lisha.entity;

public class SignInfoEntity {
    private int today;
    private int signed;
    private String signedText;
    private int consecutiveDays;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public String getSignedText() {
        return signedText;
    }

    public void setSignedText(String signedText) {
        this.signedText = signedText;
    }

    public int getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(int consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }
}
