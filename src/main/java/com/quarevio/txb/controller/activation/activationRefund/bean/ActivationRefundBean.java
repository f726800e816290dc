/*
 * Data holder for one page of deposit refund requests: a status block (statusCode, success,
 * message), paging counts and a list of rows. Every row field except userFlag is text, including
 * amounts, times and the coded states, so codes compare as strings such as "0" rather than as
 * numbers.
 */
package com.quarevio.txb.controller.activation.activationRefund.bean;

import java.util.List;

/**
 * 押金退还申请列表
 */
public class ActivationRefundBean {

    /**
     * An unset int reads as 0 and an unset boolean as false, so an absent status fails any check
     * for 200 and success.
     */
    private int statusCode;
    private boolean success;
    private String message;
    /**
     * Total rows across every page, while totalPages sets how far paging can go.
     */
    private int iTotalRecords;
    private int totalPages;
    /**
     * Null when absent, so callers must handle null as well as an empty list.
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

    public int getITotalRecords() {
        return iTotalRecords;
    }

    public void setITotalRecords(int iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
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
        private String id;
        private String merName;
        private String merPhone;
        //退款类型 0其他 1代收货款 2达标返押金 3投诉返押金
        private String moneyType;
        //审核状态 0待审核 1审核通过 2审核驳回
        private String isAudit;
        //退款情况 0全额退款 1部分退款
        private String isReturn;
        private String createdByName;
        /**
         * The amount is kept as text and must be parsed before any arithmetic.
         */
        private String returnMoney;
        /**
         * Times are stored as the strings received; nothing here parses them.
         */
        private String created;
        private String auditTime;
        //可退押金额度
        private String depositRemark;
        //退款截图，逗号分隔
        private String screenshot;
        private String cause;
        private String returnTime;
        //驳回原因
        private String description;
        private String digMoneyRemark;
        //true: 由当前用户审核
        private boolean userFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getMerPhone() {
            return merPhone;
        }

        public void setMerPhone(String merPhone) {
            this.merPhone = merPhone;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(String moneyType) {
            this.moneyType = moneyType;
        }

        /**
         * Returns the raw code; compare it against "0", "1" or "2" as strings.
         */
        public String getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(String isAudit) {
            this.isAudit = isAudit;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getDepositRemark() {
            return depositRemark;
        }

        public void setDepositRemark(String depositRemark) {
            this.depositRemark = depositRemark;
        }

        /**
         * Returns the raw comma-separated string. Check for null or empty before splitting on
         * commas, because splitting an empty string yields one empty entry.
         */
        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDigMoneyRemark() {
            return digMoneyRemark;
        }

        public void setDigMoneyRemark(String digMoneyRemark) {
            this.digMoneyRemark = digMoneyRemark;
        }

        /**
         * False when the field is absent, which reads as not for the current user to review.
         */
        public boolean isUserFlag() {
            return userFlag;
        }

        public void setUserFlag(boolean userFlag) {
            this.userFlag = userFlag;
        }
    }
}
