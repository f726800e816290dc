/*
 * Paged response for a merchant and logistics list: status fields, iTotalRecords and totalPages,
 * and the aaData rows. The row class AaDataBean is Serializable, so a whole row can be placed in
 * an Intent or Bundle; the outer class is not Serializable. Every member is a getter over a
 * private field with no setter. Values therefore arrive by reflective parsing, unset strings read
 * as null, and the ints read as 0.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物流/商户列表 (merchant/getBaseList)
 */
public class ClientLogisticsBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * The getter is named getITotalRecords. A parser that maps by field name matches
     * iTotalRecords, not a name derived from the getter.
     */
    private int iTotalRecords;
    private int totalPages;
    /**
     * Null when the response carries no rows, so guard before iterating.
     */
    private List<AaDataBean> aaData;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getITotalRecords() {
        return iTotalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<AaDataBean> getAaData() {
        return aaData;
    }

    /**
     * Every field is a String or an int, so the whole row serializes without extra code. No
     * serialVersionUID is declared, so the computed id changes whenever fields are added or
     * removed.
     */
    public static class AaDataBean implements Serializable {
        private String merName;
        private String merPhone;
        private String address;
        private String brandRemark;
        private String depositRemark;
        private String activityRemark;
        /**
         * Kept as text, so parse it before doing any arithmetic.
         */
        private String rate;
        private String id;
        private String staffName;
        /**
         * Date-like values such as created, logisticsTime, bindTime and sucTime are held as
         * strings and never parsed in this class.
         */
        private String created;
        private String waybillCode;
        private String logisticsStatus;
        private String logisticsTime;
        private String staffIdActivate;
        private String activateStaffName;
        private String waybillName;
        private String machineSnCode;
        private String depositCode;
        private String modelTypeId;
        /**
         * Colors arrive as strings; turning them into a color int is left to the code that renders
         * the row.
         */
        private String createdDaysColor;
        /**
         * Status-like values such as isBind and activatedState are strings, so compare them with
         * equals, not ==.
         */
        private String isBind;
        private String activatedState;
        private String bindTime;
        private String depositName;
        private String digMoneyRemark;
        private String logisticsDaysColor;
        private String standardRewardSt;
        private String sucTime;
        private String moneyType1;
        private String moneyType2;
        /**
         * The two day counts are the only numeric row fields, and an absent value reads as 0.
         */
        private int createdDays;
        private int logisticsDays;

        public String getMerName() {
            return merName;
        }

        public String getMerPhone() {
            return merPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getBrandRemark() {
            return brandRemark;
        }

        public String getDepositRemark() {
            return depositRemark;
        }

        public String getActivityRemark() {
            return activityRemark;
        }

        public String getRate() {
            return rate;
        }

        public String getId() {
            return id;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getCreated() {
            return created;
        }

        public String getWaybillCode() {
            return waybillCode;
        }

        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public String getLogisticsTime() {
            return logisticsTime;
        }

        public String getStaffIdActivate() {
            return staffIdActivate;
        }

        public String getActivateStaffName() {
            return activateStaffName;
        }

        public String getWaybillName() {
            return waybillName;
        }

        public String getMachineSnCode() {
            return machineSnCode;
        }

        public String getDepositCode() {
            return depositCode;
        }

        public String getModelTypeId() {
            return modelTypeId;
        }

        public String getCreatedDaysColor() {
            return createdDaysColor;
        }

        public String getIsBind() {
            return isBind;
        }

        public String getActivatedState() {
            return activatedState;
        }

        public String getBindTime() {
            return bindTime;
        }

        public String getDepositName() {
            return depositName;
        }

        public String getDigMoneyRemark() {
            return digMoneyRemark;
        }

        public String getLogisticsDaysColor() {
            return logisticsDaysColor;
        }

        public String getStandardRewardSt() {
            return standardRewardSt;
        }

        public String getSucTime() {
            return sucTime;
        }

        public String getMoneyType1() {
            return moneyType1;
        }

        public String getMoneyType2() {
            return moneyType2;
        }

        public int getCreatedDays() {
            return createdDays;
        }

        public int getLogisticsDays() {
            return logisticsDays;
        }
    }
}
