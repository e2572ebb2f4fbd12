/*
 * Collects a product review made of a star rating, text and at least one image, then uploads the
 * images and publishes the comment through the presenter. Images come from the camera or the
 * gallery after a permission request. A WorkManager job compresses each one, and the image is
 * added to the grid adapter when its job succeeds. Submitting takes two steps: submit uploads the
 * images, and resultImagePath receives their paths and calls publishComment. submitSuccess then
 * closes the screen. The request map is filled in onCreate and in submit before the upload starts.
 * The camera file and URI are kept across recreation through the saved state.
 */
package com.zennonor.lisha.ui.order.function;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityPublishComentBinding;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.goods.iview.ICommentsView;
import com.zennonor.lisha.ui.goods.presenter.ICommentsPresenter;
import com.zennonor.lisha.ui.order.adapter.ImageUploadAdapter;
import com.zennonor.lisha.utils.CameraProvideUtils;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.ImageUriUtils;
import com.zennonor.lisha.utils.PicSelectFileUtils;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.dialog.SelectImageTypeDialog;
import com.zennonor.lisha.widget.layoutmanger.GridSpacingItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentGridLayoutManager;
import com.zennonor.lisha.widget.view.MeiTextWatcher;
import com.zennonor.lisha.widget.work.ImageCompressWork;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;

/**
 * 发布评论
 *
 */
public class PublishCommentActivity extends BaseActivity<ICommentsView,
        ICommentsPresenter, ActivityPublishComentBinding> implements ICommentsView {

    /**
     * TAG is also the WorkManager tag, which lets onDestroy cancel every compression job this
     * screen started.
     */
    private static final String TAG = "PublishCommentActivity";
    private String goodsId;

    /**
     * Holds the comment request. Product, store and order ids are added in onCreate, rank and
     * content in submit, and images in resultImagePath.
     */
    private ArrayMap<String, Object> arrayMap;


    /**
     * Packs the product and order details into extras, which onCreate reads back under the same
     * keys.
     */
    public static void startAct(Context mContext, String storeName, String image,
                                String goodsName, String price, String goodsId, String storeId,
                                String orderId) {
        Intent intent = new Intent(mContext, PublishCommentActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("image", image);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("price", price);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("orderId", orderId);

        mContext.startActivity(intent);
    }


    @Override
    protected ICommentsPresenter getPresenter() {
        return new ICommentsPresenter();
    }

    @Override
    protected ActivityPublishComentBinding getViewBind() {
        return ActivityPublishComentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output location saved by onSaveInstanceState, because the activity
        // can be recreated while the camera app is in front. onActivityResult needs both values to
        // find the photo.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            String savedPhotoPath = savedInstanceState.getString("photoFile");
            if (savedPhotoPath != null) photoFile = new File(savedPhotoPath);
        }
        String storeName = getIntent().getStringExtra("storeName");
        String image = getIntent().getStringExtra("image");
        String goodsName = getIntent().getStringExtra("goodsName");
        String price = getIntent().getStringExtra("price");
        goodsId = getIntent().getStringExtra("goodsId");
        String storeId = getIntent().getStringExtra("storeId");
        String orderId = getIntent().getStringExtra("orderId");

        // goodsId is the only extra that is checked. Without it the screen closes before the views
        // or the request map are set up.
        if (TextUtils.isEmpty(goodsId)) {
            finish();
            return;
        }

        mViewBinding.tvGoodsShopName.setText(storeName);
        GlideUtil.getInstance().loadRoundImage(mViewBinding.ivGoodsIcon, UrlBase.getImageUrl(image));
        mViewBinding.tvGoodsName.setText(goodsName);
        mViewBinding.tvGoodsPrice.setText(getString(R.string.string_price_label, price));

        // The map comes from getArrayArgument in the base class. The three ids are added once
        // here, while later steps add the rest.
        arrayMap = getArrayArgument();
        arrayMap.put("productId", goodsId);
        arrayMap.put("storeId", storeId);
        arrayMap.put("orderId", orderId);

        initView();
    }


    private void initView() {
        // The image grid has three columns with 5dp spacing between cells.
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentGridLayoutManager(this, 3));
        mViewBinding.mRecycleView.setHasFixedSize(true);

        mViewBinding.mRecycleView.addItemDecoration(
                new GridSpacingItemDecoration(3, ScreenUtil.dp2px(this, 5), true));

        mAdapter = new ImageUploadAdapter(this);
        mAdapter.setOnSelectImageListener((type, position) -> {
            // Only type 0 opens the dialog for choosing a camera or gallery source. Other types
            // are ignored here.
            if (type == 0) {
                SelectImageTypeDialog dialog = new SelectImageTypeDialog();
                dialog.setSelectImageTypeListener(new SelectImageTypeDialog.OnSelectImageTypeListener() {
                    @Override
                    public void selectCamera() {
                        //拍照
                        //用户同意权限后进行操作
                        PermissionX.init(PublishCommentActivity.this)
                                .permissions(Manifest.permission.CAMERA)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        // If the permission is denied, nothing happens and no
                                        // message is shown.
                                        if (allGranted) {
                                            startCamera();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void selectPhoto() {
                        //从相册选择
                        //用户同意权限后进行操作
                        PermissionX.init(PublishCommentActivity.this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            openPhoto();
                                        }
                                    }
                                });

                    }
                });

                dialog.show(getSupportFragmentManager(), "SelectImageTypeDialog");
            }
        });
        mViewBinding.mRecycleView.setAdapter(mAdapter);


        mViewBinding.editContent.addTextChangedListener(new MeiTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the untrimmed text, so spaces count towards the number shown.
                mViewBinding.tvNumber.setText(getString(R.string.string_input_number, s.length()));
            }
        });

        mViewBinding.tvPublish.setOnClickListener(v -> {
            submit();
        });
    }


    /**
     * Checks run in order: rating, then trimmed text, then at least one image. The first check
     * that fails shows a message and stops the submit.
     */
    private void submit() {
        // The rating is cut to an int, so 0.5 stars gives rank 0 and is treated as no rating.
        int rank = (int) mViewBinding.mRatingBar.getRating();
        if (rank == 0) {
            showMessage("请评分");
            return;
        }

        String content = mViewBinding.editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入评论内容");
            return;
        }

        if (mAdapter.getImagePath().isEmpty()) {
            showMessage("图片为必传项目");
            return;
        }

        arrayMap.put("rank", rank);
        arrayMap.put("content", content);

        //先上传图片
        mViewBinding.tvPublish.setEnabled(false);
        // The publish button has just been disabled so a second tap cannot start another upload.
        // showError turns it back on, and success finishes the activity.
        mPresenter.uploadImages(mAdapter.getImagePath());
    }


    /**
     * A failure in either the upload or the publish step re-enables the button so the user can
     * retry. A new submit overwrites rank and content in the map.
     */
    @Override
    public void showError(ApiResponse response) {
        super.showError(response);
        mViewBinding.tvPublish.setEnabled(true);
    }

    @Override
    public void resultImagePath(List<String> list) {

        // Stores the uploaded paths under "images". On a retry this replaces the list from the
        // earlier attempt.
        arrayMap.put("images", list);
        //再发布
        mPresenter.publishComment(arrayMap);
    }

    @Override
    public void submitSuccess() {
        showToast("提交成功");
        finish();
    }

    /**
     * Output target for the camera. It is set in startCamera, saved and restored across
     * recreation, and read when a result comes back with request code 11.
     */
    private File photoFile;
    private Uri photoUri;

    /**
     * Creates the file and its content URI first, then gives the URI to the camera as EXTRA_OUTPUT
     * with write permission. If createUri returns null, the camera is not launched.
     */
    final void startCamera() {
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = PicSelectFileUtils.createCameraFile(this);
        photoUri = CameraProvideUtils.createUri(this, photoFile);
        if (photoUri != null) {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 11 marks the camera and 12 marks the gallery in openPhoto.
            // onActivityResult branches on these codes.
            startActivityForResult(intentCamera, 11);
        }

    }

    final void openPhoto() {
        // Picks from the external images collection. The chosen item comes back as data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 12);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before either branch runs.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 11) {//拍照
            Log.i(TAG, "onActivityResult: " + photoUri.toString());
            // The photo is read from the file that was passed to the camera, not from the returned
            // intent.
            String path = photoFile.getAbsolutePath();
            // On API 29 and above the path is taken from the content URI instead of the file.
            if (Build.VERSION.SDK_INT >= 29) {//安卓10.0
                path = CameraProvideUtils.getFilePathByUri_BELOWAPI11(photoUri, this);
            }
            compressImage(path);
        } else if (requestCode == 12 && data != null) {//相册

            String path;
            // On API 29 and above the gallery URI is resolved through CameraProvideUtils. Older
            // versions use ImageUriUtils.
            if (Build.VERSION.SDK_INT >= 29) {
                path = CameraProvideUtils.getFilePathByUri_BELOWAPI11(data.getData(), PublishCommentActivity.this);
                Log.i(TAG, "onActivityResult: path=" + path);
            } else {
                path = ImageUriUtils.getPathFromUri(this, data.getData());
                Log.i(TAG, "onActivityResult: text=" + path);
            }
            compressImage(path);
        }
    }

    private WorkManager mWorkManager;
    private ImageUploadAdapter mAdapter;

    /**
     * Each image gets its own one-time compression job tagged with TAG. Its LiveData is observed
     * with this activity as owner, so updates stop once the activity is destroyed.
     */
    private void compressImage(String path) {
        // WorkManager is fetched lazily on the first image. onDestroy cancels jobs only if it was
        // fetched.
        if (mWorkManager == null) {
            mWorkManager = WorkManager.getInstance();
        }

        //选择文件开始压缩
        Data.Builder builder = new Data.Builder().putString("path", path);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ImageCompressWork.class)
                .setInputData(builder.build())
                .addTag(TAG)
                .build();

        mWorkManager.beginWith(workRequest).enqueue();
        // Each state change shows the progress dialog while the job is unfinished and hides it
        // once the job has finished in any way.
        mWorkManager.getWorkInfoByIdLiveData(workRequest.getId()).observe(this, new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo == null) return;
                //进度条
                if (!workInfo.getState().isFinished()) {
                    //开始
                    startProgressDialog();
                } else {
                    //结束
                    stopProgressDialog();
                }

                // Only a successful job adds an image. A failed or cancelled job just closes the
                // dialog.
                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    Data outputData = workInfo.getOutputData();
                    String newFilePath = outputData.getString("newFilePath");
                    String imagePath = outputData.getString("imagePath");

                    // newFilePath is preferred. If the worker returns it empty, imagePath is added
                    // instead, so with only imagePath set that path goes to the adapter.
                    if (TextUtils.isEmpty(newFilePath)) {
                        newFilePath = imagePath;
                    }
                    Log.i(TAG, "onChanged: " + "newPath= " + newFilePath);
                    mAdapter.addImagePath(newFilePath);
                }
            }
        });
    }


    /**
     * Saves the camera target so that onCreate can restore it. The file is stored as its absolute
     * path because Bundle holds strings, not File objects.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        if (photoFile != null) outState.putString("photoFile", photoFile.getAbsolutePath());
    }

    /**
     * Cancels this screen's pending compression jobs by tag, so none of them keeps running after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWorkManager != null) {
            mWorkManager.cancelAllWorkByTag(TAG);
        }
    }
}
