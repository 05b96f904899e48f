/*
 * Response for cargo detail, also used for dispatch detail. data holds one GrabDetailData with the
 * order status, revoke time and trade mode, and the shipping and unloading companies. It also
 * holds the loading and unloading places, contacts and times, the goods description, amounts and
 * fee, and an insurance flag. For dispatch detail it adds the dispatched amount and the assigned
 * car and driver with their statuses. Every member is read through a getter only.
 */
package com.altetro.cityband.bean;

/**
 * 货源详情（及派单详情）返回体
 */
public class GrabDetailBean {
    private GrabDetailData data;

    public GrabDetailData getData() {
        return data;
    }

    public static class GrabDetailData {
        /**
         * Same name and type as GrabOrderBean.Record.goodStatus, whose comment lists the codes; an
         * absent value reads as 0.
         */
        private int goodStatus;
        private String revokeTime;
        private int tradeMode;
        private String companyName;
        private String unloadCompany;
        private String unloadCreditCode;
        /**
         * Unlike the list records, no province names are carried here, only city, district and
         * address for each end.
         */
        private String loadCityName;
        private String loadDistName;
        private String loadAddress;
        /**
         * The mixed spellings unLoadCityName, unloadDistName and unloadAddress must be kept
         * exactly as written for name-based mapping.
         */
        private String unLoadCityName;
        private String unloadDistName;
        private String unloadAddress;
        private String loadName;
        private String loadTel;
        private String unloadName;
        private String unloadTel;
        private String loadTime;
        private String unloadTime;
        private String goodsTypeName;
        private String goodsName;
        private String remark;
        private String amountUnitName;
        /**
         * totalAmount, alreadyAmount and leftAmount are each read as sent; none is computed from
         * the others here, so 100, 30 and 70 stay whatever the response held.
         */
        private double totalAmount;
        private double alreadyAmount;
        private double leftAmount;
        private double transFee;
        /**
         * Boxed so the unknown case stays null; as a primitive int it would read 0 and look like a
         * plain no.
         */
        private Integer isInsur;//是否保险 null未知 0否 1是
        /**
         * Stays 0.0 when the response carries no such field, as plain cargo detail may.
         */
        private double dispatchAmount;//派单量（派单详情）
        /**
         * plateNumber, driverName and driverTel name the assigned car and driver and are null when
         * absent.
         */
        private String plateNumber;
        private String driverName;
        private String driverTel;
        /**
         * carStatus and driverStatus are ints that read 0 when absent, so a missing value cannot
         * be told apart from a real 0.
         */
        private int carStatus;
        private int driverStatus;

        public int getGoodStatus() {
            return goodStatus;
        }

        public String getRevokeTime() {
            return revokeTime;
        }

        public int getTradeMode() {
            return tradeMode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUnloadCompany() {
            return unloadCompany;
        }

        public String getUnloadCreditCode() {
            return unloadCreditCode;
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

        public String getUnLoadCityName() {
            return unLoadCityName;
        }

        public String getUnloadDistName() {
            return unloadDistName;
        }

        public String getUnloadAddress() {
            return unloadAddress;
        }

        public String getLoadName() {
            return loadName;
        }

        public String getLoadTel() {
            return loadTel;
        }

        public String getUnloadName() {
            return unloadName;
        }

        public String getUnloadTel() {
            return unloadTel;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRemark() {
            return remark;
        }

        public String getAmountUnitName() {
            return amountUnitName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getAlreadyAmount() {
            return alreadyAmount;
        }

        public double getLeftAmount() {
            return leftAmount;
        }

        public double getTransFee() {
            return transFee;
        }

        public Integer getIsInsur() {
            return isInsur;
        }

        public double getDispatchAmount() {
            return dispatchAmount;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public int getDriverStatus() {
            return driverStatus;
        }
    }
}
