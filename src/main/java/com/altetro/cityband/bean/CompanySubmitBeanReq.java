/*
 * Request body for submitting company certification, written only through setters. Its company
 * fields share names with CompanyDetailBeanRtn.DataBean, and it adds id, auditStatus and
 * updateById. The nested FileInfo carries a file type and, in its fileUrl field, the save key
 * returned by an upload.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 企业认证提交请求体
 */
public class CompanySubmitBeanReq {
    private String id;
    /**
     * An int, so it holds 0 until setAuditStatus is called.
     */
    private int auditStatus;
    private String updateById;
    private String companyName;
    private String creditCode;
    private String companyAddress;
    private String companyType;
    private String foundedDate;
    private String manageStatus;
    private String legalPerson;
    private String legalIDCard;
    private String linkmanName;
    private String linkmanTel;
    /**
     * setFileInfos stores the caller's list reference itself, so changes the caller makes to that
     * list later also appear in this request.
     */
    private List<FileInfo> fileInfos;

    public void setId(String id) {
        this.id = id;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setFoundedDate(String foundedDate) {
        this.foundedDate = foundedDate;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public void setLinkmanTel(String linkmanTel) {
        this.linkmanTel = linkmanTel;
    }

    public void setFileInfos(List<FileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    /**
     * FileInfo has setters only and no getters, so it is built here and then read only by whatever
     * serializes the request.
     */
    public static class FileInfo {
        private int fileType;//1营业执照 2logo 3其他
        private String fileUrl;//上传返回的savekey

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
