/*
 * Holds the driver's waybill list reply: data wraps records, and each record carries the waybill's
 * state, goods, company, vehicle, times, fee, and the load and unload addresses split into
 * province, city, district and street. The two address getters rebuild a single line from those
 * parts through join. Records are Serializable, so one can go into an Intent or Bundle; the
 * wrappers are not.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机运单列表返回体
 */
public class BillBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {
            private String id;
            private String waybillNum;
            /**
             * If the reply omits this field, it stays 0, which is none of the six listed states.
             */
            private int waybillStatus;//1待装车 2待卸车 3已撤单 4待验收 5已完成 6已评价
            private String goodsNum;
            private String goodsName;
            private int tradeMode;
            private String companyName;
            private String plateNumber;
            private int carStatus;
            private String driverTel;
            private String loadTime;
            private String unloadTime;
            private String transFee;
            private String loadProName;
            private String loadCityName;
            private String loadDistName;
            private String loadAddress;
            private String unLoadProName;
            private String unLoadCityName;
            private String unLoadDistName;
            private String unLoadAddress;

            public String getId() {
                return id;
            }

            public String getWaybillNum() {
                return waybillNum;
            }

            public int getWaybillStatus() {
                return waybillStatus;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getTradeMode() {
                return tradeMode;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getCarStatus() {
                return carStatus;
            }

            public String getDriverTel() {
                return driverTel;
            }

            public String getLoadTime() {
                return loadTime;
            }

            public String getUnloadTime() {
                return unloadTime;
            }

            public String getTransFee() {
                return transFee;
            }

            // 装货地址：省市区与详细地址依次拼接，跳过为空的部分
            public String getMyLoadAddress() {
                // Empty strings add nothing either, so both null and empty parts drop out.
                return join(loadProName, loadCityName, loadDistName, loadAddress);
            }

            // 卸货地址
            public String getMyUnloadAddress() {
                return join(unLoadProName, unLoadCityName, unLoadDistName, unLoadAddress);
            }

            /**
             * Appends the parts in order with no separator and skips nulls; for example "A省",
             * null, "C区", "D路" gives "A省C区D路", and all nulls give an empty string.
             */
            private static String join(String... parts) {
                StringBuilder sb = new StringBuilder();
                for (String s : parts) {
                    if (s != null) sb.append(s);
                }
                return sb.toString();
            }
        }
    }
}
