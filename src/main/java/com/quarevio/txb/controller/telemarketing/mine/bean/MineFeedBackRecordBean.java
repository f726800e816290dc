/*
 * Holds one page of the user's feedback records: the envelope fields, totalPages and the list
 * aaData. Each AaDataBean item carries a title, the content, the reply, comma-joined screenshots,
 * the submit time and the submitting platform code. The class has accessors only and no logic.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

import java.util.List;

/**
 * operate/getFeedbackList 的返回: 反馈记录(分页)
 */
public class MineFeedBackRecordBean {

    private int statusCode;
    private boolean success;
    private String message;
    /** 总页数 */
    private int totalPages;
    /**
     * aaData stays null until set, so iterate only after checking it.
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
     * All item fields are Strings, phoneType included, so match platforms with
     * "0".equals(phoneType) and similar checks. A numeric comparison will not compile, and equals
     * on a literal tolerates null.
     */
    public static class AaDataBean {
        private String id;
        /** 标题 */
        private String title;
        /** 反馈内容 */
        private String content;
        /** 回复 */
        private String backContent;
        /** 截图, 逗号分隔 */
        private String screenshot;
        /** 提交时间 */
        private String created;
        /** 0 Android, 1 iOS, 2 PC */
        private String phoneType;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Null until set, so guard before calling methods on it.
         */
        public String getBackContent() {
            return backContent;
        }

        public void setBackContent(String backContent) {
            this.backContent = backContent;
        }

        /**
         * Split on commas to get separate images: "x.jpg,y.jpg".split(",") gives two, and a value
         * with no comma gives a one-element array.
         */
        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        /**
         * created is text, so ordering records by time needs parsing rather than string order,
         * unless the format happens to sort lexically.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }
    }
}
