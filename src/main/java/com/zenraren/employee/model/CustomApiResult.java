package com.zenraren.employee.model;

import com.zhouyou.http.model.ApiResult;

/**
 * The server's wrapper {"status", "message", "data"}; a request succeeded when status is 200.
 */
public class CustomApiResult<T> extends ApiResult<T> {
    private int status;
    private String message;

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        return status == 200;
    }
}
