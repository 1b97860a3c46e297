/*
 * Mutable holder for credit figures. It has overall total, used and remaining sums, a needRepay
 * flag, a day rate and a list of per-product ResultListBean entries. Every accessor only stores or
 * returns a value. No sum is derived from the list, so the top-level figures and the entries are
 * kept consistent only by whoever fills them.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class ListProductCreditBean {

    /**
     * The three sums are Strings and nothing here checks that total equals used plus residue.
     */
    private String creditTotalSum;
    private String creditUsedSum;
    private String creditResidueSum;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int needRepay;
    /**
     * Separate from each entry's own dayRate field; setting one does not change the other.
     */
    private String dayRate;
    /**
     * Null until setResultList runs; stored and returned by reference.
     */
    private List<ResultListBean> resultList;

    public String getCreditResidueSum() {
        return creditResidueSum;
    }

    public void setCreditResidueSum(String creditResidueSum) {
        this.creditResidueSum = creditResidueSum;
    }

    public String getCreditTotalSum() {
        return creditTotalSum;
    }

    public void setCreditTotalSum(String creditTotalSum) {
        this.creditTotalSum = creditTotalSum;
    }

    public String getCreditUsedSum() {
        return creditUsedSum;
    }

    public void setCreditUsedSum(String creditUsedSum) {
        this.creditUsedSum = creditUsedSum;
    }

    public int getNeedRepay() {
        return needRepay;
    }

    public void setNeedRepay(int needRepay) {
        this.needRepay = needRepay;
    }

    public String getDayRate() {
        return dayRate;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested class describing one product's credit line; its fields mirror the parent's
     * sums per product.
     */
    public static class ResultListBean {
        /**
         * userId：用户主键Id
         */
        private String userId;
        /**
         * Declared second, but its accessors sit at the end of the class; field and method order
         * have no effect on behaviour.
         */
        private String creditId;
        private String loanProductId;
        private String productName;
        /**
         * productType is a primitive int, so it reads 0 when never set, while every other field
         * here reads null.
         */
        private int productType;
        private String moneyResourceOrganizationName;
        private String relatedCompanyName;
        private String creditTotal;
        private String creditUsed;
        private String creditResidue;
        private String dayRate;


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoanProductId() {
            return loanProductId;
        }

        public void setLoanProductId(String loanProductId) {
            this.loanProductId = loanProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getMoneyResourceOrganizationName() {
            return moneyResourceOrganizationName;
        }

        public void setMoneyResourceOrganizationName(String moneyResourceOrganizationName) {
            this.moneyResourceOrganizationName = moneyResourceOrganizationName;
        }

        public String getRelatedCompanyName() {
            return relatedCompanyName;
        }

        public void setRelatedCompanyName(String relatedCompanyName) {
            this.relatedCompanyName = relatedCompanyName;
        }

        public String getCreditTotal() {
            return creditTotal;
        }

        public void setCreditTotal(String creditTotal) {
            this.creditTotal = creditTotal;
        }

        public String getCreditUsed() {
            return creditUsed;
        }

        public void setCreditUsed(String creditUsed) {
            this.creditUsed = creditUsed;
        }

        public String getCreditResidue() {
            return creditResidue;
        }

        public void setCreditResidue(String creditResidue) {
            this.creditResidue = creditResidue;
        }

        public String getDayRate() {
            return dayRate;
        }

        public void setDayRate(String dayRate) {
            this.dayRate = dayRate;
        }

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }
    }
}
