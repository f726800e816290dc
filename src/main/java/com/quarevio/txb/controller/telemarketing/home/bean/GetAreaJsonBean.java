/*
 * Response holding a three-level area tree. data lists top-level nodes, each with a childList of
 * second-level nodes, each of which has a childList of leaves, and every node carries only a name.
 * The two nested levels use different classes, ChildListBeanX and ChildListBean. All members are
 * plain getters and setters, so the lists stay null until set.
 */
package com.quarevio.txb.controller.telemarketing.home.bean;

import java.util.List;

/**
 * 省市区三级数据（省 DataBean → 市 ChildListBeanX → 区 ChildListBean）
 */
public class GetAreaJsonBean {

    private int statusCode;
    private boolean success;
    private String message;
    /**
     * Index it level by level. For example,
     * data.get(p).getChildList().get(c).getChildList().get(d).getName() is leaf d of node c of top
     * node p.
     */
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 省
         */
        private String name;
        /**
         * Null until set. A node without children may carry null or an empty list, so check before
         * indexing.
         */
        private List<ChildListBeanX> childList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildListBeanX> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBeanX> childList) {
            this.childList = childList;
        }

        public static class ChildListBeanX {
            /**
             * 市
             */
            private String name;
            /**
             * Same rule one level down: it can be null, so guard before get(i).
             */
            private List<ChildListBean> childList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public void setChildList(List<ChildListBean> childList) {
                this.childList = childList;
            }

            public static class ChildListBean {
                /**
                 * 区
                 */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
