/*
 * Static entry point that takes an error code and a message. Its body performs no action.
 */
package com.jalmetor.common;

public class ExceptionHandler {

    public static void exceptionHandler(int code, String msg) {
    }

}
