/*
 * Shipper's dispatch-list response: a success flag, a message and a DataBean wrapping one page of
 * Record rows. Every class here is read-only with getters only, so unset strings and lists are
 * null and unset numbers are 0.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 派单列表返回体（货主）
 */
public class SchedulPageBeanRtn {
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
     * getRecords returns the held list itself, not a copy, so a caller that changes it changes
     * this bean; it is null when unset.
     */
    public static class DataBean {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * One dispatch row: identity, state and amount, plus the assigned driver's and car's names,
     * contacts and raw status codes.
     */
    public static class Record {
        private String id;
        private String dispatchNum;
        private int dispatchStatus;//0待确认 1确认中 2已确认 3已拒绝 4已完成
        /**
         * Like driverStatus and carStatus, this is a raw int with no mapping in this class.
         */
        private int dispatchType;
        /**
         * The amount and its unit name are kept apart; nothing here formats or combines them.
         */
        private double dispatchAmount;
        private String amountUnitName;
        private String driverName;
        private String driverTel;
        private int driverStatus;
        private String plateNumber;
        private int carStatus;

        public String getId() {
            return id;
        }

        public String getDispatchNum() {
            return dispatchNum;
        }

        public int getDispatchStatus() {
            return dispatchStatus;
        }

        public int getDispatchType() {
            return dispatchType;
        }

        public double getDispatchAmount() {
            return dispatchAmount;
        }

        public String getAmountUnitName() {
            return amountUnitName;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public int getDriverStatus() {
            return driverStatus;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getCarStatus() {
            return carStatus;
        }
    }
}
