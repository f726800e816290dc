/*
 * Holds nine string fields, each exposed through a plain getter and setter. There is no validation
 * or conversion, so a value reads back exactly as it was set, and every field stays null until
 * assigned.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

public class ClientCommunicateThreeBean {
    /**
     * name : string
     * phone : string
     * addressHead : string
     * detailsAddress : string
     * depositMoney : string
     * productId : string
     * brandMess : string
     * activityMess : string
     * rateMess : string
     */

    private String name;
    private String phone;
    private String addressHead;
    private String detailsAddress;
    /**
     * depositMoney is kept as text rather than a number, so any parsing or arithmetic is up to the
     * caller.
     */
    private String depositMoney;
    private String productId;
    private String brandMess;
    private String activityMess;
    private String rateMess;

    public String getName() {
        return name;
    }

    /**
     * Setters accept null and empty strings alike, and no setter touches any field but its own.
     */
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

    /**
     * addressHead and detailsAddress are stored separately and never joined here; a caller that
     * needs a full address must combine them.
     */
    public void setAddressHead(String addressHead) {
        this.addressHead = addressHead;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
