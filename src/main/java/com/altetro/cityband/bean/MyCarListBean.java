/*
 * Response for the paged car list. data wraps records, and each Record gives one car's id and
 * business id, audit status, owner, plate number and color, size and load weight. All members are
 * read-only getters.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 车辆分页返回体
 */
public class MyCarListBean {
    private MyCarListData data;

    public MyCarListData getData() {
        return data;
    }

    public static class MyCarListData {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        /**
         * This Record differs from those in CarListBean and CarListBeanRtn: it adds owner, plate
         * color and size fields but carries no driver fields.
         */
        public static class Record {
            private String id;
            private String businessId;
            private int auditStatus;
            private String ownerId;
            private String ownerName;
            private String plateNumber;
            /**
             * An int code that reads 0 when absent.
             */
            private int plateColor;
            /**
             * carLength, carWidth, carHeight and loadWeight are doubles, so values such as 4.2
             * keep their fraction; each reads 0.0 when absent.
             */
            private double carLength;
            private double carWidth;
            private double carHeight;
            private double loadWeight;

            public String getId() {
                return id;
            }

            public String getBusinessId() {
                return businessId;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getPlateColor() {
                return plateColor;
            }

            public double getCarLength() {
                return carLength;
            }

            public double getCarWidth() {
                return carWidth;
            }

            public double getCarHeight() {
                return carHeight;
            }

            public double getLoadWeight() {
                return loadWeight;
            }
        }
    }
}
