/*
 * Pairs a refund type's display name with its code, both held as strings.
 */
package com.quarevio.txb.controller.activation.activationlist.bean;

public class ActivationRefundMoneyTypeBean {

    /**
     * 退款类型名称
     */
    private String moneyTypeName;
    /**
     * 退款类型编码
     */
    private String moneyTypeCode;


    public String getMoneyTypeName() {
        return moneyTypeName;
    }

    public void setMoneyTypeName(String moneyTypeName) {
        this.moneyTypeName = moneyTypeName;
    }

    /**
     * The code is text, so matching it against a row's moneyType is a string comparison.
     */
    public String getMoneyTypeCode() {
        return moneyTypeCode;
    }

    public void setMoneyTypeCode(String moneyTypeCode) {
        this.moneyTypeCode = moneyTypeCode;
    }
}
