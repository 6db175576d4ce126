/*
 * Models per-device records for JSON mapping, with @SerializedName binding snake_case JSON keys to
 * camelCase Java fields. The outer type is itself an ArrayList of ResultBean and also holds a
 * separate result field shaped as a list of lists of ResultBean, so the same record type appears
 * at two nesting levels. ResultBean is a plain holder: each field has one getter and one setter,
 * and no value is converted between them.
 */
package com.velbetix.account.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public  class AuthWebManageBean extends ArrayList<AuthWebManageBean.ResultBean> {

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change which key is
     * read or written.
     */
    @SerializedName("result")
    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public void setResult(List<List<ResultBean>> result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an AuthWebManageBean instance.
     */
    public static class ResultBean {

        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("name")
        private String name;
        @SerializedName("last_login")
        private String lastLogin;
        @SerializedName("last_ip")
        private String lastIp;
        /**
         * isSelf, isTrustedDevice and online stay ints exactly as received; nothing here turns
         * them into booleans.
         */
        @SerializedName("is_self")
        private int isSelf;
        @SerializedName("is_trusted_device")
        private int isTrustedDevice;
        @SerializedName("encry_session_id")
        private String encrySessionId;
        @SerializedName("online")
        private int online;
        @SerializedName("ip_province")
        private String ipProvince;

        public String getDeviceId() {
            return deviceId;
        }

        public String getEncrySessionId() {
            return encrySessionId;
        }

        public String getIpProvince() {
            return ipProvince;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public int getIsTrustedDevice() {
            return isTrustedDevice;
        }

        public String getLastIp() {
            return lastIp;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public String getName() {
            return name;
        }

        public int getOnline() {
            return online;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEncrySessionId(String encrySessionId) {
            this.encrySessionId = encrySessionId;
        }

        public void setIpProvince(String ipProvince) {
            this.ipProvince = ipProvince;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public void setIsTrustedDevice(int isTrustedDevice) {
            this.isTrustedDevice = isTrustedDevice;
        }

        public void setLastIp(String lastIp) {
            this.lastIp = lastIp;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline(int online) {
            this.online = online;
        }
    }
}
