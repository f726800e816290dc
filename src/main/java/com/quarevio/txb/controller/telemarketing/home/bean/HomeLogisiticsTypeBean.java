/*
 * Holds the two strings logisiticsCode and logisiticsName as a plain mutable pair; both stay null
 * until set, and no value is checked.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

public class HomeLogisiticsTypeBean {
    private String logisiticsCode;
    private String logisiticsName;

    public String getLogisiticsCode() {
        return logisiticsCode;
    }

    public void setLogisiticsCode(String logisiticsCode) {
        this.logisiticsCode = logisiticsCode;
    }

    public String getLogisiticsName() {
        return logisiticsName;
    }

    public void setLogisiticsName(String logisiticsName) {
        this.logisiticsName = logisiticsName;
    }
}
