/*
 * Describes one message list item. MessageBean itself declares no fields, and only the nested
 * DataBean holds the title, content, time, jump type, related business id and read flag.
 */
package com.altetro.cityband.bean;

/**
 * 消息列表项，data 数组由 JsonUtil.getJsonList 读取
 */
public class MessageBean {

    public static class DataBean {
        private String title;
        private String content;
        private String time;
        /**
         * An absent value reads as 0, which matches none of the listed targets.
         */
        private int jumpType;//1待调度 2已调度 3已填运单 4待签收 5账户变动 6审核结果 7车辆挂靠
        private String businessId;
        /**
         * Read-only here; this class offers no way to mark a message as read.
         */
        private boolean hasRead;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getBusinessId() {
            return businessId;
        }

        public boolean isHasRead() {
            return hasRead;
        }
    }
}
