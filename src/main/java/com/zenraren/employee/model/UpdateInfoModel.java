/*
 * Mirrors an app-update response. It has success and errSerious flags, a newSessionId string, and
 * an UpdateInfoBody with the package location, release notes, version number and force flag. No
 * code here ties body to success, and body is null unless it is set.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 更新app信息的返回类
 */
public class UpdateInfoModel {

    private UpdateInfoBody body;
    private boolean errSerious;
    private String newSessionId;
    private boolean success;


    /**
     * The boolean getters use the get prefix, not is, so bean-style property lookup sees
     * errSerious and success through these names.
     */
    public boolean getErrSerious() {
        return errSerious;
    }

    public void setErrSerious(boolean errSerious) {
        this.errSerious = errSerious;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UpdateInfoBody getBody() {
        return body;
    }

    public void setBody(UpdateInfoBody body) {
        this.body = body;
    }

    public String getNewSessionId() {
        return newSessionId;
    }

    public void setNewSessionId(String newSessionId) {
        this.newSessionId = newSessionId;
    }

    /**
     * A static nested class, so it can be created and filled without an UpdateInfoModel instance.
     */
    public static class UpdateInfoBody {

        private String filePacket;
        private String releaseDesc;
        private String versionNo;
        private int    isForceRelease; //是否强制更新  不强制为0 强制为1

        public String getFilePacket() {
            return filePacket;
        }

        public void setFilePacket(String filePacket) {
            this.filePacket = filePacket;
        }

        public String getReleaseDesc() {
            return releaseDesc;
        }

        public void setReleaseDesc(String releaseDesc) {
            this.releaseDesc = releaseDesc;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        /**
         * Returns the raw int. Per the field comment, 0 means optional and 1 means forced. Any
         * other value passes through unchecked.
         */
        public int getIsForceRelease() {
            return isForceRelease;
        }

        public void setIsForceRelease(int isForceRelease) {
            this.isForceRelease = isForceRelease;
        }
    }
}
