/*
 * Holds one page of phone-resource application records: the envelope fields, totalPages and the
 * list aaData. Each AaDataBean item names the applicant and the auditor, and gives the audit time,
 * the audit state, whether the current user may audit it and the dispatch state. Audit state and
 * dispatch state are separate fields, so an approved item can still be undispatched. The class has
 * accessors only.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

import java.util.List;

/**
 * resource/getPhoneApplyList 的返回: 资源申领记录(分页)
 */
public class ResourceApplyRecordBean {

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
     * isAudit and isSend are String codes while userFlag is a real boolean, so compare the codes
     * with checks in the style of "2".equals(isAudit).
     */
    public static class AaDataBean {
        private String id;
        /** 申领人 */
        private String staffName;
        /** 审批时间 */
        private String auditDate;
        /** 审批人 */
        private String auditBy;
        /** 0 待审批, 1 审批通过, 2 审批驳回 */
        private String isAudit;
        /** 当前用户可否审批 */
        private boolean userFlag;
        /** 0 未下发, 1 已下发, 2 过期已失效 */
        private String isSend;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        /**
         * auditDate is text, so parse it before comparing times.
         */
        public String getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public String getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(String isAudit) {
            this.isAudit = isAudit;
        }

        /**
         * Returns false when the field was never set, which looks the same as an explicit no.
         */
        public boolean isUserFlag() {
            return userFlag;
        }

        public void setUserFlag(boolean userFlag) {
            this.userFlag = userFlag;
        }

        /**
         * isSend has three codes, so a yes/no reading of it loses the expired case, 2.
         */
        public String getIsSend() {
            return isSend;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }
    }
}
