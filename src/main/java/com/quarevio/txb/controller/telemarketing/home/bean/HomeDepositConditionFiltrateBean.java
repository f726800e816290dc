/*
 * Holds one choice of the deposit status filter: a display name paired with the code that stands
 * for it.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

/**
 * 押金筛选的状态选项：显示名称和状态编码
 */
public class HomeDepositConditionFiltrateBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
