package com.draderix.pdfedit.bean;

/**
 * The common server reply with one data object: code "200" is success, "201" a missing or bad
 * token, "500" logs the user out. Each request fills only the data fields it is about.
 */
public class BaseDataListBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        // login
        private String token;
        // user information: memberFlag 1 = VIP
        private int memberFlag;
        private String phonenumber;
        private String vipExpirationTime;
        private String memberType;
        // pay status switches: "0" = off
        private String advertisingSwitch;
        private String paySwitch;
        private String aliSwitch;
        private String wxSwitch;
        // Alipay order
        private String payBody;
        // WeChat pay order
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        // app update
        private String appDescription;
        private String appVersionName;
        private String appDownloadUrl;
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

        public void setToken(String token) {
            this.token = token;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(int memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public void setVipExpirationTime(String vipExpirationTime) {
            this.vipExpirationTime = vipExpirationTime;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getAdvertisingSwitch() {
            return advertisingSwitch;
        }

        public void setAdvertisingSwitch(String advertisingSwitch) {
            this.advertisingSwitch = advertisingSwitch;
        }

        public String getPaySwitch() {
            return paySwitch;
        }

        public void setPaySwitch(String paySwitch) {
            this.paySwitch = paySwitch;
        }

        public String getAliSwitch() {
            return aliSwitch;
        }

        public void setAliSwitch(String aliSwitch) {
            this.aliSwitch = aliSwitch;
        }

        public String getWxSwitch() {
            return wxSwitch;
        }

        public void setWxSwitch(String wxSwitch) {
            this.wxSwitch = wxSwitch;
        }

        public String getPayBody() {
            return payBody;
        }

        public void setPayBody(String payBody) {
            this.payBody = payBody;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public void setAppDownloadUrl(String appDownloadUrl) {
            this.appDownloadUrl = appDownloadUrl;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public void setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public String getYunFilePath() {
            return yunFilePath;
        }

        public void setYunFilePath(String yunFilePath) {
            this.yunFilePath = yunFilePath;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getText() {
            return text;
        }
    }
}
