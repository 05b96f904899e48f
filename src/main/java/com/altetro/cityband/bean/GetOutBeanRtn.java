/*
 * Response for a fuzzy search of companies by name: a success flag, a message and a list of id and
 * name pairs.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 按名称模糊查询企业组织返回体
 */
public class GetOutBeanRtn {
    private boolean success;
    private String message;
    /**
     * Null rather than an empty list when the field is never set.
     */
    private List<DataBean> data;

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
