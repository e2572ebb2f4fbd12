/*
 * Holds a withdrawal status code with the text to show for it.
 */
package com.zennonor.lisha.entity;

//余额提现状态
public class WithdrawalStatusEntity {
    // 0 可提现
    private int status;
    private String statusText;

    public int getStatus() { return status; }
    public String getStatusText() { return statusText; }
}
