/*
 * Holds the reply to updating or reloading a client's details. It is the status envelope plus a
 * nested DataBean that echoes the name, phone, address parts, deposit amount, model type id, and
 * brand, activity and rate text. The class has accessors only and no validation.
 */
package com.quarevio.txb.controller.wealth.bean;

/**
 * 修改客户信息 (resource/updateClientInfo、reloadClientInfo) 的返回
 */
public class WealthAddResourceBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * data is null until set, so check it before refilling a form from it.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, depositMoney included, so arithmetic needs parsing first; new
     * BigDecimal("99.50") keeps the cents exact where double may not.
     */
    public static class DataBean {
        private String name;
        private String phone;
        /**
         * The address comes as two fields, addressHead and address, and this class never joins
         * them, so display code has to combine both.
         */
        private String addressHead;
        private String address;
        private String depositMoney;
        /**
         * modelTypeId is an id, not a display name, and this class holds no name for it.
         */
        private String modelTypeId;
        private String brandMess;
        private String activityMess;
        private String rateMess;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddressHead() {
            return addressHead;
        }

        public void setAddressHead(String addressHead) {
            this.addressHead = addressHead;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the amount text as stored, and new BigDecimal throws on a null or non-numeric
         * value.
         */
        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getModelTypeId() {
            return modelTypeId;
        }

        public void setModelTypeId(String modelTypeId) {
            this.modelTypeId = modelTypeId;
        }

        public String getBrandMess() {
            return brandMess;
        }

        public void setBrandMess(String brandMess) {
            this.brandMess = brandMess;
        }

        public String getActivityMess() {
            return activityMess;
        }

        public void setActivityMess(String activityMess) {
            this.activityMess = activityMess;
        }

        public String getRateMess() {
            return rateMess;
        }

        public void setRateMess(String rateMess) {
            this.rateMess = rateMess;
        }
    }
}
