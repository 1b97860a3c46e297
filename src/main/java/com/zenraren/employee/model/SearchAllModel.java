/*
 * Groups the two paged results of a search across everything: MemberModel matches in searchEmpInfo
 * and FrameWorkModel matches in orgVOPage. Either page stays null until it is set.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 搜索全部Model
 */
public class SearchAllModel {

    private BasePageModel<MemberModel> searchEmpInfo;
    private BasePageModel<FrameWorkModel> orgVOPage;

    public BasePageModel<MemberModel> getSearchEmpInfo() {
        return searchEmpInfo;
    }

    public void setSearchEmpInfo(BasePageModel<MemberModel> searchEmpInfo) {
        this.searchEmpInfo = searchEmpInfo;
    }

    public BasePageModel<FrameWorkModel> getOrgVOPage() {
        return orgVOPage;
    }

    public void setOrgVOPage(BasePageModel<FrameWorkModel> orgVOPage) {
        this.orgVOPage = orgVOPage;
    }
}
