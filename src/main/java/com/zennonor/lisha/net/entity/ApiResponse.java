/*
 * Wraps a network call's outcome in one of three shapes: a successful Retrofit response's body, a
 * server failure carrying a BaseResponse's state and message under HTTP_ERROR, or a thrown error
 * under ERROR_CODE with its text from NetErrStringUtils.
 */
package com.zennonor.lisha.net.entity;

import com.zennonor.lisha.net.NetErrStringUtils;

import retrofit2.Response;

public class ApiResponse<T> {
    public static final int ERROR_CODE = 99999;//错误代码
    public static final int HTTP_ERROR = 66666;//错误代码

    public int code;
    public String msg;
    private T body;
    public int state;

    /**
     * On this path only the body is set, so code and state stay 0 and msg stays null.
     */
    public ApiResponse(Response<T> response) {
        setBody(response.body());
    }

    public ApiResponse(BaseResponse response) {
        setBody(null);
        this.code = HTTP_ERROR;
        this.state = response.getState();
        this.msg = response.getMsg();
    }

    public ApiResponse(Throwable t) {
        setBody(null);
        this.code = ERROR_CODE;
        this.msg = NetErrStringUtils.getErrString(t);
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }


}
