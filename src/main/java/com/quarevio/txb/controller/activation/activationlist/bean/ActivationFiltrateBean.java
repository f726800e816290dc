/*
 * Plain holder for one activation type option: a code and a display name, each held as a String
 * and read or replaced only through its getter and setter.
 */
package com.quarevio.txb.controller.activation.activationlist.bean;

public class ActivationFiltrateBean {

    /**
     * 类型编码
     */
    private String activationCode;
    /**
     * 类型名称
     */
    private String activationName;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getActivationName() {
        return activationName;
    }

    public void setActivationName(String activationName) {
        this.activationName = activationName;
    }
}
