/*
 * Response for the driver selection list: success, message and a data wrapper around records. Each
 * Record has an id and a driverId, a name, phone and audit status, and a local selected flag. That
 * flag is the only field with a setter.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 选择司机列表返回体
 */
public class DriverListBeanRtn {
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
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * Not Serializable, unlike CarListBeanRtn.Record, so it cannot go through Java serialization.
     */
    public static class Record {
        private String id;
        /**
         * Kept apart from id; both are read as received, and this class does not relate one to the
         * other.
         */
        private String driverId;
        private String driverName;
        private String driverTel;
        private int auditStatus;
        private boolean selected;//本地选中状态

        public String getId() {
            return id;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
