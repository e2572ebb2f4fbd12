/*
 * Lets the user edit a phone number filled in from the "phone" extra. When the title bar's right
 * button is pressed, it returns the trimmed value as "phone" with RESULT_OK. An empty entry shows
 * a prompt and keeps the screen open.
 */
package com.zennonor.lisha.ui.order.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivityUpdateOrderPhoneBinding;

/**
 * 修改订单手机号码
 *
 */
public class UpdateOrderPhoneActivity extends CommonActivity<ActivityUpdateOrderPhoneBinding> {


    @Override
    protected ActivityUpdateOrderPhoneBinding getViewBind() {
        return ActivityUpdateOrderPhoneBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String phone = getIntent().getStringExtra("phone");
        // If the extra is missing the value is null, and the field starts empty.
        mViewBinding.edtPhone.setText(phone);

        mViewBinding.mCommonTitle.setBtnRightOnclickListener(v -> {
            //确认
            String phoneNumber = mViewBinding.edtPhone.getText().toString().trim();
            // The check runs after trimming, so input of only spaces is treated as empty.
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast("请输入手机号码");
                return;
            }

            //确定
            setResult(RESULT_OK, new Intent().putExtra("phone", phoneNumber));
            // The result is set just before finishing, so the caller receives the trimmed number
            // rather than the raw text.
            finish();

        });

    }
}
