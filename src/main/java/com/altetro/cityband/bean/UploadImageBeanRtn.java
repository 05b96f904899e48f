/*
 * Image-upload response: a success flag, a message and a DataBean pairing the key used when
 * submitting with the URL used for display. DataBean alone is mutable and constructible.
 */
package com.altetro.cityband.bean;

/**
 * 上传图片返回体
 */
public class UploadImageBeanRtn {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String savekey;//提交时使用的图片key
        private String showurl;//用于显示的图片地址

        /**
         * The no-arg form leaves savekey and showurl null. DriverAuthenticationFirstFragment
         * starts with such placeholders, so its isEmpty checks read as "not uploaded yet".
         */
        public DataBean() {
        }

        public DataBean(String savekey, String showurl) {
            this.savekey = savekey;
            this.showurl = showurl;
        }

        public String getSavekey() {
            return savekey;
        }

        public void setSavekey(String savekey) {
            this.savekey = savekey;
        }

        public String getShowurl() {
            return showurl;
        }

        public void setShowurl(String showurl) {
            this.showurl = showurl;
        }
    }
}
