/*
 * Lets the signed-in user edit their profile. On create it fetches the account detail and fills in
 * the avatar, nickname, birthday and sex. Each field's click then leads to an editor, and the
 * result is sent back to the server one field per request. Avatar changes go from a permission
 * request to a picture-source popup, then the album or camera, then a square UCrop crop, then an
 * upload whose returned URL is saved as headImg. Results from the nickname editor, camera, album
 * and crop all come back through onActivityResult, matched by request code. Each successful
 * profile update posts an UpdateUserInfoBean on EventBus.
 */
package com.zennonor.lisha.ui.personal

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityPersonalDataBinding
import com.zennonor.lisha.entity.UpdateUserInfoBean
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.DateUtils
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.widget.dialog.SelectPicPopupWindow
import com.zennonor.lisha.widget.dialog.SelectSexPopupWindow
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus

class PersonalDataActivity : CommonActivity<ActivityPersonalDataBinding>() {

    /**
     * Both popups stay null until onCreate builds them, so every use goes through a safe call.
     */
    private var selectPicPopupWindow: SelectPicPopupWindow? = null
    private var selectSexPopupWindow: SelectSexPopupWindow? = null

    /** 拍照的uri */
    private lateinit var photoUri: Uri

    override fun getViewBind(): ActivityPersonalDataBinding {
        return ActivityPersonalDataBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popup reports its choice with the same code that later serves as the request code,
        // and it is dismissed after either choice.
        selectPicPopupWindow = SelectPicPopupWindow(this, object : SelectPicPopupWindow.SelectPicCallBack {
            override fun clickType(type: Int) {
                when(type){
                    SelectPicPopupWindow.REQUEST_CODE_ALBUM -> openAlbum()
                    SelectPicPopupWindow.REQUEST_CODE_CAMERA -> openCamera()
                }
                selectPicPopupWindow?.dismiss()
            }
        })

        // The popup starts with male as its default, and getAccountDetail may change that. The
        // label treats any value other than SelectSex_Male as 女, and it is set before the server
        // replies.
        selectSexPopupWindow = SelectSexPopupWindow(this, SelectSex_Male) {
            commitUpdateUserInfo(sex = it)
            mViewBinding.tvUpdateSex.text = if (it == SelectSex_Male) "男" else "女"
        }

        mViewBinding.run {
            personalTitleBar.ivTitleBarBack.setOnClickListener { finish() }
            personalTitleBar.tvTitleBarTitle.text = "个人资料"
        }
        // This runs after the popups exist, because the response may set the sex popup's default.
        getAccountDetail()
    }

    private fun openAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // 打开相册
        startActivityForResult(intent, SelectPicPopupWindow.REQUEST_CODE_ALBUM)
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // photoUri is assigned before the camera starts because the camera result reads it to crop
        // the photo.
        photoUri = getDestinationUri()

        // On API 24 and up, the file URI from the line above is turned into a content URI with the
        // authority "<package>.fileProvider", so that assignment must come first. Below 24, a
        // fresh file URI is made, with a new timestamp in its name.
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val pkg: String = packageName
            LogUtil.e("Android包名:", pkg)
            //Android 7.0起需通过FileProvider生成content类型的uri交给相机
            FileProvider.getUriForFile(this, "$pkg.fileProvider", File(photoUri.path!!))
        } else {
            getDestinationUri()
        }
        // 开启相机
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The camera writes to photoUri, and the REQUEST_CODE_CAMERA branch of onActivityResult
        // then crops that same URI.
        startActivityForResult(intent, SelectPicPopupWindow.REQUEST_CODE_CAMERA)
    }

    /**
     * Builds a file URI in the app's external Pictures folder, named fr_crop_<millis>.jpg. Each
     * call gives a new name unless two calls share the same millisecond.
     */
    private fun getDestinationUri(): Uri {
        return Uri.fromFile(
            File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                String.format("fr_crop_%s.jpg", System.currentTimeMillis())
            )
        )
    }

    /**
     * 裁剪图片方法实现
     * @param sourceUri
     */
    private fun doCrop(sourceUri: Uri?) {
        // The crop writes to a new destination file, square and at most 500x500. Its result comes
        // back under UCrop.REQUEST_CROP.
        if (sourceUri != null){
            UCrop.of(sourceUri, getDestinationUri())
                .withAspectRatio(1f,1f)
                .withMaxResultSize(500,500)
                .start(this);
        }else{
            toast(mContext,"资源为空")
        }
    }

    /**
     * 修改用户信息
     */
    fun commitUpdateUserInfo(headImg: String = "", nickname: String = "", birthday: String = "", sex: Int = -1){
        val request = HttpRequest.request(HttpApiService::class.java)
        val arrayMap = ArrayMap<String, Any>()

        // Only the first non-empty argument is sent, checked in the order headImg, nickname,
        // birthday, sex. For example, a call with both nickname and sex sends only nickname. With
        // no arguments, only the token goes out.
        when{
            headImg.isNotEmpty() -> arrayMap.put("headImg", headImg)
            nickname.isNotEmpty() -> arrayMap.put("nickname", nickname)
            birthday.isNotEmpty() -> arrayMap.put("birthday", birthday)
            sex != -1 -> arrayMap.put("sex", sex)
        }

        // If mContext is null, the token value is null.
        arrayMap.put("accessToken", mContext?.let { getAccessToken(it) })

        request.updateAccountDetail(arrayMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                // Only state 0 counts as success and notifies listeners. Any other state is
                // ignored, and errors are only logged.
                if (it.state == 0){
                    //发送更新用户信息成功的EventBus
                    EventBus.getDefault().post(UpdateUserInfoBean())
                }
            }, {
                LogUtil.e("修改用户资料异常：", it.localizedMessage)
            })

    }

    fun onClick(view: View?){

        // Dispatches by view id; any other view, or a null view, does nothing.
        when(view?.id){
            R.id.ivUserIcon -> requestPermission()
            R.id.tvUpdateNickName -> startActivity(RequestCode_UpdateUserNickName)
            R.id.tvUpdateBirth -> showTimePickerView()
            // Tapping again while the popup is shown closes it; otherwise it opens below the title
            // bar.
            R.id.tvUpdateSex -> {
                selectSexPopupWindow?.let {
                    if (it.isShowing){
                        it.dismiss()
                    }else{
                        it.showAsDropDown(mViewBinding.personalTitleBar.rootTitleBar)
                    }
                }
            }
        }
    }

    /**
     * The picture popup opens only when camera, read and write storage are all granted. A partial
     * grant does nothing.
     */
    private fun requestPermission(){
        val context = this as FragmentActivity
        PermissionX.init(context)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            //解释原因时在此接收回调，如果不需要向用户解释可以不设置这个回调接口
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.string_permission_message),
                    "确定",
                    "取消"
                );
            }
            //需要用户前往设置页面手动打开某些权限时在此接收回调，如果不需要可以不设置这个回调接口
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.string_permission_message2),
                    "确定",
                    "取消"
                );
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // This toggles the popup the same way the sex popup is toggled in onClick.
                    selectPicPopupWindow?.let {
                        if (it.isShowing){
                            it.dismiss()
                        }else{
                            it.showAsDropDown(mViewBinding.personalTitleBar.rootTitleBar)
                        }
                    }
                }
            }
    }

    private fun showTimePickerView() {
        //时间选择器
        TimePickerBuilder(this){ date: Date?, v: View? ->
            run {
                // The picked date is formatted as yyyy-MM-dd, shown at once and then submitted as
                // the birthday alone.
                val birthStr: String = DateUtils.getFormatDate(date, "yyyy-MM-dd")
                mViewBinding.tvUpdateBirth.text = birthStr
                LogUtil.i(msg = birthStr)
                commitUpdateUserInfo(birthday = birthStr)
            }
        }
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(this, R.color.color333333))
            .setSubmitColor(ContextCompat.getColor(this, R.color.color333333))
            .setSubmitText("确定")
            .build()
            .show()
    }

    private fun getAccountDetail() {
        val arrayMap = ArrayMap<String, Any>()
        arrayMap.put("accessToken", getAccessToken(mContext))

        val request = HttpRequest.request(HttpApiService::class.java)

        request.getAccountDetail(arrayMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ response ->
                mViewBinding.run {
                    // A null data field leaves every view unchanged.
                    val accountDetail = response.data
                    accountDetail?.let {
                        GlideUtil.loadCircularImage(ivUserIcon, UrlBase.getImageUrl(it.headImg), R.mipmap.my_default_user_logo)
                        tvUpdateNickName.text = it.nickname
                        // The tag keeps the raw nickname so startActivity can hand it to the
                        // nickname editor.
                        tvUpdateNickName.tag = it.nickname
                        tvUpdateBirth.text = it.birthday
                        // setUserSex shows 未知 for any value other than 1 or 2.
                        tvUpdateSex.text = setUserSex(sex = it.sex)
                        // A sex of zero or less leaves the popup's default at male.
                        if (it.sex > 0){
                            selectSexPopupWindow?.setDefaultSex(it.sex)
                        }

                    }
                }
            }, {
                LogUtil.e(msg = it.localizedMessage)
            })
    }

    /**
     * Only the nickname code sets a target class. Any other code starts the intent with no
     * component.
     */
    fun startActivity(requestCode: Int){
        val intent = Intent()
        when(requestCode){
            RequestCode_UpdateUserNickName -> {
                intent.setClass(mContext, PersonalUpdateNickNameActivity::class.java)
                // Passes the current nickname, or an empty string when the tag is unset.
                intent.putExtra(RequestCode_UpdateUserNickName_TAG, if (mViewBinding.tvUpdateNickName.tag != null) mViewBinding.tvUpdateNickName.tag.toString() else "")
            }
        }
        this.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when{
            (requestCode == RequestCode_UpdateUserNickName && resultCode == RequestCode_UpdateUserNickName) -> {
                data?.getStringExtra(RequestCode_UpdateUserNickName_TAG)?.let {
                    if (it.isNotEmpty()){
                        mViewBinding.tvUpdateNickName.text = it
                        commitUpdateUserInfo(nickname = it)
                    }
                }
            }
            // The picture popup's codes, passed to clickType, are also the request codes here.
            requestCode == SelectPicPopupWindow.REQUEST_CODE_ALBUM -> { //相册
                val sourceUri = data?.data
                //doCrop
                doCrop(sourceUri)
            }
            // The isInitialized check keeps the lateinit photoUri from being read before
            // openCamera has set it.
            requestCode == SelectPicPopupWindow.REQUEST_CODE_CAMERA && resultCode == RESULT_OK && ::photoUri.isInitialized -> { //拍照
                //doCrop
                doCrop(photoUri)
            }
            // The cropped image's file path is uploaded. A null output or missing data throws, and
            // the exception is only printed.
            UCrop.REQUEST_CROP == requestCode && resultCode == RESULT_OK -> {
                try {
                    val resultUri = UCrop.getOutput(data!!)
                    // resultUri即为返回的uri
                    val uri = resultUri!!.path
                    if (uri != null){
                        uploadImg(uri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            // This branch matches on the error result code alone, whatever the request code was.
            UCrop.RESULT_ERROR == resultCode -> {
                val cropError = UCrop.getError(data!!)!!
                toast(mContext,"图片剪裁失败"+cropError.message)
            }

        }
    }

    private fun uploadImg(filePath: String){
        val file = File(filePath)
        // A path that is not an existing regular file skips the upload without any message.
        if (file.isFile && file.exists()) {
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            val part =
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            HttpRequest.request(HttpApiService::class.java)
                .uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    if (it.state == 0) {
                        toast(mContext,"上传成功")
                        //接口修改用户头像URL
                        commitUpdateUserInfo(headImg = it.data?.url!!)
                        GlideUtil.loadCircularImage(mViewBinding.ivUserIcon, UrlBase.getImageUrl(it.data?.url), R.mipmap.my_default_user_logo)
                        LogUtil.e("图片地址:", UrlBase.getImageBaseUrl() + it.data?.url)
                    }
                }, {
                    LogUtil.e(msg = it.localizedMessage)
                })
        }
    }

    /**
     * Maps 1 to 男 and 2 to 女; for example, 0 gives 未知.
     */
    fun setUserSex(sex: Int): String{
        return when(sex){
            1 -> "男"
            2 -> "女"
            else -> "未知"
        }
    }


    /**
     * The sex values 1 and 2 match what setUserSex maps and what getAccountDetail passes to the
     * sex popup.
     */
    companion object{
        /** 修改用户头像 */
        const val RequestCode_UpdateUserPhoto = 1000
        /** 修改用户昵称 */
        const val RequestCode_UpdateUserNickName = 1004
        const val RequestCode_UpdateUserNickName_TAG = "NickNameTAG"
        /** 选择性别的值：男 */
        const val SelectSex_Male = 0x01
        /** 选择性别的值：女 */
        const val SelectSex_Girl = 0x02
    }



}
