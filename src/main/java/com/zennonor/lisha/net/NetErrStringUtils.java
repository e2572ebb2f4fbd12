/*
 * Turns a failed request's Throwable into a short Chinese message for display. The public method
 * checks exception types in turn. An HTTP error passes its status code to the private overload,
 * which knows only 404, 500 and 502.
 */
package com.zennonor.lisha.net;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class NetErrStringUtils {
    private static final String TAG = "NetErrStringUtils";

    /**
     * A null argument matches no instanceof test and so yields the unknown-error text; none of the
     * tested exception types subclasses another, so the order of the checks does not change the
     * result.
     */
    public static String getErrString(Throwable e) {
        String err = "";
        if (e instanceof SocketTimeoutException) {
            err = "网络链接超时";
        } else if (e instanceof ConnectException) {
            err = "连接失败";
        } else if (e instanceof HttpException) {
            err = getErrString(((HttpException) e).code());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            Log.i(TAG, "getErrString: " + e.getMessage());
            // A parse exception with no message appends the literal text "null" through string
            // concatenation.
            err = "json解析异常" + e.getMessage();
        } else if (e instanceof UnknownHostException) {
            err = "网络错误";
        } else if (e instanceof NoRouteToHostException) {
            err = "wifi 断流啦....";
        } else {
            err = "未知错误";
        }
        return err;
    }

    public static final int ERR_404 = 404;
    public static final int ERR_500 = 500;
    public static final int ERR_502 = 502;

    /**
     * 根据code 获取异常信息
     */
    private static String getErrString(int code) {
        String err = "网络错误";
        // Any other status, for example 503 or 401, keeps the generic network-error text set
        // above.
        switch (code) {
            case ERR_404:
                err = "无法找到指定位置资源";
                break;
            case ERR_500:
                err = "服务器内部错误";
                break;
            case ERR_502:
                err = "网关错误";
                break;
            default:
                break;
        }
        return err;
    }
}
