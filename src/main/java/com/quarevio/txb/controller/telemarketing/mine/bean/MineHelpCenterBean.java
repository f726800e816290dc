/*
 * Holds one page of help-center entries: the envelope fields, totalPages and the list aaData. Each
 * item in aaData carries only a title and rich-text content. The class has plain accessors and no
 * logic.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

import java.util.List;

/**
 * operate/getHelpList 的返回: 帮助中心列表(分页)
 */
public class MineHelpCenterBean {

    private int statusCode;
    private boolean success;
    private String message;
    /** 总页数 */
    private int totalPages;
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
     * Items have no id field, so the title is the only value that tells entries apart, and nothing
     * here stops titles from repeating.
     */
    public static class AaDataBean {
        /** 标题 */
        private String title;
        /** 内容(富文本) */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * content is rich text according to the field note, so it needs rendering that understands
         * its markup rather than plain text display.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
