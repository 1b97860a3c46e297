/*
 * Data-centre block of the home page: an update time string plus a list of metric groups, each
 * group a list of DataSourceBean cells. The fields are plain properties with no computed values.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 首页数据中心
 */
public class HomeDataCenterModel {
    private String updateTime;
    // 按指标分组，每组为若干个数据格
    private List<List<DataSourceBean>> dataSource;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Nested lists are returned as stored, and either level may be null or empty, so callers check
     * both before indexing.
     */
    public List<List<DataSourceBean>> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<List<DataSourceBean>> dataSource) {
        this.dataSource = dataSource;
    }

    public static class DataSourceBean {
        // 数值，0 及以下显示 "--"
        private int dataNum;
        // 比较差值，如 "+12"
        private String compareNum;
        // 指标名称
        private String dataDesc;
        // 比较基准，如 "较昨日"
        private String compareDate;

        /**
         * A primitive int, so a value missing from the JSON reads as 0.
         */
        public int getDataNum() {
            return dataNum;
        }

        public void setDataNum(int dataNum) {
            this.dataNum = dataNum;
        }

        public String getCompareNum() {
            return compareNum;
        }

        public void setCompareNum(String compareNum) {
            this.compareNum = compareNum;
        }

        public String getDataDesc() {
            return dataDesc;
        }

        public void setDataDesc(String dataDesc) {
            this.dataDesc = dataDesc;
        }

        public String getCompareDate() {
            return compareDate;
        }

        public void setCompareDate(String compareDate) {
            this.compareDate = compareDate;
        }
    }
}
