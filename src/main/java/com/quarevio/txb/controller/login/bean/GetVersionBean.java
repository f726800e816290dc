/*
 * Holds a version-check response: statusCode, success and message describe the outcome, and
 * DataBean carries the latest version code, the package address and the update text. Every member
 * is a plain getter or setter with no checks. Unset fields stay null, and the ints stay 0.
 */
package com.quarevio.txb.controller.login.bean;

/**
 * base/getVersion 的返回: 服务器上最新的版本
 */
public class GetVersionBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * Stays null until it is set, so read success before dereferencing data.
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
     * Payload of the check. No method here compares code with the installed app's version.
     */
    public static class DataBean {
        /** 版本号 (versionCode) */
        private int code;
        /** 安装包地址 */
        private String virtualPath;
        /** 更新内容 */
        private String content;

        /**
         * Returns 0 when no code was set, because int fields default to zero.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVirtualPath() {
            return virtualPath;
        }

        public void setVirtualPath(String virtualPath) {
            this.virtualPath = virtualPath;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
