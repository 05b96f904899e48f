/*
 * Holds driver-certification data that Gson maps from JSON, with one String field per key named in
 * each @SerializedName annotation, plus two lists of file entries. All reads and writes go through
 * plain getters and setters, which store and return values exactly as given, with no checks or
 * conversion. The class and its FileInfosBean element type both implement Serializable, so Java
 * serialization can write a whole instance, list entries included. NotFileInfosBean has the same
 * file-entry shape but does not implement Serializable.
 */
package com.altetro.cityband.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @className: AuthDriverBean
 * @description: 认证司机页面数据
 */
public class AuthDriverBean implements Serializable {
    @SerializedName("addType")
    private String addType;//认证类型
    @SerializedName("allowCarModel")
    private String allowCarModel;//准驾车型
    @SerializedName("auditMessage")
    private String auditMessage;//审核信息
    /**
     * Status and type codes are kept as raw strings, so any comparison must use equals on the
     * exact text the JSON carries rather than a numeric check.
     */
    @SerializedName("auditStatus")
    private String auditStatus;//审核状态
    /**
     * Every date field is a plain string that is never parsed here. Whatever format arrives in the
     * JSON is returned unchanged, and a malformed date only fails where a caller parses it.
     */
    @SerializedName("cardBeginDate")
    private String cardBeginDate;//发证日期
    @SerializedName("cardEndDate")
    private String cardEndDate;//有效期至
    @SerializedName("cardIssuedBy")
    private String cardIssuedBy;//发证单位
    @SerializedName("driverAddress")
    private String driverAddress;//住址
    @SerializedName("driverBirth")
    private String driverBirth;//出生日期
    @SerializedName("driverIDCard")
    private String driverIDCard;//身份证号
    @SerializedName("driverName")
    private String driverName;//司机名称
    @SerializedName("driverNation")
    private String driverNation;//民族
    @SerializedName("driverSex")
    private String driverSex;//性别
    @SerializedName("driverTel")
    private String driverTel;//运输人联系电话
    @SerializedName("licenseBeginDate")
    private String licenseBeginDate;//初次领证日期
    @SerializedName("licenseIssuedBy")
    private String licenseIssuedBy;//发证机关
    @SerializedName("licenseNum")
    private String licenseNum;//驾照号码
    @SerializedName("licenseTermDate")
    private String licenseTermDate;//有效期限
    @SerializedName("membershipId")
    private String membershipId;//会员id
    @SerializedName("permitNum")
    private String permitNum;//行驶说明本号
    @SerializedName("qualifyNum")
    private String qualifyNum;//从业资格证编号
    @SerializedName("qualifyType")
    private String qualifyType;//从业资格类别
    /**
     * Gson fills this with FileInfosBean elements. It stays null, not empty, when the key is
     * missing, so callers must check for null before iterating.
     */
    @SerializedName("fileInfos")
    private List<FileInfosBean> fileInfos;//图片集合
    /**
     * Declared with the same FileInfosBean element type as fileInfos, so the same code can handle
     * both lists. It is likewise null when the key is absent.
     */
    @SerializedName("notFileInfos")
    private List<FileInfosBean> notFileInfos;//未通过的图片集合

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAllowCarModel() {
        return allowCarModel;
    }

    public void setAllowCarModel(String allowCarModel) {
        this.allowCarModel = allowCarModel;
    }

    public String getAuditMessage() {
        return auditMessage;
    }

    public void setAuditMessage(String auditMessage) {
        this.auditMessage = auditMessage;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCardBeginDate() {
        return cardBeginDate;
    }

    public void setCardBeginDate(String cardBeginDate) {
        this.cardBeginDate = cardBeginDate;
    }

    public String getCardEndDate() {
        return cardEndDate;
    }

    public void setCardEndDate(String cardEndDate) {
        this.cardEndDate = cardEndDate;
    }

    public String getCardIssuedBy() {
        return cardIssuedBy;
    }

    public void setCardIssuedBy(String cardIssuedBy) {
        this.cardIssuedBy = cardIssuedBy;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDriverBirth() {
        return driverBirth;
    }

    public void setDriverBirth(String driverBirth) {
        this.driverBirth = driverBirth;
    }

    public String getDriverIDCard() {
        return driverIDCard;
    }

    public void setDriverIDCard(String driverIDCard) {
        this.driverIDCard = driverIDCard;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNation() {
        return driverNation;
    }

    public void setDriverNation(String driverNation) {
        this.driverNation = driverNation;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getLicenseBeginDate() {
        return licenseBeginDate;
    }

    public void setLicenseBeginDate(String licenseBeginDate) {
        this.licenseBeginDate = licenseBeginDate;
    }

    public String getLicenseIssuedBy() {
        return licenseIssuedBy;
    }

    public void setLicenseIssuedBy(String licenseIssuedBy) {
        this.licenseIssuedBy = licenseIssuedBy;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }

    public String getLicenseTermDate() {
        return licenseTermDate;
    }

    public void setLicenseTermDate(String licenseTermDate) {
        this.licenseTermDate = licenseTermDate;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getPermitNum() {
        return permitNum;
    }

    public void setPermitNum(String permitNum) {
        this.permitNum = permitNum;
    }

    public String getQualifyNum() {
        return qualifyNum;
    }

    public void setQualifyNum(String qualifyNum) {
        this.qualifyNum = qualifyNum;
    }

    public String getQualifyType() {
        return qualifyType;
    }

    public void setQualifyType(String qualifyType) {
        this.qualifyType = qualifyType;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<FileInfosBean> getFileInfos() {
        return fileInfos;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getFileInfos.
     * Passing null clears the field.
     */
    public void setFileInfos(List<FileInfosBean> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public List<FileInfosBean> getNotFileInfos() {
        return notFileInfos;
    }

    public void setNotFileInfos(List<FileInfosBean> notFileInfos) {
        this.notFileInfos = notFileInfos;
    }

    /**
     * Element type for both image lists. It must be Serializable for a serialized AuthDriverBean
     * to carry its list entries, because every object reached from a serialized one must be
     * serializable or writing fails with NotSerializableException.
     */
    public static class FileInfosBean implements Serializable {
        @SerializedName("fileType")
        private String fileType;//类型
        /**
         * Stored as a string exactly as the JSON gives it; nothing here resolves it to an image.
         */
        @SerializedName("url")
        private String url;//图片id

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



    /**
     * Uses the same two JSON keys as FileInfosBean but does not implement Serializable, so it
     * cannot be placed inside an object written by Java serialization.
     */
    public static class NotFileInfosBean{
        @SerializedName("fileType")
        private String fileType;//类型
        @SerializedName("url")
        private String url;//图片id

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
