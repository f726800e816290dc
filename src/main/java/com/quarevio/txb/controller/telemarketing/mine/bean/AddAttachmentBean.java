/*
 * Holds the response to an attachment upload: the status envelope plus a nested DataBean whose
 * virtualPath is the stored file's address.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

/**
 * attachment/addAttachment 的返回: 上传后的地址
 */
public class AddAttachmentBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * data stays null when none is set, so call getData().getVirtualPath() only after a null
     * check.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class is static, so it can be created without an outer AddAttachmentBean instance.
     */
    public static class DataBean {
        /** 文件地址 */
        private String virtualPath;

        public String getVirtualPath() {
            return virtualPath;
        }

        public void setVirtualPath(String virtualPath) {
            this.virtualPath = virtualPath;
        }
    }
}
