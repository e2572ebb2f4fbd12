/*
 * Loads and posts goods or store comments, uploads comment images and toggles likes, reporting
 * each outcome to an ICommentsView. Image uploads are all sent at once. Each reply, success or
 * failure, adds one entry to the shared urls list. execute reports the non-empty URLs once that
 * count reaches uploadUrls. A new uploadImages call clears urls and resets the count, so its
 * batches must not overlap.
 */
package com.zennonor.lisha.ui.goods.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.entity.UploadImageEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.goods.iview.ICommentsView;
import com.zennonor.lisha.utils.FileUtils;
import com.zennonor.lisha.utils.MMKVTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ICommentsPresenter extends BasePresenter<ICommentsView> {
    /**
     * Holds one entry per finished upload of the current batch, with an empty string for a
     * failure. Entries follow reply order, not path order.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Both comment queries share this one map, and it is never cleared. A key put by an earlier
     * call, such as productId or storeId, stays in later requests.
     */
    private ArrayMap<String, Object> arrayMap = new ArrayMap<>();
    /**
     * Number of uploads in the current batch; execute compares urls.size() against it.
     */
    private int uploadUrls;

    public void getGoodsComments(String goodsId, int pageNo) {
        arrayMap.put("productId", goodsId);
        arrayMap.put("pageNo", pageNo);
        getComments(arrayMap);
    }

    public void getStoreComments(String storeId, int pageNo) {
        arrayMap.put("storeId", storeId);
        arrayMap.put("pageNo", pageNo);
        getComments(arrayMap);
    }

    /**
     * The stored token is added as accessToken before every request. A null list in the reply
     * becomes an empty list, so resultComments never receives null from here.
     */
    private void getComments(ArrayMap<String, Object> arrayMap) {
        arrayMap.put("accessToken", MMKVTools.getInstance().getToken());
        mApi.getComments(arrayMap).observe(mLifecycleOwner, booleanApiResponse -> {
            BaseListEntity<CommentEntity> baseListEntity = filterData(booleanApiResponse);
            if (baseListEntity == null) {
                return;
            }
            List<CommentEntity> list = baseListEntity.getList();
            list = list == null ? new ArrayList<>() : list;
            mView.resultComments(list);
        });
    }

    public void publishComment(ArrayMap<String, Object> arrayMap) {
        mView.loading();
        mApi.publishComment(arrayMap).observe(mLifecycleOwner, liveData -> {
            if (filterData2(liveData)) {
                mView.submitSuccess();
            }
        });
    }

    /**
     * 逐个上传评论图片，全部返回后回调上传成功的地址
     *
     * @param imagePath 图片文件路径
     */
    public void uploadImages(List<String> imagePath) {
        // The reset must happen before the loop, because replies are counted against the new size.
        // An empty path list sends nothing, and resultImagePath is then never called.
        urls.clear();
        uploadUrls = imagePath.size();
        for (String path : imagePath) {
            uploadImage(path);
        }
    }

    private void uploadImage(String filePath) {
        RequestBody body = RequestBody.create(new File(filePath), MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
        // The part is named "file", and its file name comes from FileUtils.getFileName() rather
        // than from filePath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", FileUtils.getFileName(), body);
        mApi.uploadNewImage(part).observe(mLifecycleOwner, booleanApiResponse -> {
            // ERROR_CODE takes the same path as a non-zero state: show the error and count an
            // empty URL.
            if (booleanApiResponse.code == ApiResponse.ERROR_CODE) {
                execute("");
                mView.showError(booleanApiResponse);
            } else {
                BaseResponse<UploadImageEntity> body1 = booleanApiResponse.getBody();
                // State 0 counts as success and records the returned URL. Any other state shows
                // the error and records an empty string, so the batch still completes.
                if (body1.getState() == 0) {
                    execute(body1.getData().getUrl());
                } else {
                    mView.showError(booleanApiResponse);
                    execute("");
                }
            }
        });
    }

    /**
     * Worked example with three uploads where the second fails: urls ends as [a, "", c], size 3
     * equals uploadUrls, and the view gets [a, c]. The local list named uploadUrls shadows the
     * count field inside the if block.
     */
    private void execute(String url) {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        urls.add(url);
        if (urls.size() == uploadUrls) {
            List<String> uploadUrls = new ArrayList<>();
            for (String u : urls) {
                if (!TextUtils.isEmpty(u)) {
                    uploadUrls.add(u);
                }
            }
            mView.resultImagePath(uploadUrls);
        }
    }

    /**
     * Sends a like with type "1" and fid as sourceId. position is handed back unchanged, so the
     * view knows which item succeeded.
     */
    public void saveLike(String fid, int position) {
        mView.loading();
        ArrayMap<String, Object> arrayArgument = getArrayArgument();
        arrayArgument.put("type", "1");
        arrayArgument.put("sourceId", fid);
        mApi.saveLike(arrayArgument).observe(mLifecycleOwner, booleanApiResponse -> {
            if (filterData2(booleanApiResponse)) {
                mView.likeSuccess(position);
            }
        });
    }

    /**
     * Sends the same endpoint and arguments as saveLike; only the success callback differs,
     * reporting unLikeSuccess.
     */
    public void cancelLike(String fid, int position) {
        mView.loading();
        ArrayMap<String, Object> arrayArgument = getArrayArgument();
        arrayArgument.put("type", "1");
        arrayArgument.put("sourceId", fid);
        mApi.saveLike(arrayArgument).observe(mLifecycleOwner, booleanApiResponse -> {
            if (filterData2(booleanApiResponse)) {
                mView.unLikeSuccess(position);
            }
        });
    }

}
