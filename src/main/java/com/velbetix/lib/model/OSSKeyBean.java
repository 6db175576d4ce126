/*
 * Plain data holder with no logic: every value sits in the nested ResultBean, reached through
 * getResult(), which stays null until it is set or filled by parsing. ResultBean keeps the ticket
 * values and the caller's upload inputs side by side in one mutable object, each behind an
 * unchecked getter and setter. The same instance is first read for the ticket, then completed with
 * objectKey and filePath or images before it is used for the upload.
 */
package com.velbetix.lib.model;

/**
 * Upload ticket for the object store: the signed form fields the upload must send, the host to
 * send them to and the key prefix; the caller sets the object key and the local file (or the
 * image bytes) before uploading.
 */
public class OSSKeyBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String OSSAccessKeyId;
        private String policy;
        private String signature;
        private String bucket;
        private String host;
        private String startsWith;
        private String saveName;
        private String objectKey;
        private String filePath;
        /**
         * Marked transient, so Java serialization and any serializer that honours the modifier
         * neither read nor write it; the bytes only get here through setImages.
         */
        private transient byte[] images;

        public String getOSSAccessKeyId() {
            return OSSAccessKeyId;
        }

        public void setOSSAccessKeyId(String OSSAccessKeyId) {
            this.OSSAccessKeyId = OSSAccessKeyId;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getStartsWith() {
            return startsWith;
        }

        public void setStartsWith(String startsWith) {
            this.startsWith = startsWith;
        }

        public String getSaveName() {
            return saveName;
        }

        public void setSaveName(String saveName) {
            this.saveName = saveName;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public byte[] getImages() {
            return images;
        }

        public void setImages(byte[] images) {
            this.images = images;
        }
    }
}
