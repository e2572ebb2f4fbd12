/*
 * Callbacks LoginPresenter sends to its view after code, login, binding and reset requests; each
 * has an empty default body, so a screen overrides only those it needs, as UpdatePwdFragment does
 * with resetPassWorSuccess.
 */
package com.zennonor.lisha.ui.login.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.UserInfoEntity;

public interface ILoginView extends BaseView {
    default void verifyCodeSuccess(String phoneNumber, String code){
    }
    default void bindPhoneSuccess(){
    }
    default void bindPhone(UserInfoEntity infoEntity){
    }
    default void reflushSuccess(UserInfoEntity infoEntity){
    }
    default void codeLoginSuccess(UserInfoEntity infoEntity){}
    default void resetPassWorSuccess(){}
    default void openByIndex(int index){}
    default void getCodeSuccess(String phone){}
}
