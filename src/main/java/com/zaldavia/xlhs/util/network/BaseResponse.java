/*
 * Reply envelope that Gson fills by field name; with getters only, callers check isSuccess before
 * reading data or msg.
 */
package com.zaldavia.xlhs.util.network;

public class BaseResponse<T> {

    private boolean success;
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
