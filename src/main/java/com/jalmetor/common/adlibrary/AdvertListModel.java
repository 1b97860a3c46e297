/*
 * Data holder for the ad table. It has one list per position, and each list holds entries with
 * title, picture, link, app type, ad type and level, all as strings. The list fields use the same
 * upper-case names that AdController.getAdList compares against. Every field is read and written
 * only through plain getters and setters, with no checks, so a position the server leaves out
 * stays null.
 */
package com.jalmetor.common.adlibrary;

import java.util.List;

public class AdvertListModel {

    /**
     * Ads for the position AdController selects with "AD_POSITION".
     */
    private List<AdverModel> AD_POSITION;

    /**
     * Ads for the "AD_FINAL" position.
     */
    private List<AdverModel> AD_FINAL;

    /**
     * Ads for the "AD_WALLET" position.
     */
    private List<AdverModel> AD_WALLET;

    /**
     * Ads for the "AD_FAHUOYUNDAN" position.
     */
    private List<AdverModel> AD_FAHUOYUNDAN;

    /**
     * Ads for the "AD_MYINFO" position.
     */
    private List<AdverModel> AD_MYINFO;

    /**
     * Ads for the "AD_GOODSLIST" position.
     */
    private List<AdverModel> AD_GOODSLIST;

    public List<AdverModel> getAD_POSITION() {
        return AD_POSITION;
    }

    public void setAD_POSITION(List<AdverModel> AD_POSITION) {
        this.AD_POSITION = AD_POSITION;
    }

    public List<AdverModel> getAD_FINAL() {
        return AD_FINAL;
    }

    public void setAD_FINAL(List<AdverModel> AD_FINAL) {
        this.AD_FINAL = AD_FINAL;
    }

    public List<AdverModel> getAD_WALLET() {
        return AD_WALLET;
    }

    public void setAD_WALLET(List<AdverModel> AD_WALLET) {
        this.AD_WALLET = AD_WALLET;
    }

    public List<AdverModel> getAD_FAHUOYUNDAN() {
        return AD_FAHUOYUNDAN;
    }

    public void setAD_FAHUOYUNDAN(List<AdverModel> AD_FAHUOYUNDAN) {
        this.AD_FAHUOYUNDAN = AD_FAHUOYUNDAN;
    }

    public List<AdverModel> getAD_MYINFO() {
        return AD_MYINFO;
    }

    public void setAD_MYINFO(List<AdverModel> AD_MYINFO) {
        this.AD_MYINFO = AD_MYINFO;
    }

    public List<AdverModel> getAD_GOODSLIST() {
        return AD_GOODSLIST;
    }

    public void setAD_GOODSLIST(List<AdverModel> AD_GOODSLIST) {
        this.AD_GOODSLIST = AD_GOODSLIST;
    }

    public static AdvertListModel advertListModel;

    /**
     * Non-static inner class, so creating one outside this class needs an enclosing
     * AdvertListModel instance.
     */
    public class AdverModel {

        /**
         * Text shown for the ad.
         */
        private String title;
        /**
         * Picture address for the ad.
         */
        private String adPic;
        /**
         * Link address for the ad.
         */
        private String adUrl;
        /**
         * App type the ad belongs to, kept as a plain string.
         */
        private String appType;
        private String adType;//广告类型
        private String adLevel;//广告等级

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getAdLevel() {
            return adLevel;
        }

        public void setAdLevel(String adLevel) {
            this.adLevel = adLevel;
        }
    }
}
