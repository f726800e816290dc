/*
 * Four string fields with plain accessors, carrying a description, activeStatus, activeStatusName
 * and activeStatusNamePar. Nothing is validated, so any field may be null.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

/**
 * 修改沟通状态后回传给列表的数据
 */
public class ClientChangeBean {

    private String description;
    private String activeStatusName;
    /**
     * This is a String, not an int, so compare it with equals.
     */
    private String activeStatus;
    private String activeStatusNamePar;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActiveStatusName() {
        return activeStatusName;
    }

    public void setActiveStatusName(String activeStatusName) {
        this.activeStatusName = activeStatusName;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getActiveStatusNamePar() {
        return activeStatusNamePar;
    }

    public void setActiveStatusNamePar(String activeStatusNamePar) {
        this.activeStatusNamePar = activeStatusNamePar;
    }
}
