/*
 * Paged deposit list response: status fields, totalPages and aaData rows, each describing one
 * merchant's deposit and refund state. Every field has a plain getter and setter and none is
 * validated. The refund flag, the amount and the time are all strings.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

import java.util.List;

/**
 * 押金列表（分页）
 */
public class HomeDepositConditionBean {
    private int statusCode;
    private boolean success;
    /**
     * Only a page count is given, with no row total. The last page is reached when the requested
     * page equals this value.
     */
    private int totalPages;
    private String message;
    /**
     * Null until set, so guard before iterating.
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
        private String id;//商户id
        private String merName;//商户名称
        private String merPhone;//商户电话
        private String depositRemark;//押金类别
        private String isReturn;//是否退款 0 未退款 1 已退款
        private String returnMoney;//退款金额
        private String screenshot;//退款截图，逗号分隔
        private String cause;//退款原因
        private String returnTime;//退款时间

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

        public String getDepositRemark() {
            return depositRemark;
        }

        public void setDepositRemark(String depositRemark) {
            this.depositRemark = depositRemark;
        }

        /**
         * A String, so test it with "1".equals(isReturn) rather than ==. That test is false for
         * null as well as for "0".
         */
        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        /**
         * Text, not a number. Parse it before summing; for example, new BigDecimal("12.50") keeps
         * cents exact where a double may not.
         */
        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        /**
         * Splitting on "," yields the individual screenshots, so "a.jpg,b.jpg" gives two entries.
         * Check for null before splitting.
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

        /**
         * Held as text and not parsed here, so any ordering by time needs conversion first.
         */
        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }
    }
}
