package com.zenraren.employee.model;

/**
 * 类描述: 底部导航图标
 * icon is a URL String or a resource id; type 1 loads it as a still picture, other types as an
 * animation.
 */
public class BottomIconModel {
    private int type;
    private Object icon;

    public BottomIconModel(int type, Object icon) {
        this.type = type;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public Object getIcon() {
        return icon;
    }
}
