/*
 * Models a response envelope for one bill record: a code, a count, a message and a success flag
 * wrap a single nested DataBean that holds the record's fields. Both classes are plain mutable
 * holders with only the default constructor, so whatever builds them fills them through the
 * setters, and readers pull values back through the getters. The only logic is in two DataBean
 * helpers. Each joins region names and an address field into one display string, one for the
 * loading side and one for the unloading side. Both classes implement Serializable so that a
 * filled instance can be written out as one object graph.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the top-level fields. Data is a single DataBean rather than a list, so one instance
 * carries at most one record.
 */
public class DriverBillDetailBean implements Serializable {

    private String code;
    /**
     * Count is kept as a String here, unlike the int count in DriverResponseBean, so this class
     * does no numeric parsing or range check. Callers must convert the text themselves and handle
     * null or non-numeric input.
     */
    private String count;
    /**
     * Data starts null, and nothing in this class ties it to the success flag, so a reader needs a
     * null check whatever isSuccess returns.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive boolean reads false until it is set, so a response that never sets it looks the
     * same as an explicit false.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be constructed without an enclosing DriverBillDetailBean. It
     * implements Serializable itself because the outer class holds it as a field, and writing the
     * outer object would otherwise fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String amountUnit;
        private String amountUnitName;
        /**
         * AppScore and checkResult are primitive ints, so they read 0 when never set, while the
         * Integer fields read null. Here a 0 cannot be told apart from a missing value.
         */
        private int appScore;
        private String carId;
        /**
         * Integer wrappers such as carStatus stay null until set. Assigning their getter's result
         * to an int unboxes it and throws NullPointerException when the value is null.
         */
        private Integer carStatus;
        private String checkById;
        private String checkByName;
        private int checkResult;
        private String checkTime;
        private String companyId;
        private String companyName;
        private String createdAt;
        private String createdById;
        private String createdByLoginName;
        private String createdByUserName;
        private Integer damageAmount;
        private Integer deleted;
        private String deletedAt;
        private String deletedById;
        private String dispatchId;
        /**
         * The fee and amount fields (driverFee, platformFee, serviceFee, transFee and totalAmount)
         * are all Strings. This class does no arithmetic on them and does not derive totalAmount
         * from the others.
         */
        private String driverFee;
        private String driverId;
        private String driverName;
        private Integer driverStatus;
        private String driverTel;
        private Integer feeMethod;
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String goodsType;
        private String goodsTypeName;
        private String id;
        /**
         * LoadAddr and loadAddress are separate fields with separate accessors. GetMyLoadAddress
         * reads only loadAddress, so a value set only in loadAddr never reaches that combined
         * string.
         */
        private String loadAddr;
        private String loadAddress;
        private Integer loadAmount;
        private String loadCityCode;
        private String loadCityName;
        private String loadDistCode;
        private String loadDistName;
        /**
         * Coordinates are held as Strings, so any numeric use means parsing by the caller, which
         * must also handle null or blank text.
         */
        private String loadLat;
        private String loadLng;
        private String loadName;
        private String loadProCode;
        private String loadProName;
        private String loadTime;
        private String message;
        private String moneyFlowById;
        private String moneyFlowName;
        private String moneyFlowTel;
        private String parentId;
        private Integer payStatus;
        private String plateNumber;
        private String platformFee;
        private String remark;
        private String serviceFee;
        private String totalAmount;
        private Integer tradeMode;
        private String transFee;
        /**
         * UnLoadAddress, with a capital L, is the field that getMyUnloadAddress reads. UnloadAddr
         * further down is independent of it and is not part of the combined string.
         */
        private String unLoadAddress;
        private String unLoadCityCode;
        private String unLoadCityName;
        private String unLoadDistCode;
        private String unLoadDistName;
        private String unLoadProCode;
        private String unLoadProName;
        private String unloadAddr;
        private Integer unloadAmount;
        private String unloadCreditCode;
        private String unloadLat;
        private String unloadLng;
        private String unloadName;
        private String unloadTime;
        private String updatedAt;
        private String updatedById;
        private String waybillNum;
        private Integer waybillStatus;
        /**
         * LoadUrl and unLoadUrl start null, not empty. The setters store the list reference they
         * are given, so later changes to that list show through the getter and the other way
         * round. The list's own class must be serializable for the bean to serialize.
         */
        private List<String> loadUrl;
        private List<String> unLoadUrl;

        // Province, city, district and street joined, skipping missing parts
        public String getMyLoadAddress(){
            // Appends in a fixed order (province, city, district, street) with no separator. For
            // loadProName "A", loadCityName null, loadDistName "C" and loadAddress "D", the result
            // is "ACD".
            StringBuffer myLoadAddress = new StringBuffer();
            if (loadProName!=null)
                myLoadAddress.append(loadProName);
            if (loadCityName!=null)
                myLoadAddress.append(loadCityName);
            if (loadDistName!=null)
                myLoadAddress.append(loadDistName);
            if (loadAddress!=null)
                myLoadAddress.append(loadAddress);
            // When all four parts are null the result is an empty string, never null, so callers
            // can display it without a null check.
            return myLoadAddress.toString();
        }
        /**
         * Mirrors getMyLoadAddress for the unloading side, reading the unLoad-prefixed province,
         * city and district names and then unLoadAddress in the same order. UnloadAddr and
         * unloadName are not included.
         */
        public String getMyUnloadAddress(){
            StringBuffer myUnloadAddress = new StringBuffer();
            if (unLoadProName!=null)
                myUnloadAddress.append(unLoadProName);
            if (unLoadCityName!=null)
                myUnloadAddress.append(unLoadCityName);
            if (unLoadDistName!=null)
                myUnloadAddress.append(unLoadDistName);
            if (unLoadAddress!=null)
                myUnloadAddress.append(unLoadAddress);
            // Empty parts add nothing, just like null parts. If the province is null and the other
            // three are "B", "C" and "D", the result is "BCD".
            return myUnloadAddress.toString();
        }

        /**
         * RevokeTime and loadTel are declared after the helper methods. Where a field sits inside
         * the class body does not affect its accessors.
         */
        private String revokeTime;
        private String loadTel;

        public String getRevokeTime() {
            return revokeTime;
        }

        public void setRevokeTime(String revokeTime) {
            this.revokeTime = revokeTime;
        }

        public String getLoadTel() {
            return loadTel;
        }

        public void setLoadTel(String loadTel) {
            this.loadTel = loadTel;
        }

        public String getUnloadTel() {
            return unloadTel;
        }

        public void setUnloadTel(String unloadTel) {
            this.unloadTel = unloadTel;
        }

        /**
         * UnloadTel is declared after its getter and setter. This is legal because instance fields
         * are in scope throughout the class body, so moving the declaration changes nothing.
         */
        private String unloadTel;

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

        public int getAppScore() {
            return appScore;
        }

        public void setAppScore(int appScore) {
            this.appScore = appScore;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        /**
         * Returns null rather than 0 when the status was never set, so check for null before
         * unboxing.
         */
        public Integer getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(Integer carStatus) {
            this.carStatus = carStatus;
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

        /**
         * Returns 0 when unset, the same as an explicit 0, because the field is a primitive int.
         */
        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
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

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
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

        public Integer getDamageAmount() {
            return damageAmount;
        }

        public void setDamageAmount(Integer damageAmount) {
            this.damageAmount = damageAmount;
        }

        public Integer getDeleted() {
            return deleted;
        }

        public void setDeleted(Integer deleted) {
            this.deleted = deleted;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public String getDeletedById() {
            return deletedById;
        }

        public void setDeletedById(String deletedById) {
            this.deletedById = deletedById;
        }

        public String getDispatchId() {
            return dispatchId;
        }

        public void setDispatchId(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        public String getDriverFee() {
            return driverFee;
        }

        public void setDriverFee(String driverFee) {
            this.driverFee = driverFee;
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

        public Integer getDriverStatus() {
            return driverStatus;
        }

        public void setDriverStatus(Integer driverStatus) {
            this.driverStatus = driverStatus;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public Integer getFeeMethod() {
            return feeMethod;
        }

        public void setFeeMethod(Integer feeMethod) {
            this.feeMethod = feeMethod;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoadAddr() {
            return loadAddr;
        }

        public void setLoadAddr(String loadAddr) {
            this.loadAddr = loadAddr;
        }

        public String getLoadAddress() {
            return loadAddress;
        }

        public void setLoadAddress(String loadAddress) {
            this.loadAddress = loadAddress;
        }

        public Integer getLoadAmount() {
            return loadAmount;
        }

        public void setLoadAmount(Integer loadAmount) {
            this.loadAmount = loadAmount;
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

        public String getLoadLat() {
            return loadLat;
        }

        public void setLoadLat(String loadLat) {
            this.loadLat = loadLat;
        }

        public String getLoadLng() {
            return loadLng;
        }

        public void setLoadLng(String loadLng) {
            this.loadLng = loadLng;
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

        public String getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(String loadTime) {
            this.loadTime = loadTime;
        }

        /**
         * This message belongs to the record and is separate from the outer envelope's message.
         * The two are set and read independently.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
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

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(String platformFee) {
            this.platformFee = platformFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Integer getTradeMode() {
            return tradeMode;
        }

        public void setTradeMode(Integer tradeMode) {
            this.tradeMode = tradeMode;
        }

        public String getTransFee() {
            return transFee;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        public String getUnLoadAddress() {
            return unLoadAddress;
        }

        public void setUnLoadAddress(String unLoadAddress) {
            this.unLoadAddress = unLoadAddress;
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

        public String getUnloadAddr() {
            return unloadAddr;
        }

        public void setUnloadAddr(String unloadAddr) {
            this.unloadAddr = unloadAddr;
        }

        /**
         * May be null. A caller that computes with loadAmount and unloadAmount must guard both
         * against null before unboxing.
         */
        public Integer getUnloadAmount() {
            return unloadAmount;
        }

        public void setUnloadAmount(Integer unloadAmount) {
            this.unloadAmount = unloadAmount;
        }

        public String getUnloadCreditCode() {
            return unloadCreditCode;
        }

        public void setUnloadCreditCode(String unloadCreditCode) {
            this.unloadCreditCode = unloadCreditCode;
        }

        public String getUnloadLat() {
            return unloadLat;
        }

        public void setUnloadLat(String unloadLat) {
            this.unloadLat = unloadLat;
        }

        public String getUnloadLng() {
            return unloadLng;
        }

        public void setUnloadLng(String unloadLng) {
            this.unloadLng = unloadLng;
        }

        public String getUnloadName() {
            return unloadName;
        }

        public void setUnloadName(String unloadName) {
            this.unloadName = unloadName;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedById() {
            return updatedById;
        }

        public void setUpdatedById(String updatedById) {
            this.updatedById = updatedById;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }

        /**
         * Returns null rather than 0 when unset. Compare with equals, or unbox after a null check,
         * because == on two Integer objects compares references, and values outside the small
         * cached range (-128 to 127) give distinct objects.
         */
        public Integer getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(Integer waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's contents.
         */
        public List<String> getLoadUrl() {
            return loadUrl;
        }

        public void setLoadUrl(List<String> loadUrl) {
            this.loadUrl = loadUrl;
        }

        public List<String> getUnLoadUrl() {
            return unLoadUrl;
        }

        public void setUnLoadUrl(List<String> unLoadUrl) {
            this.unLoadUrl = unLoadUrl;
        }
    }
}
