/*
 * Holds a personal performance response: a success message, a succeed code, and a nested
 * DataInfoBean with daily and monthly card-opening counts and transaction amounts. Every value,
 * numeric ones included, is kept as a String, so callers must parse them. The members are only
 * getters and setters. The field names match the keys in the sample response comment, including
 * momthCount and momthTransaction, so renaming them would break any mapping by name.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.bean;

/**
 * 个人业绩
 */

public class PerformanceBean {

    /**
     * dataInfo : {"momthCount":"本月累计开卡数量","dayCount":"当日开卡数量","dayTransaction":"当日业绩","momthTransaction":"本月累计业绩金额"}
     * sucInfo : 成功获取'查询相应时间段内导入信息'
     * succeed : 606520181020
     */

    private DataInfoBean dataInfo;
    private String sucInfo;
    /**
     * Held as text; the sample value is a long digit string.
     */
    private String succeed;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfoBean dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getSucInfo() {
        return sucInfo;
    }

    public void setSucInfo(String sucInfo) {
        this.sucInfo = sucInfo;
    }

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    /**
     * Static, so instances can be created without an enclosing PerformanceBean.
     */
    public static class DataInfoBean {
        /**
         * momthCount : 本月累计开卡数量
         * dayCount : 当日开卡数量
         * dayTransaction : 当日业绩
         * momthTransaction : 本月累计业绩金额
         */

        private String momthCount;
        /**
         * Counts and amounts arrive as strings and may be empty or non-numeric, so parse with
         * care.
         */
        private String dayCount;
        private String dayTransaction;
        private String momthTransaction;

        public String getMomthCount() {
            return momthCount;
        }

        public void setMomthCount(String momthCount) {
            this.momthCount = momthCount;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getDayTransaction() {
            return dayTransaction;
        }

        public void setDayTransaction(String dayTransaction) {
            this.dayTransaction = dayTransaction;
        }

        public String getMomthTransaction() {
            return momthTransaction;
        }

        public void setMomthTransaction(String momthTransaction) {
            this.momthTransaction = momthTransaction;
        }
    }
}
