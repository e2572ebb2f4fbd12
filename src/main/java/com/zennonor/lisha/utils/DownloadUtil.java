/*
 * Downloads a URL on a new background thread into update.apk in the app's external downloads
 * directory. It posts VersionUpdateModel status texts through the default EventBus. A progress
 * event is posted only when the whole percentage changes and the server reports a length. After
 * the last byte it posts a completion text and opens the package installer through a FileProvider
 * URI. Any exception posts the failure text instead.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zennonor.lisha.entity.VersionUpdateModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK on a worker thread, posts VersionUpdateModel progress texts, then opens
 * the installer.
 */
public class DownloadUtil {
    private final Context context;

    public DownloadUtil(Context context) {
        // The application context outlives the caller and can start an activity with NEW_TASK.
        this.context = context.getApplicationContext();
    }

    public void download(String url) {
        new Thread(() -> {
            // The fixed name means each download overwrites the previous file.
            File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            // A new OkHttpClient is built for each call. try-with-resources closes the response
            // and its body.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status goes to the catch below and posts the failure text.
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when unknown; percent then stays -1 and no progress texts
                // are posted.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // done * 100 is computed in long. For example, total 200000 and done 8192
                        // give 4.
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        // Skips repeats, so each percentage is posted at most once even across
                        // many 8 KB chunks.
                        if (percent != lastPercent && percent >= 0) {
                            lastPercent = percent;
                            EventBus.getDefault().post(new VersionUpdateModel("已下载" + percent + "%"));
                        }
                    }
                }
                EventBus.getDefault().post(new VersionUpdateModel("下载完成"));
                // Events are posted from this worker thread, so subscribers get them here unless
                // they ask for the main thread.
                install(apk);
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new VersionUpdateModel("下载失败"));
            }
        }).start();
    }

    private void install(File apk) {
        // The authority is the package name plus ".fileProvider", and a provider with that
        // authority must be declared for the URI to resolve.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
