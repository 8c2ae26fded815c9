/*
 * Carries the app's installed version and the remote one to the page. The class has setters but no
 * getters, because Gson reads the fields by reflection when it serializes the bean, and each field
 * name becomes a json key.
 */
package com.velvaren.androidpandanft.model;

/**
 * The app's and the remote version, handed to the page's updateVersion as json by Gson.
 */
public class UpdateBean {

    private int currentVersionCode;
    private String currentVersionName;
    /**
     * BridgeTest reads this under the key updateStatus and expects false when the check finds no
     * newer version.
     */
    private boolean updateStatus;
    private int remoteVersionCode;
    private String remoteVersionName;

    public void setCurrentVersionCode(int currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setRemoteVersionCode(int remoteVersionCode) {
        this.remoteVersionCode = remoteVersionCode;
    }

    public void setRemoteVersionName(String remoteVersionName) {
        this.remoteVersionName = remoteVersionName;
    }
}
