/*
 * Response for the order-grabbing hall's cargo list. data wraps records, and each Record sums up
 * one cargo order. Its fields match DispatchesBean's Record, except that goodStatus and leftAmount
 * take the place of dispatchNum and dispatchAmount. All fields are read through getters only.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 抢单大厅货源列表返回体
 */
public class GrabOrderBean {
    private GrabDate data;

    public GrabDate getData() {
        return data;
    }

    public static class GrabDate {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        public static class Record {
            private String id;
            private String goodsNum;
            /**
             * An absent value reads as 0, the same as the first listed code, so a missing field
             * cannot be told apart from that status.
             */
            private int goodStatus;//0未调度 1调度中 2已调度 3已撤单 4已完成
            /**
             * 0 is not among the listed codes, so a trade mode that was never set shows up as an
             * unmatched value.
             */
            private int tradeMode;//1普通 2自卸 3回填
            private String createdAt;
            private String companyName;
            private double transFee;
            /**
             * A double reading 0.0 when absent, so fractional remaining amounts such as 7.5 are
             * kept.
             */
            private double leftAmount;
            private String amountUnitName;
            private String loadProName;
            private String loadCityName;
            private String loadDistName;
            private String loadAddress;
            /**
             * unLoadProName and unLoadCityName use a capital L, while unloadDistName and
             * unloadAddress do not; mapping must follow each spelling.
             */
            private String unLoadProName;
            private String unLoadCityName;
            private String unloadDistName;
            private String unloadAddress;

            public String getId() {
                return id;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public int getGoodStatus() {
                return goodStatus;
            }

            public int getTradeMode() {
                return tradeMode;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCompanyName() {
                return companyName;
            }

            public double getTransFee() {
                return transFee;
            }

            public double getLeftAmount() {
                return leftAmount;
            }

            public String getAmountUnitName() {
                return amountUnitName;
            }

            public String getLoadProName() {
                return loadProName;
            }

            public String getLoadCityName() {
                return loadCityName;
            }

            public String getLoadDistName() {
                return loadDistName;
            }

            public String getLoadAddress() {
                return loadAddress;
            }

            public String getUnLoadProName() {
                return unLoadProName;
            }

            public String getUnLoadCityName() {
                return unLoadCityName;
            }

            public String getUnloadDistName() {
                return unloadDistName;
            }

            public String getUnloadAddress() {
                return unloadAddress;
            }
        }
    }
}
