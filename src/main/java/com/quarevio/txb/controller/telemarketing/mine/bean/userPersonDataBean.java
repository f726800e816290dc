/*
 * Holds the current user's profile response: the status envelope plus a nested DataBean with the
 * account, names, role, department, contact details, referral code, level code and post number.
 * The class name starts in lowercase, and references must match it exactly because Java names are
 * case-sensitive. The class has accessors only.
 */
package com.quarevio.txb.controller.telemarketing.mine.bean;

/**
 * user/getUser 的返回: 个人资料
 */
public class userPersonDataBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * data is null until set, so check it before reading any profile field.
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
     * Every field, id and phone included, is a String, so leading zeros in a phone number survive
     * and no numeric parsing happens here.
     */
    public static class DataBean {
        private String id;
        /** 账号 */
        private String username;
        /** 姓名 */
        private String name;
        /** 员工姓名 */
        private String staffName;
        /** 角色 */
        private String roleName;
        /** 部门 */
        private String departmentName;
        /** 手机号 */
        private String phone;
        /** 邮箱 */
        private String email;
        /** 推荐码 */
        private String recCode;
        /** 层级编码 */
        private String levelCode;
        /** 岗位编号 */
        private String postSerialNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * name and staffName are separate fields, and this class does not fall back from one to
         * the other, so the caller picks which one to show.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        /**
         * Returns the full stored value with no masking or formatting.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns null when the field was never set.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getRecCode() {
            return recCode;
        }

        public void setRecCode(String recCode) {
            this.recCode = recCode;
        }

        /**
         * levelCode is kept as opaque text, and no parsing or hierarchy logic lives in this class.
         */
        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public String getPostSerialNumber() {
            return postSerialNumber;
        }

        public void setPostSerialNumber(String postSerialNumber) {
            this.postSerialNumber = postSerialNumber;
        }
    }
}
