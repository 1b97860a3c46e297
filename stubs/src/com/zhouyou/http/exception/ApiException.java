/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * The error a callback receives. Its code is the server's code for a refused request, the HTTP
 * status for an HTTP error, NETWORK_ERROR (1002) for a network failure, PARSE_ERROR for an
 * unreadable body and UNKNOWN otherwise.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    private final int code;
    private final String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, PARSE_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }
}
