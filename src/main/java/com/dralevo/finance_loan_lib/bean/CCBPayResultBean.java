/*
 * Holds a payment response: response code and message, merchant id, signature, a random value and
 * a nested TransExtensionBean with further transaction data and a URL. Values are stored and
 * returned as set, and nothing here verifies the signature or interprets the response code.
 */
package com.dralevo.finance_loan_lib.bean;

public class CCBPayResultBean {

    private String respCode;
    private String respMsg;
    private String mchId;
    private String sign;
    private String epayRandom;
    /**
     * Null until set, so a caller of getTransExtension must handle a response that carries no
     * extension data.
     */
    private TransExtensionBean transExtension;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEpayRandom() {
        return epayRandom;
    }

    public void setEpayRandom(String epayRandom) {
        this.epayRandom = epayRandom;
    }

    public TransExtensionBean getTransExtension() {
        return transExtension;
    }

    public void setTransExtension(TransExtensionBean transExtension) {
        this.transExtension = transExtension;
    }

    public static class TransExtensionBean {

        /**
         * These four fields keep capitalised names, while their accessors use standard JavaBean
         * names. Mapping by field name therefore sees Auth, ThirdSysID, Data and TxCode, but
         * mapping by accessor sees auth, thirdSysID, data and txCode.
         */
        private String Auth;
        private String ThirdSysID;
        private String Data;
        private String TxCode;

        /**
         * ccbUrl uses lower camel case like the outer class, unlike the four fields above it.
         */
        private String ccbUrl;

        public String getTxCode() {
            return TxCode;
        }

        public void setTxCode(String TxCode) {
            this.TxCode = TxCode;
        }

        public String getThirdSysID() {
            return ThirdSysID;
        }

        public void setThirdSysID(String ThirdSysID) {
            this.ThirdSysID = ThirdSysID;
        }

        public String getAuth() {
            return Auth;
        }

        public void setAuth(String Auth) {
            this.Auth = Auth;
        }

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public String getCcbUrl() {
            return ccbUrl;
        }

        public void setCcbUrl(String ccbUrl) {
            this.ccbUrl = ccbUrl;
        }
    }
}
