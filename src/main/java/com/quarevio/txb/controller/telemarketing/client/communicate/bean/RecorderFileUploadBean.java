/*
 * Upload result that carries only status fields, with no payload. success reports the outcome and
 * message holds any text that came with it.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

/**
 * 录音上传结果 (recordFileUpload)
 */
public class RecorderFileUploadBean {

    private int statusCode;
    private boolean success;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
