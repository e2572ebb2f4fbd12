/*
 * Lets the user edit a nickname. The field is prefilled from the launching intent's extra, and the
 * same key carries the edited text back to the caller through setResult when the user commits a
 * non-empty value.
 */
package com.zennonor.lisha.ui.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityPersonalUpdateNicknameBinding

class PersonalUpdateNickNameActivity : CommonActivity<ActivityPersonalUpdateNicknameBinding>() {

    override fun getViewBind(): ActivityPersonalUpdateNicknameBinding = ActivityPersonalUpdateNicknameBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mViewBinding ) {
            // This is null when the caller passed no nickname, and in that case the field keeps
            // its layout default.
            val nickName = intent.getStringExtra(PersonalDataActivity.RequestCode_UpdateUserNickName_TAG)
            nickName?.run {
                etInputNickName.setText(nickName)
            }

            personalTitleBar.ivTitleBarBack.setOnClickListener { finish() }
            personalTitleBar.tvTitleBarTitle.setText("设置昵称")

            tvCommitUpdateNickName.setOnClickListener {
                val updateNickName = etInputNickName.text.toString()
                // isEmpty only checks length, so a name made only of spaces passes and is
                // returned.
                if(!(TextUtils.isEmpty(updateNickName))) {
                    val intent = Intent()
                    intent.putExtra(PersonalDataActivity.RequestCode_UpdateUserNickName_TAG, updateNickName)
                    // The caller recognises this reply by PersonalDataActivity's constant, which
                    // is passed here as the result code.
                    setResult(PersonalDataActivity.RequestCode_UpdateUserNickName, intent)
                    finish()
                }else{
                    toast(mContext, "用户昵称不能为空")
                }
            }
        }
    }
}
