/*
 * Signs each outgoing OkHttp request before passing it down the chain. A 20-character random nonce
 * and the current time in milliseconds feed the signature: the builder ConfigCommon returns for
 * the nonce gets the timestamp and the app key appended, and the result is MD5-hashed. The app id,
 * nonce, timestamp and signature then go out as headers along with a Platform header.
 */
package com.zennonor.lisha.net.interceport;

import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.utils.CipherUtil;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";
    private static final String buffer = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder mBuilder = chain.request().newBuilder();

        String randomString = getRandomString();
        // The same timestamp string is used in the signature and in the header, so the two always
        // agree.
        String timestamp = "" + System.currentTimeMillis();
        //拼接字符串
        StringBuilder bodyStr = ConfigCommon.getSignBuild(randomString);

        // The order is nonce-based prefix, then timestamp, then app key; changing that order
        // changes the hash.
        String sign = CipherUtil.md5Encryption(bodyStr.append(timestamp).append(ConfigCommon.getAppKey()).toString());

        mBuilder.header("appId", ConfigCommon.getAppId());
        mBuilder.header("nonceStr", randomString);
        mBuilder.header("timestamp", timestamp);
        mBuilder.header("sign", sign);
        // Unlike header(), which replaces any existing value of that name, addHeader appends, so
        // an earlier Platform value would be kept alongside this one.
        mBuilder.addHeader("Platform", "Android");

        Request newRequest = mBuilder.build();
        Response originalResponse = chain.proceed(newRequest);
        return originalResponse;
    }


    /**
     * Each of the 20 characters is drawn with SecureRandom from the 62 digits and letters in
     * buffer.
     */
    public static String getRandomString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 20; ++i) {
            sb.append(buffer.charAt(RANDOM.nextInt(buffer.length())));
        }
        return sb.toString();
    }
}
