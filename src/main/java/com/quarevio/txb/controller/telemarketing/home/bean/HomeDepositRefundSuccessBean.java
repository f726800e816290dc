/*
 * Carries the outcome of a deposit refund submission as a numeric status code, a success flag and
 * a message. Fields left unset stay 0, false and null.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

/**
 * 押金退还提交的返回结果
 */
public class HomeDepositRefundSuccessBean {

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
