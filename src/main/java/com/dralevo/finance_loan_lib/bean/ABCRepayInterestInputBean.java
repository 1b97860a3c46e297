/*
 * Holds the request data for a repayment that can carry an interest part, a principal part, or
 * both. The top level also holds card, agreement, order, password, recharge amount, repayment type
 * and pay type. Callers fill the outer object through its setters and attach a RepayInfoDtoBean, a
 * RepayCapitalDtoBean, or both as separate nested objects. Each nested part has its own account,
 * card number and loan record list. No method validates or derives anything: every getter returns
 * its field exactly as last set, and money amounts stay strings throughout.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class ABCRepayInterestInputBean {

    /**
     * bankCardNumber : 银行卡号
     * certCode : 协议单号
     * orderId : 订单号
     * payPwd : 支付密码
     * rechargeMoney : 充值金额
     * repayCapitalDto : 还本金参数
     * repayInfoDto : 还利息参数
     * repayType : 还款类型
     * payType : 充值分类
     */

    private String bankCardNumber;
    private String certCode;
    private String orderId;
    /**
     * The property is spelled payPwd here but paypwd in AddLoanRecordInputBean, so anything that
     * maps by property name sees two different keys.
     */
    private String payPwd;
    /**
     * rechargeMoney is kept as a string, so no numeric parsing, rounding or range check happens in
     * this class.
     */
    private String rechargeMoney;
    /**
     * Both nested references start null, so a request that needs only one part can leave the other
     * unset.
     */
    private RepayInfoDtoBean repayInfoDto;
    private RepayCapitalDtoBean repayCapitalDto;
    /**
     * repayType is a primitive int, so it reads 0 when never set, while the String fields without
     * initializers read null.
     */
    private int repayType;
    /**
     * payType starts as an empty string rather than null, so a bean built without setPayType still
     * returns a non-null value; calling setPayType(null) replaces that default with null.
     */
    private String payType = "";

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    /**
     * The nested bean is stored by reference, so later changes made through the caller's reference
     * also show up in this object.
     */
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
     * Principal repayment part. repayCapital and repayTotal are independent strings, and nothing
     * here checks that the total matches the principal or that either parses as a number.
     */
    public static class RepayCapitalDtoBean {

        private String repayCapital;
        private String repayTotal;
        private String repayAccount;
        private String cardNumber;
        /**
         * The setter keeps the caller's list reference without copying, so later edits to that
         * list change this bean too; it is null until set.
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
     * Interest repayment part. It has the same repayAccount, cardNumber and loanRecordIdList
     * fields as the principal part, but holds them independently, so the two parts can disagree if
     * filled from different sources.
     */
    public static class RepayInfoDtoBean {

        private String repayAmount;
        private String repayAccount;
        private String cardNumber;
        private String repayInterest;
        /**
         * repayDate is a plain string, and no date format is enforced here.
         */
        private String repayDate;
        /**
         * dataSource and repaymentTarget default to 0, and remark and repayVoucher default to
         * empty strings, so these four are non-null unless a setter passes null. The other String
         * fields and the list start null.
         */
        private int dataSource = 0;
        private String remark = "";
        private List<String> loanRecordIdList;
        private String repayVoucher = "";
        private int repaymentTarget = 0;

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
