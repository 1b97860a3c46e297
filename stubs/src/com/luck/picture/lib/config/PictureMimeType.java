// stand-in for PictureSelector 2.x (com.luck.picture.lib, not served), only what this project calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
