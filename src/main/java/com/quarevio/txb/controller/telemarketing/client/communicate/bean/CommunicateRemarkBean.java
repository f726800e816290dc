/*
 * Models an outer status object with one nested record. The outer class carries message,
 * statusCode and success next to a single DataBean, and DataBean holds a long flat set of
 * independent fields. Every member is a plain field with a getter and setter that store and return
 * the value unchanged; nothing is derived, validated or copied. Fields keep Java defaults until
 * set: strings and Objects start as null, statusCode as 0 and the booleans as false.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

public class CommunicateRemarkBean {

    private String message;
    /**
     * statusCode and success are set separately and never checked against each other. Each stays
     * at its default of 0 or false until its setter is called.
     */
    private int statusCode;
    private boolean success;
    /**
     * data stays null until setData is called, so code reading getData must handle null before it
     * reaches any nested field.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * DataBean is a static nested class, so it can be created and filled on its own without an
     * enclosing CommunicateRemarkBean.
     */
    public static class DataBean {

        private String id;
        private String phoneInfoId;
        private String staffId;
        private String infoType;
        private String name;
        private String phone;
        private String addressHead;
        private String address;
        /**
         * depositCode and the other Object-typed fields accept values of any type. Callers must
         * check or cast what their getters return, since the declared type gives no guarantee.
         */
        private Object depositCode;
        private Object depositMoney;
        private Object brandMess;
        private Object modelTypeId;
        private Object activityMess;
        private Object rateMess;
        /**
         * channelType is a String while channelTypeName is an Object. The two are stored
         * independently, and neither is ever filled from the other.
         */
        private String channelType;
        private String activeDescription;
        /**
         * isAudit, isActive and isDeleted hold text rather than booleans, so any test on them must
         * compare strings.
         */
        private String isAudit;
        private Object auditDescription;
        private String isActive;
        private String isDeleted;
        private String description;
        /**
         * created and lastModified are kept as raw strings; this class does no date parsing,
         * formatting or ordering.
         */
        private String created;
        private String createdBy;
        private String lastModified;
        private String lastModifiedBy;
        private String staffName;
        private String recCode;
        private String levelCode;
        private String postId;
        private String postName;
        private String postSerialNumber;
        private Object deptId;
        private String deptName;
        private String deptSerialNumber;
        /**
         * userFlag is the only primitive in DataBean, so unlike the other fields it can never be
         * null and reads false until set.
         */
        private boolean userFlag;
        /**
         * The createdStart/createdEnd and lastModifiedStart/lastModifiedEnd pairs are Object-typed
         * and separate from created and lastModified. No comparison between a start and its end is
         * made here.
         */
        private Object createdStart;
        private Object createdEnd;
        private Object lastModifiedStart;
        private Object lastModifiedEnd;
        private Object callNumber;
        /**
         * activeStatusName, activeStatusNamePar and activeStatusParent are stored side by side
         * with activeStatus. Setting one of them never updates the others.
         */
        private String activeStatusName;
        private String activeStatusNamePar;
        private String activeStatusParent;
        private Object revert;
        private Object revertTime;
        private Object revertMachineType;
        private Object revertArea;
        private Object searchModel;
        private Object channelTypeName;
        private Object isAuditName;
        private Object isActiveName;
        /**
         * newAddress is kept apart from address and addressHead, and each of the three holds only
         * what was last set on it.
         */
        private String newAddress;
        private String activeStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accessors do not follow field order. The staffId pair comes before phoneInfoId, and the
         * activeStatus pair sits near the top although activeStatus is declared last.
         */
        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getPhoneInfoId() {
            return phoneInfoId;
        }

        public void setPhoneInfoId(String phoneInfoId) {
            this.phoneInfoId = phoneInfoId;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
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
         * Object getters return the stored reference itself, so a mutable value set here can be
         * changed through what the getter hands out.
         */
        public Object getDepositCode() {
            return depositCode;
        }

        public void setDepositCode(Object depositCode) {
            this.depositCode = depositCode;
        }

        public Object getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Object depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Object getBrandMess() {
            return brandMess;
        }

        public void setBrandMess(Object brandMess) {
            this.brandMess = brandMess;
        }

        public Object getModelTypeId() {
            return modelTypeId;
        }

        public void setModelTypeId(Object modelTypeId) {
            this.modelTypeId = modelTypeId;
        }

        public Object getActivityMess() {
            return activityMess;
        }

        public void setActivityMess(Object activityMess) {
            this.activityMess = activityMess;
        }

        public Object getRateMess() {
            return rateMess;
        }

        public void setRateMess(Object rateMess) {
            this.rateMess = rateMess;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getActiveDescription() {
            return activeDescription;
        }

        public void setActiveDescription(String activeDescription) {
            this.activeDescription = activeDescription;
        }

        public String getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(String isAudit) {
            this.isAudit = isAudit;
        }

        public Object getAuditDescription() {
            return auditDescription;
        }

        public void setAuditDescription(Object auditDescription) {
            this.auditDescription = auditDescription;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getRecCode() {
            return recCode;
        }

        public void setRecCode(String recCode) {
            this.recCode = recCode;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPostSerialNumber() {
            return postSerialNumber;
        }

        public void setPostSerialNumber(String postSerialNumber) {
            this.postSerialNumber = postSerialNumber;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptSerialNumber() {
            return deptSerialNumber;
        }

        public void setDeptSerialNumber(String deptSerialNumber) {
            this.deptSerialNumber = deptSerialNumber;
        }

        /**
         * Boolean accessors use the is prefix, as in isUserFlag and isSuccess, which is the
         * JavaBeans naming for boolean properties.
         */
        public boolean isUserFlag() {
            return userFlag;
        }

        public void setUserFlag(boolean userFlag) {
            this.userFlag = userFlag;
        }

        public Object getCreatedStart() {
            return createdStart;
        }

        public void setCreatedStart(Object createdStart) {
            this.createdStart = createdStart;
        }

        public Object getCreatedEnd() {
            return createdEnd;
        }

        public void setCreatedEnd(Object createdEnd) {
            this.createdEnd = createdEnd;
        }

        public Object getLastModifiedStart() {
            return lastModifiedStart;
        }

        public void setLastModifiedStart(Object lastModifiedStart) {
            this.lastModifiedStart = lastModifiedStart;
        }

        public Object getLastModifiedEnd() {
            return lastModifiedEnd;
        }

        public void setLastModifiedEnd(Object lastModifiedEnd) {
            this.lastModifiedEnd = lastModifiedEnd;
        }

        /**
         * callNumber is Object-typed, so a number or a text value is kept exactly as given.
         * Convert it before any arithmetic.
         */
        public Object getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(Object callNumber) {
            this.callNumber = callNumber;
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

        public String getActiveStatusParent() {
            return activeStatusParent;
        }

        public void setActiveStatusParent(String activeStatusParent) {
            this.activeStatusParent = activeStatusParent;
        }

        /**
         * revert, revertTime, revertMachineType and revertArea are all Object-typed and
         * independent, so any of them may be null while the others are set.
         */
        public Object getRevert() {
            return revert;
        }

        public void setRevert(Object revert) {
            this.revert = revert;
        }

        public Object getRevertTime() {
            return revertTime;
        }

        public void setRevertTime(Object revertTime) {
            this.revertTime = revertTime;
        }

        public Object getRevertMachineType() {
            return revertMachineType;
        }

        public void setRevertMachineType(Object revertMachineType) {
            this.revertMachineType = revertMachineType;
        }

        public Object getRevertArea() {
            return revertArea;
        }

        public void setRevertArea(Object revertArea) {
            this.revertArea = revertArea;
        }

        public Object getSearchModel() {
            return searchModel;
        }

        public void setSearchModel(Object searchModel) {
            this.searchModel = searchModel;
        }

        public Object getChannelTypeName() {
            return channelTypeName;
        }

        public void setChannelTypeName(Object channelTypeName) {
            this.channelTypeName = channelTypeName;
        }

        public Object getIsAuditName() {
            return isAuditName;
        }

        public void setIsAuditName(Object isAuditName) {
            this.isAuditName = isAuditName;
        }

        public Object getIsActiveName() {
            return isActiveName;
        }

        public void setIsActiveName(Object isActiveName) {
            this.isActiveName = isActiveName;
        }

        /**
         * getNewAddress returns only newAddress and does not fall back to address or addressHead
         * when it is null.
         */
        public String getNewAddress() {
            return newAddress;
        }

        public void setNewAddress(String newAddress) {
            this.newAddress = newAddress;
        }
    }
}
