/*
 * Plain holder for one return-status option: a display name and a code, each held as a String and
 * read or replaced only through its getter and setter.
 */
package com.quarevio.txb.controller.activation.activationlist.bean;

public class ActivationRefundIsReturnBean {

    /**
     * 退货状态
     */
    private String isReturnName;
    /**
     * 退货编码
     */
    private String isReturnCode;


    public String getIsReturnName() {
        return isReturnName;
    }

    public void setIsReturnName(String isReturnName) {
        this.isReturnName = isReturnName;
    }

    public String getIsReturnCode() {
        return isReturnCode;
    }

    public void setIsReturnCode(String isReturnCode) {
        this.isReturnCode = isReturnCode;
    }
}
