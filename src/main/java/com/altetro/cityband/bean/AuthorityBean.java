/*
 * Carries the logged-in user's permission details. With private fields and only setters, it is
 * filled in code and read back only through reflective serialization, such as when it is written
 * out as JSON.
 */
package com.altetro.cityband.bean;

/**
 * 登录用户权限信息，即偏好 "data" 中保存的 JSON
 */
public class AuthorityBean {
    private int auditStatus;//认证状态
    private String companyId;
    private String companyName;
    private String id;//用户id
    private String loginName;//手机号
    private String roleId;
    /**
     * Left at 0 unless set, which matches neither role.
     */
    private int type;//1货主 2司机

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
