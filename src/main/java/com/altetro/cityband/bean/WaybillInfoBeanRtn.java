/*
 * Shipper's waybill-detail response: a success flag, a message and one DataBean holding the whole
 * waybill. DataBean is read-only, with one getter per field and no setters, so unset Strings and
 * Lists are null and unset numbers are 0. Its fields fall into groups: identity and status,
 * company, the loading and unloading parties and planned addresses, car and driver, goods and
 * fees, the actual load and unload records with photo URL lists, and acceptance and rating.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 运单详情返回体（货主）
 */
public class WaybillInfoBeanRtn {
    private boolean success;
    private String message;
    /**
     * Null when unset, so read isSuccess and check this for null before using the detail.
     */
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
     * Each getter returns its field as held. The two List getters hand out the list itself, so
     * changing it changes this bean.
     */
    public static class DataBean {
        private String id;
        /**
         * Raw status code with no mapping here, like tradeMode, carStatus and driverStatus; 0 also
         * means the value was never given.
         */
        private int waybillStatus;
        private String revokeTime;
        private String waybillNum;
        private String createdAt;
        private String goodsNum;
        private int tradeMode;
        private String companyId;
        private String companyName;
        private String companyTel;
        private String unloadCreditCode;
        private String loadName;
        private String loadTel;
        private String unloadName;
        private String unloadTel;
        /**
         * Planned loading location, split into province, city, district and street text. The
         * unLoad* fields mirror it for unloading with a capital L in both the fields and their
         * getters, unlike unloadName and unloadTel.
         */
        private String loadProName;
        private String loadCityName;
        private String loadDistName;
        private String loadAddress;
        private String unLoadProName;
        private String unLoadCityName;
        private String unLoadDistName;
        private String unLoadAddress;
        private String plateNumber;
        private int carStatus;
        private String driverId;
        private String driverName;
        private String driverTel;
        private int driverStatus;
        private String goodsTypeName;
        private String amountUnitName;
        /**
         * Money is held as doubles with no rounding or unit applied here. amountUnitName is kept
         * separately, and nothing in this class checks totalAmount against the other fees.
         */
        private double transFee;
        private double totalAmount;
        private double driverFee;
        private double serviceFee;
        private double platformFee;
        /**
         * Times are kept as the received text, with no parsing in this class.
         */
        private String loadTime;
        private String loadAddr;//实际装车地点
        /**
         * Photo URLs taken at loading; null when unset, as is unLoadUrl for unloading.
         */
        private List<String> loadUrl;
        private String unloadTime;
        private String unloadAddr;//实际卸车地点
        private List<String> unLoadUrl;
        private int checkResult;//1通过 2不通过 3延时验收
        private String moneyFlowName;
        private String moneyFlowTel;
        private String remark;
        /**
         * appScore and message form the rating. This message is the review text and is separate
         * from the outer response's message.
         */
        private int appScore;
        private String message;//评价内容

        public String getId() {
            return id;
        }

        public int getWaybillStatus() {
            return waybillStatus;
        }

        public String getRevokeTime() {
            return revokeTime;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public int getTradeMode() {
            return tradeMode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getUnloadCreditCode() {
            return unloadCreditCode;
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

        public String getUnLoadDistName() {
            return unLoadDistName;
        }

        public String getUnLoadAddress() {
            return unLoadAddress;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getCarStatus() {
            return carStatus;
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

        public int getDriverStatus() {
            return driverStatus;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getAmountUnitName() {
            return amountUnitName;
        }

        public double getTransFee() {
            return transFee;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getDriverFee() {
            return driverFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public double getPlatformFee() {
            return platformFee;
        }

        public String getLoadTime() {
            return loadTime;
        }

        public String getLoadAddr() {
            return loadAddr;
        }

        public List<String> getLoadUrl() {
            return loadUrl;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public String getUnloadAddr() {
            return unloadAddr;
        }

        public List<String> getUnLoadUrl() {
            return unLoadUrl;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public String getMoneyFlowName() {
            return moneyFlowName;
        }

        public String getMoneyFlowTel() {
            return moneyFlowTel;
        }

        public String getRemark() {
            return remark;
        }

        public int getAppScore() {
            return appScore;
        }

        public String getMessage() {
            return message;
        }
    }
}
