/*
 * Holds one page of the user's complaints: the envelope fields, the page count totalPages and the
 * list aaData of AaDataBean items. Each item pairs a complaint's text and screenshots with its
 * handling status, the reply and the reply screenshots. All members are plain fields with
 * accessors.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

import java.util.List;

/**
 * operate/getComplaintList 的返回: 投诉列表(分页)
 */
public class MineComplaintListBean {

    private int statusCode;
    private boolean success;
    private String message;
    /** 总页数 */
    private int totalPages;
    /**
     * Null until set, and an empty page differs from a missing list, so check both null and size.
     */
    private List<AaDataBean> aaData;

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

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<AaDataBean> getAaData() {
        return aaData;
    }

    public void setAaData(List<AaDataBean> aaData) {
        this.aaData = aaData;
    }

    /**
     * Every item field is a String, id and status included, so test status with "1".equals(status)
     * rather than as a number. That form also returns false on null instead of throwing.
     */
    public static class AaDataBean {
        private String id;
        /** 投诉内容 */
        private String title;
        /** 0 待处理, 1 已处理 */
        private String status;
        /** 处理回复 */
        private String backContent;
        /** 投诉截图, 逗号分隔 */
        private String screenshot;
        /** 回复截图, 逗号分隔 */
        private String backScreenshot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBackContent() {
            return backContent;
        }

        public void setBackContent(String backContent) {
            this.backContent = backContent;
        }

        /**
         * Screenshot lists are single strings. split(",") on "a.png,b.png" yields two entries, and
         * calling split on null throws NullPointerException.
         */
        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getBackScreenshot() {
            return backScreenshot;
        }

        public void setBackScreenshot(String backScreenshot) {
            this.backScreenshot = backScreenshot;
        }
    }
}
