/*
 * Pairs a list of ChannelItem with an item type so that the adapter library's MultiItemEntity
 * interface can choose a layout for each row. getItemType returns whatever type was last set.
 * HORIZONTAL_LIST and GRID_LIST are the two named values.
 */
package com.zenraren.employee.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenraren.employee.EmployeeApplication;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述: 水平排布条目的代理类
 */
public class MultipleItemProxyModel implements MultiItemEntity, Serializable {
    /**
     * 水平列表
     */
    public static final int HORIZONTAL_LIST = 2;
    /**
     * 网格列表
     */
    public static final int GRID_LIST = 3;

    /**
     * 条目类型
     */
    private int itemType;
    private ArrayList<ChannelItem> list;

    /**
     * Leaves itemType at 0, which matches neither named constant, until setItemType is called.
     */
    public MultipleItemProxyModel() {
    }

    public MultipleItemProxyModel(int itemType, ArrayList<ChannelItem> list) {
        this.itemType = itemType;
        this.list = list;
    }

    public ArrayList<ChannelItem> getList() {
        return list;
    }

    public void setList(ArrayList<ChannelItem> list) {
        this.list = list;
    }

    /**
     * Resolves a string resource through the application-wide context returned by
     * EmployeeApplication.getContext().
     */
    private static String getString(int resId) {
        return EmployeeApplication.getContext().getString(resId);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
