/*
 * Gson fills these fields by reflection from the reply JSON, matching each field name to a JSON
 * key. No setters exist and nothing is assigned in code, so renaming a field silently stops it
 * from being filled. A member missing from a reply leaves a String field null and an int field 0.
 * DataBean is one flat object shared by every request, so only the fields that belong to the call
 * just made mean anything.
 */
package com.draderix.pdfedit.bean;

/**
 * The common server reply with one data object: code "200" is success, "201" a missing or bad
 * token, "500" logs the user out. Each request fills only the data fields it is about.
 */
public class BaseDataListBean {

    /**
     * A String, so it must be compared with equals, for example "200".equals(getCode()), not with
     * ==.
     */
    private String code;
    private String msg;
    /**
     * Stays null when the reply has no data member, so check it before reading any DataBean
     * getter.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A static nested class, so Gson can create it without an outer BaseDataListBean instance.
     */
    public static class DataBean {
        // login
        private String token;
        // user information: memberFlag 1 = VIP
        private int memberFlag;
        /**
         * The user-information fields are filled only by the user info reply; after any other call
         * they stay null.
         */
        private String phonenumber;
        private String vipExpirationTime;
        private String memberType;
        // pay status switches: "0" = off
        private String advertisingSwitch;
        /**
         * The switches are strings, so a missing switch is null rather than "0"; callers comparing
         * with "0" treat null as on.
         */
        private String paySwitch;
        private String aliSwitch;
        private String wxSwitch;
        // Alipay order
        private String payBody;
        // WeChat pay order
        private String appid;
        /**
         * These six values are read together to build one WeChat pay request, so they come from
         * the same order reply.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        // app update
        private String appDescription;
        private String appVersionName;
        private String appDownloadUrl;
        /**
         * An int: when the update reply lacks it, it is 0, which compares as older than any real
         * version code.
         */
        private int appVersionCode;
        // converted file to download
        private String yunFilePath;
        // question / contact text
        private String content;
        // text recognised by OCR
        private String text;

        public String getToken() {
            return token;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getAdvertisingSwitch() {
            return advertisingSwitch;
        }

        public String getPaySwitch() {
            return paySwitch;
        }

        public String getAliSwitch() {
            return aliSwitch;
        }

        public String getWxSwitch() {
            return wxSwitch;
        }

        public String getPayBody() {
            return payBody;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getYunFilePath() {
            return yunFilePath;
        }

        public String getContent() {
            return content;
        }

        /**
         * Filled only by the OCR reply; other replies leave it null.
         */
        public String getText() {
            return text;
        }
    }
}
