/*
 * Holds two lists of ChannelItem, app and usualAppList, each set and read as a whole. The getters
 * return the stored list reference, so edits made through a returned list show up in this object.
 */
package com.zenraren.employee.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述: 通用水平显示类
 */
public class MultipleItem implements Serializable {
    private ArrayList<ChannelItem> app;
    private ArrayList<ChannelItem> usualAppList;

    public ArrayList<ChannelItem> getApp() {
        return app;
    }

    public void setApp(ArrayList<ChannelItem> app) {
        this.app = app;
    }

    public ArrayList<ChannelItem> getUsualAppList() {
        return usualAppList;
    }

    public void setUsualAppList(ArrayList<ChannelItem> usualAppList) {
        this.usualAppList = usualAppList;
    }
}
