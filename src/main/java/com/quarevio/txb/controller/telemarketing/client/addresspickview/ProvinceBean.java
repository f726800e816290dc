/*
 * First-level picker entry. Implementing IPickerViewData makes the picker show name as the row
 * text. id, description and others are stored by the constructor, but no getter here exposes them.
 */
package com.quarevio.txb.controller.telemarketing.client.addresspickview;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 地址选择器第一级(省份)的条目, 滚轮上显示 name
 */
public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
