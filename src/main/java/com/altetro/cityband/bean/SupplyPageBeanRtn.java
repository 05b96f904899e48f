/*
 * Models a paged list response of goods records: a success flag and message, then a DataBean
 * wrapping a list of Record rows. Each Record holds the fields as received plus derived display
 * text: getStartAddr and getEndAddr join the four parts of the loading or unloading address, and
 * getStatus and getMode turn the integer goodStatus and tradeMode codes into fixed Chinese labels.
 * For codes outside the handled set those two methods fall back to the stored status or mode text.
 * All three classes implement Serializable, so a whole response can be passed on as one serialized
 * object.
 */
package com.altetro.cityband.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SupplyPageBeanRtn implements Serializable{

    /**
     * Reports whether the request succeeded; message holds the accompanying text, and data stays
     * null unless setData is called.
     */
    private boolean success;
    private String message;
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

    public static final class DataBean implements Serializable{

        /**
         * Rows of the current page; null until setRecords is called, and the setter keeps the
         * given list itself rather than a copy.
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
     * One goods record. The amount fields are doubles defaulting to 0.0; totalAmount,
     * alreadyAmount, unConfirmAmount and leftAmount are stored independently, and no getter
     * derives one from another.
     */
    public static final class Record implements Serializable{

        private String goodsNum;
        private double totalAmount;
        private String companyName;
        private String loadProName;
        private String loadCityName;
        private String loadDistName;
        private String loadAddress;
        private String unLoadProName;
        private String unLoadCityName;
        private String unloadDistName;
        private String unloadAddress;
        /**
         * Read by getStatus, which handles codes 0 to 4; the int default of 0 maps to the first
         * status label.
         */
        private int goodStatus;
        private double transFee;
        private String id;
        /**
         * mode and status are fallback texts only, returned when tradeMode or goodStatus holds a
         * code outside the handled values; neither has a setter here.
         */
        private String mode;
        private String status;
        private double alreadyAmount;
        private double unConfirmAmount;
        /**
         * Read by getMode, which labels codes 1 to 3, and by the address getters, which use it to
         * decide when a missing address becomes a dash; the default 0 matches none of these.
         */
        private int tradeMode;
        private String createdAt;
        private double leftAmount;
        private String dispatchNum;
        private double dispatchAmount;
        private int dispatchType;
        private String dispatchTime;
        /**
         * Row-level flag with no link to goodStatus or any other field.
         */
        private boolean selected;
        private String startAddr;
        private String endAddr;

        /**
         * The dispatch fields are plain stored values; none of the derived getters reads them.
         */
        public double getDispatchAmount() {
            return dispatchAmount;
        }

        public void setDispatchAmount(double dispatchAmount) {
            this.dispatchAmount = dispatchAmount;
        }

        public String getDispatchNum() {
            return dispatchNum;
        }

        public void setDispatchNum(String dispatchNum) {
            this.dispatchNum = dispatchNum;
        }

        public int getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(int dispatchType) {
            this.dispatchType = dispatchType;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public double getLeftAmount() {
            return leftAmount;
        }

        public void setLeftAmount(double leftAmount) {
            this.leftAmount = leftAmount;
        }

        /**
         * Kept as the received text; no date parsing is done here.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        // Backfill mode (tradeMode 3) shows a dash when there is no loading address
        public String getStartAddr() {
            // The four parts are joined with no separator, so "A", "B", "C", "D" give "ABCD".
            // String concatenation turns a null part into the text null, so four null parts give
            // nullnullnullnull and four empty parts give an empty string; both count as no
            // address.
            String tStartAddr=""+loadProName+loadCityName+loadDistName+loadAddress;
            // For any trade mode other than 3 the joined text is returned unchanged, even when it
            // is empty or nullnullnullnull.
            if ((TextUtils.isEmpty(tStartAddr)||TextUtils.equals(tStartAddr,"nullnullnullnull"))&&tradeMode==3)
                tStartAddr="——";
            return tStartAddr;
        }

        // Self-unload mode (tradeMode 2) shows a dash when there is no unloading address
        public String getEndAddr() {
            // Built the same way as getStartAddr from the four unloading parts, with the dash
            // applied only when tradeMode is 2.
            String tEndAddr=""+unLoadProName+unLoadCityName+unloadDistName+unloadAddress;
            if ((TextUtils.isEmpty(tEndAddr)||TextUtils.equals(tEndAddr,"nullnullnullnull"))&&tradeMode==2)
                tEndAddr="——";
            return tEndAddr;
        }

        public String getStatus() {
            // Codes are checked in order from 0 to 4, each mapping to a fixed label. Any other
            // code, such as 5 or -1, returns the raw status field instead.
            if(goodStatus==0){
                return "未调度";
            }else if(goodStatus==1){
                return "调度中";
            }else if(goodStatus==2){
                return "已调度";
            }else if(goodStatus==3){
                return "已撤单";
            }else if(goodStatus==4){
                return "已完成";
            }
            return status;
        }

        public String getMode(){
            // Same pattern as getStatus: codes 1 to 3 give fixed labels, and any other code,
            // including the default 0, returns the raw mode field.
            if (tradeMode==1){
                return "普通模式";
            }else if (tradeMode==2){
                return "自卸模式";
            }else if (tradeMode==3){
                return "回填模式";
            }
            return mode;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getTradeMode() {
            return tradeMode;
        }

        public void setTradeMode(int tradeMode) {
            this.tradeMode = tradeMode;
        }

        public int getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(int goodStatus) {
            this.goodStatus = goodStatus;
        }

        public double getTransFee() {
            return transFee;
        }

        public void setTransFee(double transFee) {
            this.transFee = transFee;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLoadProName() {
            return loadProName;
        }

        public void setLoadProName(String loadProName) {
            this.loadProName = loadProName;
        }

        public String getLoadCityName() {
            return loadCityName;
        }

        public void setLoadCityName(String loadCityName) {
            this.loadCityName = loadCityName;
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

        public String getUnLoadProName() {
            return unLoadProName;
        }

        public void setUnLoadProName(String unLoadProName) {
            this.unLoadProName = unLoadProName;
        }

        public String getUnLoadCityName() {
            return unLoadCityName;
        }

        public void setUnLoadCityName(String unLoadCityName) {
            this.unLoadCityName = unLoadCityName;
        }

        public String getUnloadDistName() {
            return unloadDistName;
        }

        public void setUnloadDistName(String unloadDistName) {
            this.unloadDistName = unloadDistName;
        }

        public String getUnloadAddress() {
            return unloadAddress;
        }

        public void setUnloadAddress(String unloadAddress) {
            this.unloadAddress = unloadAddress;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getAlreadyAmount() {
            return alreadyAmount;
        }

        public void setAlreadyAmount(double alreadyAmount) {
            this.alreadyAmount = alreadyAmount;
        }

        public double getUnConfirmAmount() {
            return unConfirmAmount;
        }

        public void setUnConfirmAmount(double unConfirmAmount) {
            this.unConfirmAmount = unConfirmAmount;
        }

    }
}
