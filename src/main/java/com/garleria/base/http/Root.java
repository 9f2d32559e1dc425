package com.garleria.base.http;

/**
 * The envelope of every answer: {"code":int,"msg":String,"data":T,"token":String}. Code 200 is
 * success; 401, 402 and 403 are auth errors (HttpObserver logs out on them); any other code is a
 * business error whose msg is shown.
 */
public class Root<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;
    private String token;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
