/*
 * Groups the picture lists the server returns for each advertising slot: four checked and four
 * unchecked bottom tab icons, the middle tab icon, and the home carousel, floating and popup ads.
 * Every slot is a plain list of BannerBean with a getter and setter. This class does no null
 * checks and picks no entry, so callers handle null and empty lists themselves.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 首页广告位（底部导航图标）
 * Each list is null when the server has no picture for that slot; only the first entry is used.
 */
public class BannerModel {
    // 底部导航选中图标：A 首页 B 通讯录 C 消息 D 我的
    private List<BannerBean> checkBottomA;
    private List<BannerBean> checkBottomB;
    private List<BannerBean> checkBottomC;
    private List<BannerBean> checkBottomD;
    // 底部导航未选中图标
    private List<BannerBean> uncheckBottomA;
    private List<BannerBean> uncheckBottomB;
    private List<BannerBean> uncheckBottomC;
    private List<BannerBean> uncheckBottomD;
    // 底部导航中间图标
    private List<BannerBean> middleBottom;
    // 首页轮播图、浮框、弹窗广告
    private List<BannerBean> homeBanner;
    private List<BannerBean> homeBuoy;
    private List<BannerBean> homePopup;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this model.
     */
    public List<BannerBean> getHomeBanner() {
        return homeBanner;
    }

    /**
     * Stores the reference as given; null is accepted and read back as null.
     */
    public void setHomeBanner(List<BannerBean> homeBanner) {
        this.homeBanner = homeBanner;
    }

    public List<BannerBean> getHomeBuoy() {
        return homeBuoy;
    }

    public void setHomeBuoy(List<BannerBean> homeBuoy) {
        this.homeBuoy = homeBuoy;
    }

    public List<BannerBean> getHomePopup() {
        return homePopup;
    }

    public void setHomePopup(List<BannerBean> homePopup) {
        this.homePopup = homePopup;
    }

    public List<BannerBean> getCheckBottomA() {
        return checkBottomA;
    }

    /**
     * Setters replace the whole list; no method here adds a single entry.
     */
    public void setCheckBottomA(List<BannerBean> checkBottomA) {
        this.checkBottomA = checkBottomA;
    }

    public List<BannerBean> getCheckBottomB() {
        return checkBottomB;
    }

    public void setCheckBottomB(List<BannerBean> checkBottomB) {
        this.checkBottomB = checkBottomB;
    }

    public List<BannerBean> getCheckBottomC() {
        return checkBottomC;
    }

    public void setCheckBottomC(List<BannerBean> checkBottomC) {
        this.checkBottomC = checkBottomC;
    }

    public List<BannerBean> getCheckBottomD() {
        return checkBottomD;
    }

    public void setCheckBottomD(List<BannerBean> checkBottomD) {
        this.checkBottomD = checkBottomD;
    }

    public List<BannerBean> getUncheckBottomA() {
        return uncheckBottomA;
    }

    public void setUncheckBottomA(List<BannerBean> uncheckBottomA) {
        this.uncheckBottomA = uncheckBottomA;
    }

    public List<BannerBean> getUncheckBottomB() {
        return uncheckBottomB;
    }

    public void setUncheckBottomB(List<BannerBean> uncheckBottomB) {
        this.uncheckBottomB = uncheckBottomB;
    }

    public List<BannerBean> getUncheckBottomC() {
        return uncheckBottomC;
    }

    public void setUncheckBottomC(List<BannerBean> uncheckBottomC) {
        this.uncheckBottomC = uncheckBottomC;
    }

    public List<BannerBean> getUncheckBottomD() {
        return uncheckBottomD;
    }

    public void setUncheckBottomD(List<BannerBean> uncheckBottomD) {
        this.uncheckBottomD = uncheckBottomD;
    }

    /**
     * There is a single middleBottom list, with no checked and unchecked pair as tabs A to D have.
     */
    public List<BannerBean> getMiddleBottom() {
        return middleBottom;
    }

    public void setMiddleBottom(List<BannerBean> middleBottom) {
        this.middleBottom = middleBottom;
    }

    /**
     * One picture entry shared by every slot list. It carries no slot name or position, so its
     * slot is known only from the list that holds it.
     */
    public static class BannerBean {
        // 广告 id（点击记录用）
        private String id;
        // 图片地址（相对路径经 UserUtils.getImgUrl 拼接）
        private String picUrl;
        // 点击跳转的网页地址
        private String picLink;

        /**
         * Any of the three fields may be null when the server leaves it out.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Returned as stored; nothing here checks that it is a valid web address.
         */
        public String getPicLink() {
            return picLink;
        }

        public void setPicLink(String picLink) {
            this.picLink = picLink;
        }
    }
}
