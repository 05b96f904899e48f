/*
 * Models a response envelope for one driver profile: a code, a numeric count, a message and a
 * success flag wrap a single nested DataBean. DataBean carries the profile's text and numeric
 * fields plus two lists of FileInfosBean, each of which pairs an int fileType with a url string.
 * All three classes are mutable holders, filled through setters and read through getters, with no
 * validation and no derived values. Every level implements Serializable, so the whole graph can be
 * serialized together.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

public class DriverResponseBean implements Serializable {

    private String code;
    /**
     * Count is a primitive int here, so it reads 0 when unset, unlike the String count in
     * DriverBillDetailBean.
     */
    private int count;
    /**
     * Data starts null and is not tied to the success flag, so readers must null-check it.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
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
     * Static nested, so it can be built without an enclosing instance. Its numeric fields are all
     * primitive ints, so addType, allowCarModel, auditStatus and driverSex each read 0 when never
     * set, and that 0 cannot be told apart from a missing value.
     */
    public static class DataBean implements Serializable{

        private int addType;
        private int allowCarModel;
        private String auditMessage;
        private int auditStatus;
        /**
         * Date fields such as cardBeginDate, licenseBeginDate and licenseTermDate are plain
         * Strings with no parsing or format check. Comparing or validating them is left to
         * callers.
         */
        private String cardBeginDate;
        private String cardEndDate;
        private String cardIssuedBy;
        private String companyId;
        private String driverAddress;
        private String driverBirth;
        private String driverIDCard;
        private String driverName;
        private String driverNation;
        private int driverSex;
        private String driverTel;
        private String id;
        private String licenseBeginDate;
        private String licenseIssuedBy;
        private String licenseNum;
        private String licenseTermDate;
        private String membershipId;
        private String permitNum;
        private String qualifyNum;
        private String qualifyType;
        /**
         * FileInfos and notFileInfos share the FileInfosBean element type but are separate lists.
         * Both start null rather than empty, so iterating over either needs a null check.
         */
        private List<FileInfosBean> fileInfos;
        private List<FileInfosBean> notFileInfos;

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public int getAllowCarModel() {
            return allowCarModel;
        }

        public void setAllowCarModel(int allowCarModel) {
            this.allowCarModel = allowCarModel;
        }

        public String getAuditMessage() {
            return auditMessage;
        }

        public void setAuditMessage(String auditMessage) {
            this.auditMessage = auditMessage;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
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

        public int getDriverSex() {
            return driverSex;
        }

        public void setDriverSex(int driverSex) {
            this.driverSex = driverSex;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<FileInfosBean> getFileInfos() {
            return fileInfos;
        }

        /**
         * Stores the caller's list reference directly, so later edits to that list show through
         * getFileInfos.
         */
        public void setFileInfos(List<FileInfosBean> fileInfos) {
            this.fileInfos = fileInfos;
        }

        public List<FileInfosBean> getNotFileInfos() {
            return notFileInfos;
        }

        /**
         * Like setFileInfos, this keeps the given reference rather than a copy, so the two lists
         * can be edited through the setters' callers independently of each other.
         */
        public void setNotFileInfos(List<FileInfosBean> notFileInfos) {
            this.notFileInfos = notFileInfos;
        }

        /**
         * Nested two levels deep and static, so outside code refers to it as
         * DriverResponseBean.DataBean.FileInfosBean. FileType is a primitive int that defaults to
         * 0, and url starts null.
         */
        public static class FileInfosBean implements Serializable {

            private int fileType;
            private String url;

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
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
}
