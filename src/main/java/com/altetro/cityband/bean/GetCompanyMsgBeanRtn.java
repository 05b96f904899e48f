/*
 * Response for looking up a company's business registration data. data is a list, so one lookup
 * can yield several entries or none. Each DataBean gives the name, credit code, registration
 * address, type, founding date, management state and legal person.
 */
package com.altetro.cityband.bean;

import java.util.List;

/**
 * 企业工商信息返回体
 */
public class GetCompanyMsgBeanRtn {
    private boolean success;
    private String message;
    /**
     * Null rather than empty when the field is absent, so check it before reading the first entry.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String orgCode;//统一社会信用代码
        private String registrationAddress;
        private String type;//企业类型
        /**
         * Held as a String with no date parsing, like the String foundedDate in
         * CompanySubmitBeanReq.
         */
        private String registrationAt;//成立日期
        private String managementState;
        private String legalPerson;

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getRegistrationAddress() {
            return registrationAddress;
        }

        public String getType() {
            return type;
        }

        public String getRegistrationAt() {
            return registrationAt;
        }

        public String getManagementState() {
            return managementState;
        }

        public String getLegalPerson() {
            return legalPerson;
        }
    }
}
