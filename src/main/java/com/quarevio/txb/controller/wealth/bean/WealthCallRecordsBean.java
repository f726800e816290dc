/*
 * Holds one page of call recordings for a client: the envelope fields, totalPages and the list
 * aaData. Each AaDataBean item gives the call time, the call duration and the recording's address.
 * The class has accessors only.
 */
package com.quarevio.txb.controller.wealth.bean;

import java.util.List;

/**
 * 通话录音列表 (resource/getClientInfoDetailsList) 的返回
 */
public class WealthCallRecordsBean {

    private int statusCode;
    private boolean success;
    private String message;
    private int totalPages;
    /**
     * Null until set, so check it before iterating.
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

    public static class AaDataBean {
        /**
         * created is a String, so ordering by time needs parsing.
         */
        private String created;
        /**
         * callDuration is text with no unit recorded here, so parse it before adding durations
         * together.
         */
        private String callDuration;
        /**
         * virtualPath is the recording address as stored, and this class does not settle whether
         * it is absolute or relative.
         */
        private String virtualPath;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCallDuration() {
            return callDuration;
        }

        public void setCallDuration(String callDuration) {
            this.callDuration = callDuration;
        }

        public String getVirtualPath() {
            return virtualPath;
        }

        public void setVirtualPath(String virtualPath) {
            this.virtualPath = virtualPath;
        }
    }
}
