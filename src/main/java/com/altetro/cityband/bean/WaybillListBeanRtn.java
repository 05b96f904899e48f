/*
 * Holds one parsed waybill-list response: a success flag, a message, and a data wrapper whose list
 * of Record objects each describe one waybill. Record keeps every waybill field as a plain String,
 * int or double behind a getter and setter, so all state sits in per-instance fields that the
 * setters change. A few getters do not return a field as stored. getStartAddr, getEndAddr and
 * getMode build display text from tradeMode, and getLoadTime and getUnloadTime swap in a dash
 * placeholder depending on waybillStatus. Code that displays a waybill should read these derived
 * getters, while code that needs the stored values should read the raw fields through their own
 * getters.
 */
package com.altetro.cityband.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Has no constructor logic, so until the setters run, success is false and message and data are
 * null. A reader must check getData() for null before it reaches the records list.
 */
public class WaybillListBeanRtn {

    /**
     * Primitive boolean, so a response that never sets it reads as false rather than null.
     */
    private boolean success;
    private String message;
    /**
     * Null until setData is called. Callers going from getData() to getRecords() face two levels
     * that can each be null.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the records list. It is static, so it holds no link to an enclosing
     * WaybillListBeanRtn, and final, so it cannot be subclassed. Unlike Record it does not
     * implement Serializable.
     */
    public static final class DataBean {
        /**
         * Null until set, and it may also be an empty list. The setter keeps the reference it is
         * given and the getter hands back that same reference, so changing the list elsewhere
         * changes what this bean returns.
         */
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

    }

    /**
     * The only type here that implements Serializable, so a single Record can go through Java
     * serialization while the outer response and DataBean cannot. No serialVersionUID is declared,
     * so Java derives one from the class's shape. Adding, removing or retyping fields changes it,
     * and Records serialized before such a change will no longer read back.
     */
    public static class Record  implements Serializable {
        /**
         * waybillStatus : 0
         * id :
         * dispatchId :
         * parentId :
         * tradeMode : 1
         * waybillNum : 运单1
         * unloadCreditCode :
         * loadName :
         * loadProCode :
         * loadProName :
         * loadCityCode :
         * loadCityName :
         * loadDistCode : 收货地州区编码
         * loadDistName :
         * loadAddress :
         * unloadName :
         * unLoadProCode :
         * unLoadProName :
         * unLoadCityCode :
         * unLoadCityName :
         * unLoadDistCode :
         * unLoadDistName :
         * unLoadAddress :
         * carId : 车辆id
         * plateNumber : 车牌号
         * carStatus : 3
         * driverId :  司机id
         * driverName : 司机姓名
         * driverTel :  司机电话
         * driverStatus : 3
         * goodsName :
         * goodsType :
         * goodsTypeName : 货物种类 type 为 1 时，内容为字符串，type 为 2 时，内容为json 字符串
         * totalAmount : 0 总数量
         * amountUnit : 1
         * amountUnitName : 数量单位
         * loadAmount : 收货数量
         * unloadAmount :
         * damageAmount : 货损量
         * loadTime : 用车时间
         * unloadTime : 运输卸货时间
         * loadLat : 收货地点latitude
         * loadLng : 收货地点longitude
         * loadAddr : 收货详细地址
         * unloadLat : 卸货地点latitude
         * unloadLng : 卸货地点longitude
         * unloadAddr : 卸货地址详细地址
         * transFee : 运费
         * feeMethod : 计费方式(1=吨,2=方,3=趟)
         * driverFee : 油卡抵款
         * serviceFee : 服务费
         * platformFee : 平台抽成
         * payStatus : 支付状态：1:未支付,2: 支付成功,3: 支付失败
         * checkResult : 验收结果 (1=合格,2=损坏,3=短装)
         * checkByName : 验收人
         * checkTime : 验收时间
         * moneyFlowById : 资金流向id
         * moneyFlowTel : 资金流向手机号
         * moneyFlowName : 资金流向中文名
         * checkById :
         * companyId :
         * companyName :
         * goodsNum : 数量
         * remark : 备注
         * createdById :
         * createdByLoginName :
         * createdByUserName :
         * createdAt :
         * updatedById :
         * updatedAt :
         * deletedById :
         * deletedAt :
         * deleted : 0
         */

        private String id;
        private String dispatchId;
        private String parentId;
        /**
         * Selects the branches in getStartAddr, getEndAddr and getMode. Only 1, 2 and 3 get
         * special handling there. Any other value, including the default 0, yields an empty mode
         * label and full addresses at both ends.
         */
        private int tradeMode;
        private String waybillNum;
        private String unloadCreditCode;
        private String loadName;
        private String loadProCode;
        private String loadProName;
        private String loadCityCode;
        private String loadCityName;
        private String loadDistCode;
        private String loadDistName;
        private String loadAddress;
        private String unloadName;
        private String unLoadProCode;
        private String unLoadProName;
        private String unLoadCityCode;
        private String unLoadCityName;
        private String unLoadDistCode;
        private String unLoadDistName;
        private String unLoadAddress;
        private String carId;
        private String plateNumber;
        /**
         * Stored as a raw int with no label mapping in this class. It defaults to 0 when never
         * set.
         */
        private int carStatus;
        private String driverId;
        private String driverName;
        private String driverTel;
        /**
         * Raw int like carStatus. It defaults to 0 and is not translated into text anywhere in
         * this class.
         */
        private int driverStatus;
        private String goodsName;
        private String goodsId;
        private String goodsType;
        private String goodsTypeName;
        /**
         * Quantity fields are primitive doubles, so an unset value reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double totalAmount;
        private String amountUnit;
        private String amountUnitName;
        private double loadAmount;
        private double unloadAmount;
        private double damageAmount;
        private String loadTime;
        private String unloadTime;
        /**
         * Coordinates are primitive doubles defaulting to 0.0. A Record whose position was never
         * set therefore reports latitude 0.0 and longitude 0.0, not a missing value.
         */
        private double loadLat;
        private double loadLng;
        private String loadAddr;
        private double unloadLat;
        private double unloadLng;
        private String unloadAddr;
        /**
         * Fee amounts are plain doubles returned unchanged. This class does no rounding or
         * formatting.
         */
        private double transFee;
        private int feeMethod;
        private double driverFee;
        private double serviceFee;
        private double platformFee;
        /**
         * Drives the placeholder rules in getLoadTime and getUnloadTime. It defaults to 0, and 0
         * falls through to the stored time strings in both getters.
         */
        private int waybillStatus;
        private int payStatus;
        private int checkResult;
        private String checkByName;
        private String checkTime;
        private String moneyFlowById;
        private String moneyFlowTel;
        private String moneyFlowName;
        private String checkById;
        private String companyId;
        private String companyName;
        private String goodsNum;
        private String remark;
        private String createdById;
        private String createdByLoginName;
        private String createdByUserName;
        private String createdAt;
        private String updatedById;
        private String updatedAt;
        private String deletedById;
        private String deletedAt;
        /**
         * An int flag that defaults to 0. Nothing in this class filters records by it.
         */
        private int deleted;
        private String companyTel;

        /**
         * Leaves every field at its default (null for references, 0 for ints, 0.0 for doubles)
         * until the setters fill it in.
         */
        public Record() {
        }


        public String getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        /**
         * tradeMode 3 returns the dash placeholder and ignores the load fields. Any other mode
         * joins province, city, district and address names with no separators. Java string
         * concatenation turns a null part into the text "null". For example, the parts "A", "B",
         * null and "C" give "ABnullC".
         */
        public String getStartAddr() {
            if (tradeMode == 3) {
                return "——";
            } else {
                return loadProName + loadCityName + loadDistName + loadAddress;
            }
        }

        /**
         * This mirrors getStartAddr, but the dash appears for tradeMode 2 instead of 3, and it
         * reads the unLoad-prefixed fields. Mode 3 therefore shows a real end address with a
         * dashed start, mode 2 a real start with a dashed end, and every other mode shows both.
         * Null parts also concatenate as "null" here.
         */
        public String getEndAddr() {
            if (tradeMode == 2) {
                return "——";
            } else {
                return unLoadProName + unLoadCityName + unLoadDistName + unLoadAddress;
            }
        }

        /**
         * Maps tradeMode 1, 2 and 3 to three fixed labels. Any other value, including the default
         * 0, gives an empty string rather than null, so callers can display the result without a
         * null check.
         */
        public String getMode() {
            if (tradeMode == 1) {
                return "普通模式";
            } else if (tradeMode == 2) {
                return "自卸模式";
            } else if (tradeMode == 3) {
                return "回填模式";
            }else {
                return "";
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getDispatchId() {
            return dispatchId;
        }

        public void setDispatchId(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        /**
         * Returns the raw code, unlike getMode, which turns the same value into a label.
         */
        public int getTradeMode() {
            return tradeMode;
        }

        public void setTradeMode(int tradeMode) {
            this.tradeMode = tradeMode;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }

        public String getUnloadCreditCode() {
            return unloadCreditCode;
        }

        public void setUnloadCreditCode(String unloadCreditCode) {
            this.unloadCreditCode = unloadCreditCode;
        }

        public String getLoadName() {
            return loadName;
        }

        public void setLoadName(String loadName) {
            this.loadName = loadName;
        }

        public String getLoadProCode() {
            return loadProCode;
        }

        public void setLoadProCode(String loadProCode) {
            this.loadProCode = loadProCode;
        }

        public String getLoadProName() {
            return loadProName;
        }

        public void setLoadProName(String loadProName) {
            this.loadProName = loadProName;
        }

        public String getLoadCityCode() {
            return loadCityCode;
        }

        public void setLoadCityCode(String loadCityCode) {
            this.loadCityCode = loadCityCode;
        }

        public String getLoadCityName() {
            return loadCityName;
        }

        public void setLoadCityName(String loadCityName) {
            this.loadCityName = loadCityName;
        }

        public String getLoadDistCode() {
            return loadDistCode;
        }

        public void setLoadDistCode(String loadDistCode) {
            this.loadDistCode = loadDistCode;
        }

        public String getLoadDistName() {
            return loadDistName;
        }

        public void setLoadDistName(String loadDistName) {
            this.loadDistName = loadDistName;
        }

        public String getLoadAddress() {
            return loadAddress;
        }

        public void setLoadAddress(String loadAddress) {
            this.loadAddress = loadAddress;
        }

        public String getUnloadName() {
            return unloadName;
        }

        public void setUnloadName(String unloadName) {
            this.unloadName = unloadName;
        }

        public String getUnLoadProCode() {
            return unLoadProCode;
        }

        public void setUnLoadProCode(String unLoadProCode) {
            this.unLoadProCode = unLoadProCode;
        }

        public String getUnLoadProName() {
            return unLoadProName;
        }

        public void setUnLoadProName(String unLoadProName) {
            this.unLoadProName = unLoadProName;
        }

        public String getUnLoadCityCode() {
            return unLoadCityCode;
        }

        public void setUnLoadCityCode(String unLoadCityCode) {
            this.unLoadCityCode = unLoadCityCode;
        }

        public String getUnLoadCityName() {
            return unLoadCityName;
        }

        public void setUnLoadCityName(String unLoadCityName) {
            this.unLoadCityName = unLoadCityName;
        }

        public String getUnLoadDistCode() {
            return unLoadDistCode;
        }

        public void setUnLoadDistCode(String unLoadDistCode) {
            this.unLoadDistCode = unLoadDistCode;
        }

        public String getUnLoadDistName() {
            return unLoadDistName;
        }

        public void setUnLoadDistName(String unLoadDistName) {
            this.unLoadDistName = unLoadDistName;
        }

        public String getUnLoadAddress() {
            return unLoadAddress;
        }

        public void setUnLoadAddress(String unLoadAddress) {
            this.unLoadAddress = unLoadAddress;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public int getDriverStatus() {
            return driverStatus;
        }

        public void setDriverStatus(int driverStatus) {
            this.driverStatus = driverStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public void setAmountUnit(String amountUnit) {
            this.amountUnit = amountUnit;
        }

        public String getAmountUnitName() {
            return amountUnitName;
        }

        public void setAmountUnitName(String amountUnitName) {
            this.amountUnitName = amountUnitName;
        }

        public double getLoadAmount() {
            return loadAmount;
        }

        public void setLoadAmount(double loadAmount) {
            this.loadAmount = loadAmount;
        }

        public double getUnloadAmount() {
            return unloadAmount;
        }

        public void setUnloadAmount(double unloadAmount) {
            this.unloadAmount = unloadAmount;
        }

        public double getDamageAmount() {
            return damageAmount;
        }

        public void setDamageAmount(double damageAmount) {
            this.damageAmount = damageAmount;
        }

        /**
         * The dash takes priority over stored data. Status 1 returns it whatever loadTime holds.
         * Status 3 returns it only when loadTime is null or "", because TextUtils.isEmpty is true
         * for both. Every other status returns loadTime unchanged, even if it is null. For
         * example, status 2 with loadTime null returns null, and status 2 with a stored time
         * returns that time.
         */
        public String getLoadTime() {
            if (waybillStatus == 1) {
                return "——";
            } else if (waybillStatus == 3 && TextUtils.isEmpty(loadTime)) {
                return "——";
            } else {
                return loadTime;
            }

        }

        /**
         * Stores the value as given. getLoadTime may still hide it behind the dash, depending on
         * waybillStatus.
         */
        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }

        /**
         * Covers one more status than getLoadTime. Statuses 1 and 2 always give the dash, and
         * status 3 gives it only when unloadTime is null or "". Any other status returns the raw
         * value. For example, status 4 with unloadTime null returns null, and status 3 with a
         * stored time returns that time.
         */
        public String getUnloadTime() {
            if (waybillStatus == 1 || waybillStatus == 2) {
                return "——";
            } else if (waybillStatus == 3 && TextUtils.isEmpty(unloadTime)) {
                return "——";
            } else {
                return unloadTime;
            }
        }

        /**
         * Stores the raw string. Whether getUnloadTime shows it depends on waybillStatus at the
         * moment the getter is called, not when the value was set.
         */
        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        public double getLoadLat() {
            return loadLat;
        }

        public void setLoadLat(double loadLat) {
            this.loadLat = loadLat;
        }

        public double getLoadLng() {
            return loadLng;
        }

        public void setLoadLng(double loadLng) {
            this.loadLng = loadLng;
        }

        public String getLoadAddr() {
            return loadAddr;
        }

        public void setLoadAddr(String loadAddr) {
            this.loadAddr = loadAddr;
        }

        public double getUnloadLat() {
            return unloadLat;
        }

        public void setUnloadLat(double unloadLat) {
            this.unloadLat = unloadLat;
        }

        public double getUnloadLng() {
            return unloadLng;
        }

        public void setUnloadLng(double unloadLng) {
            this.unloadLng = unloadLng;
        }

        public String getUnloadAddr() {
            return unloadAddr;
        }

        public void setUnloadAddr(String unloadAddr) {
            this.unloadAddr = unloadAddr;
        }

        /**
         * Returns the stored fee unchanged. No sum with driverFee, serviceFee or platformFee is
         * computed in this class.
         */
        public double getTransFee() {
            return transFee;
        }

        public void setTransFee(double transFee) {
            this.transFee = transFee;
        }

        /**
         * Returns the raw int. Unlike tradeMode, no label mapping exists for it here.
         */
        public int getFeeMethod() {
            return feeMethod;
        }

        public void setFeeMethod(int feeMethod) {
            this.feeMethod = feeMethod;
        }

        public double getDriverFee() {
            return driverFee;
        }

        public void setDriverFee(double driverFee) {
            this.driverFee = driverFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public double getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(double platformFee) {
            this.platformFee = platformFee;
        }

        /**
         * Returns the raw status, which the two time getters use to decide whether to show the
         * placeholder.
         */
        public int getWaybillStatus() {
            return waybillStatus;
        }

        /**
         * Changing the status also changes what getLoadTime and getUnloadTime return next, even
         * though the stored times stay the same. Set it before reading those getters for display.
         */
        public void setWaybillStatus(int waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        /**
         * A raw int that defaults to 0 when never set. No text mapping happens in this class.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * Stored and returned as a raw int that defaults to 0, with no label built here.
         */
        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public String getCheckById() {
            return checkById;
        }

        public void setCheckById(String checkById) {
            this.checkById = checkById;
        }

        public String getCheckByName() {
            return checkByName;
        }

        public void setCheckByName(String checkByName) {
            this.checkByName = checkByName;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getMoneyFlowById() {
            return moneyFlowById;
        }

        public void setMoneyFlowById(String moneyFlowById) {
            this.moneyFlowById = moneyFlowById;
        }

        public String getMoneyFlowName() {
            return moneyFlowName;
        }

        public void setMoneyFlowName(String moneyFlowName) {
            this.moneyFlowName = moneyFlowName;
        }

        public String getMoneyFlowTel() {
            return moneyFlowTel;
        }

        public void setMoneyFlowTel(String moneyFlowTel) {
            this.moneyFlowTel = moneyFlowTel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatedById() {
            return createdById;
        }

        public void setCreatedById(String createdById) {
            this.createdById = createdById;
        }

        public String getCreatedByLoginName() {
            return createdByLoginName;
        }

        public void setCreatedByLoginName(String createdByLoginName) {
            this.createdByLoginName = createdByLoginName;
        }

        public String getCreatedByUserName() {
            return createdByUserName;
        }

        public void setCreatedByUserName(String createdByUserName) {
            this.createdByUserName = createdByUserName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedById() {
            return updatedById;
        }

        public void setUpdatedById(String updatedById) {
            this.updatedById = updatedById;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getDeletedById() {
            return deletedById;
        }

        public void setDeletedById(String deletedById) {
            this.deletedById = deletedById;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        /**
         * Returns the raw flag. Any filtering of deleted waybills has to be done by the caller.
         */
        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }
    }
}
