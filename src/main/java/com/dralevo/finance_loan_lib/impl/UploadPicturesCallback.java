/*
 * Reports whether an upload succeeded, along with a list of path strings.
 */
package com.dralevo.finance_loan_lib.impl;

import java.util.List;

/**
 *图片上传
 */
public interface UploadPicturesCallback {
    void callback(boolean isSuccess, List<String> pathList);
}
