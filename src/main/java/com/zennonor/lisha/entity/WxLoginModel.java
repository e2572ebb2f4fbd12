/*
 * Carries a code, a state and a url plus an int ERR_OK. Four constructors each fill a different
 * subset of these, and any field a constructor skips keeps null or 0. Only code, state and url
 * have setters, so ERR_OK is fixed at construction. toString prints all four fields.
 */
package com.zennonor.lisha.entity;

public class WxLoginModel {

    private String code;
    private String state;
    private String url;

    /**
     * Sets only ERR_OK; code, state and url stay null.
     */
    public WxLoginModel(int ERR_OK) {
        this.ERR_OK = ERR_OK;
    }

    private int ERR_OK;


    public WxLoginModel(String code, String state, String url) {
        this.code = code;
        this.state = state;
        this.url = url;
    }

    public WxLoginModel(String code, String state, String url, int ERR_OK) {
        this.code = code;
        this.state = state;
        this.url = url;
        this.ERR_OK = ERR_OK;
    }

    /**
     * Leaves code null; the four-argument form is the one that sets every field.
     */
    public WxLoginModel(String state, String url, int ERR_OK) {
        this.state = state;
        this.url = url;
        this.ERR_OK = ERR_OK;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "WxLoginModel{" +
                "code='" + code + '\'' +
                ", state='" + state + '\'' +
                ", url='" + url + '\'' +
                ", ERR_OK=" + ERR_OK +
                '}';
    }
}
