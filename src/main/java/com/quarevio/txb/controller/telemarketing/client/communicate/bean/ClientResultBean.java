/*
 * Dictionary response: data lists groups, and each group has a code, a name, a value and a
 * childrenList of code/name options. There are only getters and no setters, so instances are
 * filled by reflective parsing such as a JSON library, and app code only reads them.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.bean;

import java.util.List;

/**
 * 字典查询结果 (getDictionaryByCode): 分组 data, 每组 childrenList 为可选状态
 */
public class ClientResultBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * Null when the response had no data, so callers that iterate it must check first.
     */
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
        private String code;
        private String name;
        private String value;
        /**
         * Second level of choices. For example, data.get(0).getChildrenList().get(1).getName() is
         * the second option of the first group. It can be null for a group with no options.
         */
        private List<ChildrenListBean> childrenList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
