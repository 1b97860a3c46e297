package com.zenraren.uilibrary.banner.listener;

/**
 * A click on a banner page; position is the index in the list given to Banner.setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
