package com.sytalix.finance.tools;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader display options.
 */
public class ImageLoaderTool {

    /**
     * Shows the given image while loading, for an empty address and on failure; cached in memory and
     * on disk.
     */
    public static DisplayImageOptions setImageOptions(int resId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
