/*
 * Pairs an int view type with its payload, so one list can mix rows of different layouts. Both
 * fields are final and are set only by the constructor.
 */
package com.quarevio.txb.controller.holder;

/**
 * 多类型列表的一项: 类型 + 数据
 */
public class AdapterTypeItem<T> {
    private final int type;
    private final T data;

    public AdapterTypeItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
