/*
 * Background WorkManager job that compresses one image with the Luban helper and reports where the
 * result is. It reads the source from input key "path". It outputs "newFilePath", the same key
 * UploadImageWork reads, and "imagePath", which holds the source path unchanged.
 */
package com.zennonor.lisha.widget.work;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zennonor.lisha.utils.luban.Luban;

import java.io.File;
import java.io.IOException;

public class ImageCompressWork extends Worker {
    private static final String TAG = "ImageCompressWork";

    public ImageCompressWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Data inputData = getInputData();
        String path = inputData.getString("path");
        // Empty or missing input fails with no output data.
        if (TextUtils.isEmpty(path)) {
            return Result.failure();
        }
        String newFilePath = null;
        try {
            long start = System.currentTimeMillis();
            File file = Luban.with(getApplicationContext()).get(path);


            Log.i(TAG, "doWork: 耗时： " + (System.currentTimeMillis() - start) + "--->"
                    + file.length() + "----old=>" + new File(path).length());
            newFilePath = file.getAbsolutePath();
            return Result.success(getData(newFilePath, path));
        } catch (IOException e) {
            e.printStackTrace();
            // newFilePath is always null here, because its assignment follows the only call that
            // can throw. The output therefore falls back to the original path and the job still
            // reports success, handing on the uncompressed file.
            newFilePath = TextUtils.isEmpty(newFilePath) ? path : newFilePath;
            return Result.success(getData(newFilePath, path));
        }

    }

    private Data getData(String newPath, String source) {
        Data.Builder builder = new Data.Builder();
        builder.putString("newFilePath", newPath);
        builder.putString("imagePath", source);
        return builder.build();
    }
}
