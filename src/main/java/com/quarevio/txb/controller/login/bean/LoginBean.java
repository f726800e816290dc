/*
 * Holds a login response: statusCode, success and message give the outcome, and DataBean holds the
 * user's profile as ten string fields covering identity, codes, department, role and contact
 * details. Every member is a plain getter or setter with no validation. Strings left unset stay
 * null.
 */
package com.quarevio.txb.controller.login.bean;

/**
 * user/login 的返回: 登录用户的资料
 */
public class LoginBean {

    private int statusCode;
    /**
     * Defaults to false, so a response that never sets it reads as a failure.
     */
    private boolean success;
    private String message;
    /**
     * Null until it is set. Code that reads profile fields must handle a missing data object.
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
     * Every profile field is a String, including id and phone. Numeric-looking values therefore
     * keep leading zeros and must be compared with equals, not as numbers.
     */
    public static class DataBean {
        private String id;
        private String staffName;
        private String username;
        /**
         * Stored exactly as received; this class neither checks nor converts its format.
         */
        private String recCode;
        private String levelCode;
        private String postSerialNumber;
        private String departmentName;
        private String roleName;
        private String phone;
        private String email;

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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getPostSerialNumber() {
            return postSerialNumber;
        }

        public void setPostSerialNumber(String postSerialNumber) {
            this.postSerialNumber = postSerialNumber;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
