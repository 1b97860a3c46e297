// stand-in for PictureSelector 2.x (com.luck.picture.lib, not served), only what this project calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file. compressPath/cutPath are set when the pick asked for compress/crop. */
public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;
    private boolean compressed;
    private String cutPath;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    /** Used by the picker screen: marks this file as compressed and/or cropped (file unchanged). */
    public LocalMedia processed(boolean compress, boolean crop) {
        LocalMedia media = new LocalMedia(path);
        media.compressed = compress;
        media.compressPath = compress ? path : null;
        media.cut = crop;
        media.cutPath = crop ? path : null;
        return media;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalMedia && path.equals(((LocalMedia) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
