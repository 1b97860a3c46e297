/*
 * Receives either the ad list for one position or an error message.
 */
package com.jalmetor.common.adlibrary;

import java.util.List;

public interface AdCallBack {

    /**
     * 广告数据
     */
    void adList(List<AdvertListModel.AdverModel> adList);

    void onError(String s);

}
