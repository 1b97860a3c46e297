/*
 * Mutable input holder for a repayment request. It holds top-level payment fields plus two nested
 * beans: RepayInfoDtoBean carries an interest amount and a repay amount, and RepayCapitalDtoBean
 * carries capital and total amounts. Each nested bean has its own card number, account and loan
 * record ID list. Every member is a plain getter or setter with no checks, so values read back
 * exactly as they were set. Nothing here links repayType to which nested bean is filled, and both
 * nested beans stay null until their setters run.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class CCBRepayInterestInputBean {

    private String bankCardNumber;
    private String payPwd;
    /**
     * payType starts as "" rather than null, so getPayType returns an empty string when it was
     * never set; the other String fields start null.
     */
    private String payType = "";
    /**
     * Money is kept as a String with no parsing or range check, so its format is whatever the
     * caller put in.
     */
    private String rechargeMoney;
    /**
     * Starts null; a caller must set it before reading its fields through getRepayInfoDto().
     */
    private RepayInfoDtoBean repayInfoDto;
    /**
     * A primitive int, so an unset repayType reads 0, while the object fields read null.
     */
    private int repayType;
    private RepayCapitalDtoBean repayCapitalDto;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public RepayInfoDtoBean getRepayInfoDto() {
        return repayInfoDto;
    }

    public void setRepayInfoDto(RepayInfoDtoBean repayInfoDto) {
        this.repayInfoDto = repayInfoDto;
    }

    public RepayCapitalDtoBean getRepayCapitalDto() {
        return repayCapitalDto;
    }

    public void setRepayCapitalDto(RepayCapitalDtoBean repayCapitalDto) {
        this.repayCapitalDto = repayCapitalDto;
    }


    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    /**
     * Static nested class, so it can be created on its own and passed to setRepayCapitalDto
     * without an outer instance.
     */
    public static class RepayCapitalDtoBean{
        private String cardNumber;
        private String repayAccount;
        private String repayCapital;
        private String repayTotal;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so later changes to the caller's list show through this bean.
         */
        private List<String> loanRecordIdList;

        public String getRepayCapital() {
            return repayCapital;
        }

        public void setRepayCapital(String repayCapital) {
            this.repayCapital = repayCapital;
        }

        public String getRepayTotal() {
            return repayTotal;
        }

        public void setRepayTotal(String repayTotal) {
            this.repayTotal = repayTotal;
        }

        public String getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(String repayAccount) {
            this.repayAccount = repayAccount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public List<String> getLoanRecordIdList() {
            return loanRecordIdList;
        }

        public void setLoanRecordIdList(List<String> loanRecordIdList) {
            this.loanRecordIdList = loanRecordIdList;
        }
    }

    /**
     * Unlike RepayCapitalDtoBean, this class gives several fields non-null defaults, listed below.
     */
    public static class RepayInfoDtoBean {
        private String repayAmount;
        private String repayDate;
        /**
         * dataSource and repaymentTarget default to 0 explicitly, the same value an int field
         * would get anyway.
         */
        private int dataSource = 0;
        /**
         * remark and repayVoucher start as "", so their getters never return null unless a caller
         * sets null.
         */
        private String remark = "";
        private String repayVoucher = "";
        private int repaymentTarget = 0;
        private String repayAccount;
        private String cardNumber;
        private String repayInterest;
        private String repayVoucer;
        /**
         * Stored by reference like the capital bean's list; neither bean copies it, so both may
         * share one list if given the same instance.
         */
        private List<String> loanRecordIdList;

        public int getDataSource() {
            return dataSource;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public String getRepayVoucher() {
            return repayVoucher;
        }

        public void setRepayVoucher(String repayVoucher) {
            this.repayVoucher = repayVoucher;
        }

        public int getRepaymentTarget() {
            return repaymentTarget;
        }

        public void setRepaymentTarget(int repaymentTarget) {
            this.repaymentTarget = repaymentTarget;
        }

        public String getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(String repayAccount) {
            this.repayAccount = repayAccount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getRepayInterest() {
            return repayInterest;
        }

        public void setRepayInterest(String repayInterest) {
            this.repayInterest = repayInterest;
        }

        public List<String> getLoanRecordIdList() {
            return loanRecordIdList;
        }

        public void setLoanRecordIdList(List<String> loanRecordIdList) {
            this.loanRecordIdList = loanRecordIdList;
        }
    }
}
