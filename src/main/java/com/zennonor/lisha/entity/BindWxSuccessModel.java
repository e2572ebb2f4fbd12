/*
 * Immutable message with one flag, fixed at construction, that carries the new bind state.
 */
package com.zennonor.lisha.entity;

//微信绑定状态改变
public class BindWxSuccessModel {
    private final boolean wxBindState;

    public BindWxSuccessModel(boolean wxBindState) {
        this.wxBindState = wxBindState;
    }

    public boolean isWxBindState() { return wxBindState; }
}
