/*
 * Company entry with an organisation id and a name as strings; both stay null when the data leaves
 * them out.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 公司
 */
public class FrameWorkModel {
    private String orgId;
    private String name;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
