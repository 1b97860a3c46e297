package com.zenraren.employee.model;

/**
 * 类描述: 小程序获取的设备信息（以 JSON 回传）
 */
public class DeviceInfoModel {
    // 当前连接的 WiFi 名称
    private String wifiName;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
