/*
 * Wraps one page of a project's messages as parsed from JSON; each record is both a jump target,
 * through the fields inherited from BaseUniModel, and a multi-type list item whose getItemType
 * picks the row layout.
 */
package com.zenraren.employee.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 类描述: 某个项目的消息分页
 */
public class NoticeOtherModel {
    /**
     * Stays null until setRecords is called, so readers need a null check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条消息。Carries the jump fields of BaseUniModel, so a click turns it into a ChannelItem by
     * JSON. itemType: 1 拜访通知, 2 系统通知.
     */
    public static class RecordsBean extends BaseUniModel implements MultiItemEntity {
        private String id;
        private String projectId;
        private String projectName;
        private String title;
        // HTML 内容
        private String content;
        private String gmtCreate;
        private String icon;
        // 链接文字
        private String linkText;
        /**
         * A plain boolean that defaults to false, so a record whose data omits it reads as not
         * perused.
         */
        private boolean perused;
        /**
         * A plain int defaulting to 0, so a record without a type matches neither of the two types
         * listed above.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public boolean isPerused() {
            return perused;
        }

        public void setPerused(boolean perused) {
            this.perused = perused;
        }

        /**
         * Required by MultiItemEntity; the multi-item adapter of that RecyclerView library calls
         * it for each row to choose which registered layout to inflate.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
