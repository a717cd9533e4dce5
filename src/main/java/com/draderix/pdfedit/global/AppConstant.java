package com.draderix.pdfedit.global;

/**
 * description ：全局常量
 */
public class AppConstant {
    /**
     * 友盟应用的ID
     */
    public static final String UMENG_APPKEY_VALUE = "YOUR_UMENG_APPKEY";
    /**
     * 应用的前缀ID
     */
    public static final String APP_CODE = "pdf_edit";
    /**
     * 开发者名字
     */
    public static final String DEVER_NAME = "Paper";

    /**
     * 第一次进入主页面用户协议和隐私协议的同意标识
     */
    public static final String FRIST_ENTER_MAIN_PRIVATE_AGREE = "frist_enter_main_private_agree";


    /**
     * 登录后台微信的APPID
     */
    public static final String APPID_WX = "YOUR_WX_APP_ID";
    /**
     * 登录后台微信的UserID
     */
    public static final String APPID_WX_USER_ID = "YOUR_WX_USER_ID";
}
