/*
 * Holds one page of official copy entries. The envelope fields statusCode, success, message and
 * totalPages sit beside the list aaData. Each AaDataBean item in that list carries the publisher,
 * publish time, copy text and image address. All values are plain fields with getters and setters,
 * and there is no logic.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

import java.util.List;

/**
 * 官方文案列表（分页）
 */
public class OfficialListBean {

    private int statusCode;
    private boolean success;
    /**
     * Stays 0 when never set, so a check such as page < totalPages is false for every page.
     */
    private int totalPages;
    private String message;
    /**
     * aaData is null until setAaData is called, so check it before iterating.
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

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AaDataBean> getAaData() {
        return aaData;
    }

    public void setAaData(List<AaDataBean> aaData) {
        this.aaData = aaData;
    }

    public static class AaDataBean {
        private String sendname;//发布人
        /**
         * created is kept as a String rather than a date type, so sorting or reformatting by time
         * needs parsing first.
         */
        private String created;//发布时间
        private String title;//文案
        private String imageLinks;//图片地址

        public String getSendname() {
            return sendname;
        }

        public void setSendname(String sendname) {
            this.sendname = sendname;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageLinks() {
            return imageLinks;
        }

        public void setImageLinks(String imageLinks) {
            this.imageLinks = imageLinks;
        }
    }
}
