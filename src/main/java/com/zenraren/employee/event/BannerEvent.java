/*
 * Event carrying a BannerModel, which is null when the no-argument constructor is used.
 */
package com.zenraren.employee.event;

import com.zenraren.employee.model.BannerModel;

public class BannerEvent {
    private BannerModel model;

    public BannerEvent() {
    }

    public BannerModel getModel() {
        return model;
    }

    public BannerEvent(BannerModel model) {
        this.model = model;
    }
}
