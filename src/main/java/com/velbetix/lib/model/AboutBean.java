/*
 * Models a reply whose result list pairs a command string with a release record for the app. Gson
 * fills the fields from JSON, and the "cmd" key lands in cmdX. The only logic is in the release
 * record. getStatus passes the server status through unchanged, except when it is 1. In that case
 * isUpdate decides, per device, whether this install falls inside the gray-release share set by
 * grayscale_value.
 */
package com.velbetix.lib.model;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.utils.device.DeviceUtils;

import java.util.List;

public class AboutBean extends BaseModelBean {
    /**
     * Each list entry is one command result; the list stays null when the reply has no result key.
     */
    private List<ResultBeanX> result;

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "AboutBean{" +
                "result=" + result +
                '}';
    }

    /**
     * One command result: cmdX names the command and result carries its release record.
     */
    public static class ResultBeanX {
        private ResultBean result;
        @SerializedName("cmd")
        private String cmdX;

        public String getCmdX() {
            return cmdX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setCmdX(String cmdX) {
            this.cmdX = cmdX;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ResultBeanX{" +
                    "result=" + result +
                    ", cmdX='" + cmdX + '\'' +
                    '}';
        }

        /**
         * Release record for an app build; its int fields read 0 when their keys are missing from
         * the JSON.
         */
        public static class ResultBean {
            private int status;
            private String comment;
            private String version;
            private String version_url;
            private String base_url;
            private String app_file;
            private String comment_en;
            private String comment_ja;
            private String download_url;
            private int platform;
            private int grayscale_value;

            public String getApp_file() {
                return app_file;
            }

            public String getBase_url() {
                return base_url;
            }

            public String getComment() {
                return comment;
            }

            public String getComment_en() {
                return comment_en;
            }

            public String getComment_ja() {
                return comment_ja;
            }

            public String getDownload_url() {
                return download_url;
            }

            public int getGrayscale_value() {
                return grayscale_value;
            }

            public int getPlatform() {
                return platform;
            }

            /**
             * A server status of 1 is narrowed to 1 or 0 by isUpdate, so one reply can report an
             * update to some devices and not to others. Any other status, such as 0 or 2, is
             * returned as sent. setStatus still stores the raw value.
             */
            public int getStatus() {
                return status == 1 ? isUpdate() : status;
            }

            public String getVersion() {
                return version;
            }

            public String getVersion_url() {
                return version_url;
            }

            public void setApp_file(String app_file) {
                this.app_file = app_file;
            }

            public void setBase_url(String base_url) {
                this.base_url = base_url;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCommentJa(String comment_ja) {
                this.comment_ja = comment_ja;
            }

            public void setComment_en(String comment_en) {
                this.comment_en = comment_en;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }

            public void setGrayscale_value(int grayscale_value) {
                this.grayscale_value = grayscale_value;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersion_url(String version_url) {
                this.version_url = version_url;
            }

            // Gray release: a device/version bucket in 0..99 is compared against grayscale_value
            public int isUpdate() {
                // String.hashCode is fixed for a given string, so a device keeps landing in the
                // same bucket while its device id and version name stay the same. Example: with
                // grayscale_value 20, buckets 0 to 20 (21 of 100) get 1. With 99 or more every
                // device gets 1, and a negative value gives 0 to all.
                return Math.abs((DeviceUtils.getDeviceId() + AppUtils.getAppVersionName()).hashCode() % 100) <= grayscale_value ? 1 : 0;
            }

            /**
             * The status printed here is the raw stored field, not the gated value that getStatus
             * returns.
             */
            @Override
            public String toString() {
                return "Coin{" +
                        "status=" + status +
                        ", comment='" + comment + '\'' +
                        ", version='" + version + '\'' +
                        ", version_url='" + version_url + '\'' +
                        ", base_url='" + base_url + '\'' +
                        ", app_file='" + app_file + '\'' +
                        ", comment_en='" + comment_en + '\'' +
                        ", comment_ja='" + comment_ja + '\'' +
                        ", download_url='" + download_url + '\'' +
                        ", grayscale_value=" + grayscale_value +
                        '}';
            }
        }
    }
}
