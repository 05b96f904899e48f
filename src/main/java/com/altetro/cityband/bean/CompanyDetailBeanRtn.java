/*
 * Response for the company certification detail. The outer object holds success, message and a
 * DataBean. DataBean is Serializable and holds the company's registration fields, its legal person
 * and contact, and a list of FileInfosBean entries for the uploaded images. Each file entry gives
 * both a display URL and a separate save key. Every member is read through getters only.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业认证详情返回体
 */
public class CompanyDetailBeanRtn {
    private boolean success;
    private String message;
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
     * Serializable, as is the nested FileInfosBean, so the full detail and its file list can go
     * through Java serialization; the outer wrapper cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * A value that was never set reads as 0, which matches none of the listed states.
         */
        private int auditStatus;//2审核中 3已认证 4认证失败
        private String auditMessage;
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
         * Null when the field is absent; nothing here limits the list to one entry per fileType.
         */
        private List<FileInfosBean> fileInfos;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditMessage() {
            return auditMessage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getFoundedDate() {
            return foundedDate;
        }

        public String getManageStatus() {
            return manageStatus;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalIDCard() {
            return legalIDCard;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getLinkmanTel() {
            return linkmanTel;
        }

        public List<FileInfosBean> getFileInfos() {
            return fileInfos;
        }

        public static class FileInfosBean implements Serializable {
            private int fileType;//1营业执照 2logo 3其他
            private String fileUrl;
            /**
             * CompanySubmitBeanReq.FileInfo.fileUrl takes the upload save key, so when the detail
             * is sent back it is this value, not fileUrl, that belongs in that field.
             */
            private String savekey;//提交时使用的图片key

            public int getFileType() {
                return fileType;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getSavekey() {
                return savekey;
            }
        }
    }
}
