/*
 * Holds a personal performance summary: a status code and success flag plus a nested DataBean of
 * counts and two rates. Unlike most replies here it has no message field, so a failure carries no
 * server text in this type. The class has accessors only.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.bean;

/**
 * 个人业绩统计（每日 / 每月）
 */
public class GetStatisticsPerformanceBean {
    private int statusCode;
    private boolean success;
    /**
     * data is null until set, so reading a count from it without a check throws
     * NullPointerException.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts are ints and default to 0, so a missing count reads as zero rather than as absent.
     */
    public static class DataBean {
        private int resourceNum;//资源数
        private int signNum;//签收数
        private int backNum;//退回数
        private int activateNum;//激活数
        /**
         * The rate is a decimal, so multiply by 100 to display a percentage: 0.85 shows as 85, and
         * String.format("%.2f", 0.8567 * 100) gives 85.67.
         */
        private double signRate;//签收率（小数）
        /**
         * activateNumBe and activateNumIn are separate ints, and this class does not check that
         * they add up to activateNum.
         */
        private int activateNumBe;//待激活
        private int activateNumIn;//已激活
        /**
         * Uses the same decimal form as signRate, so 0.4 means 40 percent.
         */
        private double activateRate;//激活率（小数）

        public int getResourceNum() {
            return resourceNum;
        }

        public void setResourceNum(int resourceNum) {
            this.resourceNum = resourceNum;
        }

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public int getBackNum() {
            return backNum;
        }

        public void setBackNum(int backNum) {
            this.backNum = backNum;
        }

        public int getActivateNum() {
            return activateNum;
        }

        public void setActivateNum(int activateNum) {
            this.activateNum = activateNum;
        }

        public double getSignRate() {
            return signRate;
        }

        public void setSignRate(double signRate) {
            this.signRate = signRate;
        }

        public int getActivateNumBe() {
            return activateNumBe;
        }

        public void setActivateNumBe(int activateNumBe) {
            this.activateNumBe = activateNumBe;
        }

        public int getActivateNumIn() {
            return activateNumIn;
        }

        public void setActivateNumIn(int activateNumIn) {
            this.activateNumIn = activateNumIn;
        }

        public double getActivateRate() {
            return activateRate;
        }

        public void setActivateRate(double activateRate) {
            this.activateRate = activateRate;
        }
    }
}
