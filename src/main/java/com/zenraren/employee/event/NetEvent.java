package com.zenraren.employee.event;

/**
 * 网络或通知状态变化，type 为 NoticeBar.NoticeBarType 的 type（NetworkUtils.NetType 的 value 与之对应）
 */
public class NetEvent {
    private int type;

    public NetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
