/*
 * Holds the reply to a password change as a status code, a success flag and a message. It has no
 * data field, so success and message are all a caller can act on.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

/**
 * user/editPassword 的返回
 */
public class ChangePwdBean {

    private int statusCode;
    private boolean success;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
