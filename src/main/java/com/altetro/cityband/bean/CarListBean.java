/*
 * Carries a paged list of cars to choose from when grabbing an order. The path runs data, then
 * records, then one Record per car with its id, plate number and audit status, all read through
 * getters only.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 抢单时可选车辆列表返回体
 */
public class CarListBean {
    private GrabDate data;

    public GrabDate getData() {
        return data;
    }

    /**
     * This GrabDate is nested inside CarListBean, so it is a different type from the GrabDate
     * classes of the same name in DispatchesBean and GrabOrderBean.
     */
    public static class GrabDate {
        private List<Record> records;

        /**
         * Returns null, not an empty list, when records was never set, so callers should check
         * before iterating.
         */
        public List<Record> getRecords() {
            return records;
        }

        public static class Record {
            private String id;
            private String plateNumber;
            private int auditStatus;

            public String getId() {
                return id;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getAuditStatus() {
                return auditStatus;
            }
        }
    }
}
