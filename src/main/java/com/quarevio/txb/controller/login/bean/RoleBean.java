/*
 * One selectable role; it holds only the name shown for its row.
 */
package com.quarevio.txb.controller.login.bean;

/**
 * 角色选择弹窗 (BottomRoleaDialog) 的一行
 */
public class RoleBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
