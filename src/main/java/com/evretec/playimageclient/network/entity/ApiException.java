/*
 * A runtime exception that carries a readable message, either passed in directly or looked up from
 * a result code. Code 100 and code 101 each have their own Chinese message, and any other code
 * gets a generic unknown-error text.
 */
package com.evretec.playimageclient.network.entity;

public class ApiException extends RuntimeException{
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(int resultCode) {
        // Only the message is kept; the numeric code cannot be read back from the exception.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int resultCode) {
        String message = "";
        switch (resultCode) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
