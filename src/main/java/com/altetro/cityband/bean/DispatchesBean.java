/*
 * Response for a driver's dispatch list. data wraps records, and each Record describes one
 * dispatch: its dispatch and goods numbers, trade mode, creation time and company, the fee and
 * dispatched amount with a unit name, and the province, city, district and address for loading and
 * for unloading. All fields are read through getters only.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 司机派单列表返回体
 */
public class DispatchesBean {
    private GrabDate data;

    public GrabDate getData() {
        return data;
    }

    /**
     * This GrabDate is nested inside DispatchesBean, so it is a separate type from the classes
     * with the same name in CarListBean and GrabOrderBean.
     */
    public static class GrabDate {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        public static class Record {
            private String id;//派单id，接单/拒单时使用
            private String dispatchNum;
            private String goodsNum;
            /**
             * Same name and type as GrabOrderBean.Record.tradeMode, whose comment lists the codes;
             * an absent value reads as 0, which is not one of them.
             */
            private int tradeMode;
            private String createdAt;
            private String companyName;
            /**
             * transFee and dispatchAmount are doubles, so fractional values such as 12.5 are kept;
             * both read 0.0 when absent.
             */
            private double transFee;
            private double dispatchAmount;
            private String amountUnitName;
            private String loadProName;
            private String loadCityName;
            private String loadDistName;
            private String loadAddress;
            /**
             * Field spellings vary: unLoadProName and unLoadCityName use a capital L, while
             * unloadDistName and unloadAddress do not, so any name-based mapping must match each
             * spelling exactly.
             */
            private String unLoadProName;
            private String unLoadCityName;
            private String unloadDistName;
            private String unloadAddress;

            public String getId() {
                return id;
            }

            public String getDispatchNum() {
                return dispatchNum;
            }

            public String getGoodsNum() {
                return goodsNum;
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

            public double getDispatchAmount() {
                return dispatchAmount;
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
