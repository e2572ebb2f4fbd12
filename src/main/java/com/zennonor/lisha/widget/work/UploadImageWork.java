/*
 * WorkManager job that uploads one local file as multipart field "file" through the app's Retrofit
 * API, running the call synchronously. It reads input key "newFilePath" and, on success, returns
 * "url" and "imageId" from the server entity. Every failure path returns both keys as empty
 * strings.
 */
package com.zennonor.lisha.widget.work;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zennonor.lisha.entity.UploadImageEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UploadImageWork extends Worker {
    private static final String TAG = "UploadImageWork";

    public UploadImageWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String path = inputData.getString("newFilePath");

        if (TextUtils.isEmpty(path)) {
            return Result.failure(getData("", ""));
        }
        File file = new File(path);
        if (!file.exists()) {
            return Result.failure(getData("", ""));
        }
        Log.i(TAG, "doWork: " + path);

        // The file name sent in the form part comes from FileUtils.getFileName, not from the local
        // file. The declared media type is form-urlencoded.
        RequestBody body = RequestBody.create(file, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", FileUtils.getFileName(), body);
        try {
            // execute blocks until the response arrives. This is acceptable because doWork runs on
            // a background thread.
            Response<BaseResponse<UploadImageEntity>> response = NetWorkApi.request().uploadImage(part).execute();
            if (response == null) {
                return Result.failure(getData("", ""));
            }
            if (response.isSuccessful()) {
                BaseResponse<UploadImageEntity> bodyResponse = response.body();
                // A body state other than 0 counts as failure even when the HTTP status succeeded.
                if (bodyResponse == null || bodyResponse.getState() != 0) {
                    return Result.failure(getData("", ""));
                }
                UploadImageEntity entity = bodyResponse.getData();
                return Result.success(getData(entity.getUrl(), entity.getFileId()));
            }
            return Result.failure(getData("", ""));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Result.failure(getData("", ""));
    }

    private Data getData(String url, String imageId) {
        Data.Builder builder = new Data.Builder();
        builder.putString("url", url);
        builder.putString("imageId", imageId);
        return builder.build();
    }

}
