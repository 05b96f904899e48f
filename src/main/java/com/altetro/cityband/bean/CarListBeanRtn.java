/*
 * Response for the car selection list used by cargo owners and fleet leaders. It has the usual
 * success, message and data wrapper, and data holds records. Each Record carries the server's car
 * fields and a local selected flag. Setters exist only for that flag and for the driver fields, so
 * a caller can mark a car as chosen or attach a main driver to it on the device while the car's
 * own identity stays as received.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择车辆列表返回体（货主、车队长）
 */
public class CarListBeanRtn {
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

    /**
     * DataBean does not implement Serializable, so only single Record objects, not the whole page,
     * can go through Java serialization.
     */
    public static class DataBean {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so code refers to it as
     * CarListBeanRtn.Record.
     */
    public static class Record implements Serializable {
        private String id;
        private String plateNumber;
        private int auditStatus;
        private String businessId;//所属企业id
        private String driverId;
        /**
         * mainDriverId and driverId are separate fields with separate setters, and nothing here
         * keeps the two equal.
         */
        private String mainDriverId;
        private String mainDriverName;
        private String mainDriverTel;
        private int mainDriverAuditStatus;
        /**
         * The field is not transient, so the local selection is kept when the record goes through
         * Java serialization.
         */
        private boolean selected;//本地选中状态

        public String getId() {
            return id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getDriverId() {
            return driverId;
        }

        /**
         * From this point only the driver fields and the selected flag can be changed; id, plate
         * number, audit status and business id keep the values they were read with.
         */
        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getMainDriverId() {
            return mainDriverId;
        }

        public void setMainDriverId(String mainDriverId) {
            this.mainDriverId = mainDriverId;
        }

        public String getMainDriverName() {
            return mainDriverName;
        }

        public void setMainDriverName(String mainDriverName) {
            this.mainDriverName = mainDriverName;
        }

        public String getMainDriverTel() {
            return mainDriverTel;
        }

        public void setMainDriverTel(String mainDriverTel) {
            this.mainDriverTel = mainDriverTel;
        }

        public int getMainDriverAuditStatus() {
            return mainDriverAuditStatus;
        }

        public void setMainDriverAuditStatus(int mainDriverAuditStatus) {
            this.mainDriverAuditStatus = mainDriverAuditStatus;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
