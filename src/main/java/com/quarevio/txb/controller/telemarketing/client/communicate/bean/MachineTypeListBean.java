/*
 * Product model list response: each DataBean pairs an id with a name. There are getters only, so
 * values come from reflective parsing. Strings that are absent read as null and statusCode reads
 * as 0.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

import java.util.List;

/**
 * 机具型号列表 (getProductModelList)
 */
public class MachineTypeListBean {

    private int statusCode;
    private boolean success;
    private String message;
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
