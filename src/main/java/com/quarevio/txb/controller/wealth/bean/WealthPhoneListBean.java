/*
 * Holds one page of client resources for the resource list and audit list screens: the envelope
 * fields, totalPages and the list aaData. Each AaDataBean item is one client record. It holds
 * contact details and address parts, activation and audit states, descriptions, timestamps, and
 * deposit and product details. It also holds the owning staff member, a boolean userFlag, a call
 * count and revert details. All members are plain fields with accessors and no logic.
 */
package com.quarevio.txb.controller.wealth.bean;

import java.util.List;

/**
 * 客户资源列表、审核列表 (resource/getAuditInfoList 等) 的返回
 */
public class WealthPhoneListBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * Defaults to 0 when never set.
     */
    private int totalPages;
    /**
     * Null until set, so handle both a page with no records and a missing list.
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
     * Most fields are Strings even where they hold codes or amounts, so compare codes with equals
     * on a literal and parse amounts before arithmetic. Only userFlag and callNumber are
     * primitives.
     */
    public static class AaDataBean {
        private String id;
        private String name;
        private String phone;
        private String address;
        /**
         * The address is split into addressHead and address, as in the update reply, and this
         * class keeps the two apart.
         */
        private String addressHead;
        /**
         * activeStatus is a code, while activeStatusName and activeStatusNamePar are separate text
         * fields, and this class does not derive one from another.
         */
        private String activeStatus;
        private String activeStatusName;
        private String activeStatusNamePar;
        private String activeDescription;
        private String description;
        private String auditDescription;
        /**
         * isAudit and isActive are String codes despite their names, so a check like if
         * (item.getIsAudit()) will not compile; compare with equals instead.
         */
        private String isAudit;
        private String isActive;
        /**
         * created and lastModified are text, so order by time only after parsing.
         */
        private String created;
        private String lastModified;
        private String brandMess;
        /**
         * depositMoney is text, so parse it with new BigDecimal for exact sums; that constructor
         * throws on null or non-numeric input.
         */
        private String depositMoney;
        private String depositCode;
        private String activityMess;
        private String rateMess;
        /**
         * This is the same model id field as in the update reply, kept as a String id rather than
         * a name.
         */
        private String modelTypeId;
        /**
         * staffId identifies the owning staff member and staffName is for display, and nothing
         * here keeps the two in step.
         */
        private String staffId;
        private String staffName;
        /**
         * Defaults to false when absent.
         */
        private boolean userFlag;
        /**
         * callNumber is an int that defaults to 0, so an unset count looks the same as zero calls.
         */
        private int callNumber;
        /**
         * The revert fields are all text and independent, and nothing here requires them to be set
         * together.
         */
        private String revertTime;
        private String revert;
        private String revertMachineType;
        private String revertArea;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressHead() {
            return addressHead;
        }

        public void setAddressHead(String addressHead) {
            this.addressHead = addressHead;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getActiveStatusName() {
            return activeStatusName;
        }

        public void setActiveStatusName(String activeStatusName) {
            this.activeStatusName = activeStatusName;
        }

        public String getActiveStatusNamePar() {
            return activeStatusNamePar;
        }

        public void setActiveStatusNamePar(String activeStatusNamePar) {
            this.activeStatusNamePar = activeStatusNamePar;
        }

        public String getActiveDescription() {
            return activeDescription;
        }

        public void setActiveDescription(String activeDescription) {
            this.activeDescription = activeDescription;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAuditDescription() {
            return auditDescription;
        }

        public void setAuditDescription(String auditDescription) {
            this.auditDescription = auditDescription;
        }

        /**
         * Returns the raw code, or null if the field was never set.
         */
        public String getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(String isAudit) {
            this.isAudit = isAudit;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public String getBrandMess() {
            return brandMess;
        }

        public void setBrandMess(String brandMess) {
            this.brandMess = brandMess;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getDepositCode() {
            return depositCode;
        }

        public void setDepositCode(String depositCode) {
            this.depositCode = depositCode;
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

        public String getModelTypeId() {
            return modelTypeId;
        }

        public void setModelTypeId(String modelTypeId) {
            this.modelTypeId = modelTypeId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        /**
         * Follows the boolean getter naming, unlike the String flags above, which use getIs.
         */
        public boolean isUserFlag() {
            return userFlag;
        }

        public void setUserFlag(boolean userFlag) {
            this.userFlag = userFlag;
        }

        public int getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(int callNumber) {
            this.callNumber = callNumber;
        }

        public String getRevertTime() {
            return revertTime;
        }

        public void setRevertTime(String revertTime) {
            this.revertTime = revertTime;
        }

        public String getRevert() {
            return revert;
        }

        public void setRevert(String revert) {
            this.revert = revert;
        }

        public String getRevertMachineType() {
            return revertMachineType;
        }

        public void setRevertMachineType(String revertMachineType) {
            this.revertMachineType = revertMachineType;
        }

        public String getRevertArea() {
            return revertArea;
        }

        public void setRevertArea(String revertArea) {
            this.revertArea = revertArea;
        }
    }
}
