/*
 * Checks the installed app version against the server, gated by a storage permission request.
 * PermissionX asks for external storage read and write access, showing an explanation dialog or a
 * go-to-settings dialog when permissions are refused. Only when every permission is granted is the
 * local version code sent to the version update endpoint. The response is handled on the main
 * thread: it may show the update dialog and then always reports to the optional callback. If
 * permission is refused, a marker is written to MMKV and the callback is never invoked.
 */
package com.zennonor.lisha.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.AppVersionInfo;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.widget.dialog.VersionUpdateDialogFragment;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VersionUtil {

    /**
     * The fragmentActivity must be non-null because it supplies strings, the application context
     * and the fragment manager. The callback may be null. isHome only controls whether the dialog
     * may appear, not whether the callback fires.
     */
    public static void checkAppVersion(final FragmentActivity fragmentActivity, boolean isHome, final VersionUpdateCallBack versionUpdateCallBack) {
        PermissionX.init(fragmentActivity)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason(new ExplainReasonCallback() {
                @Override
                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                    // Invoked when some permissions were refused but may still be asked again. The
                    // denied list is passed on so the dialog re-requests exactly those. The two
                    // literals are the confirm and cancel button labels.
                    scope.showRequestReasonDialog(deniedList, fragmentActivity.getString(R.string.string_permission_message), "确定", "取消");
                }
            })
            .onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                    // Invoked for refused permissions that the system will no longer prompt for.
                    // This dialog sends the user to the app's settings page instead of re-asking.
                    scope.showForwardToSettingsDialog(deniedList, fragmentActivity.getString(R.string.string_permission_message2), "确定", "取消");
                }
            })
            .request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        ArrayMap<String, Object> versionUpdateParams = new ArrayMap<>();
                        // Sends the local versionCode, which is -1 if the package lookup fails.
                        versionUpdateParams.put("versionNo", getVersion(fragmentActivity.getApplicationContext()));
                        // The request runs on the io scheduler, and results are delivered on the
                        // main thread so that showing the dialog and calling back can touch the
                        // UI.
                        HttpRequest.request(HttpApiService.class).versionUpdate(versionUpdateParams)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse<AppVersionInfo>>() {
                                @Override
                                public void accept(BaseResponse<AppVersionInfo> baseResponse) throws Exception {
                                    if (baseResponse.getState() == 0) {
                                        // The dialog needs all three conditions: state 0, a home
                                        // caller with non-null data, and a version type of exactly
                                        // 2. Any other type only reaches the callback.
                                        if (isHome && baseResponse.getData() != null) {
                                            if (baseResponse.getData().getVersionType() == 2) {
                                                VersionUpdateDialogFragment.Companion.getInstance(baseResponse.getData()).show(fragmentActivity.getSupportFragmentManager(), "VersionUpdateDialogFragment");
                                            }
                                        }
                                    }
                                    if (versionUpdateCallBack != null) {
                                        // Data is forwarded only for state 0. For example, state 1
                                        // with data present still yields null.
                                        versionUpdateCallBack.getNetVersionInfo(baseResponse.getState() == 0 ? baseResponse.getData() : null);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Network or parsing errors also report null, so callers
                                    // cannot tell a failure apart from a non-zero state.
                                    if (versionUpdateCallBack != null) {
                                        versionUpdateCallBack.getNetVersionInfo(null);
                                    }
                                }
                            });
                    } else {
                        // On refusal no version request is made. Only this MMKV marker records
                        // that the storage request was declined.
                        MMKVTools.getInstance().putString("REQUEST_PERMISSION_STORE", "REQUEST_PERMISSION_STORE");
                    }
                }
            });
    }

    public interface VersionUpdateCallBack {
        void getNetVersionInfo(AppVersionInfo appVersionInfo);
    }

    /**
     * Reads this package's own versionCode. It returns -1 when the package manager cannot find it.
     */
    public static int getVersion(Context context) {// 获取版本号
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
