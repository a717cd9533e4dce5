package com.draderix.pdfedit.bean;

import java.util.List;

/**
 * The common server reply with a list: office entries, pay plans or VIP privileges.
 */
public class BaseWordListBean {

    private String code;
    private String msg;
    private List<OfficeDataBean> data;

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

    public List<OfficeDataBean> getData() {
        return data;
    }

    public void setData(List<OfficeDataBean> data) {
        this.data = data;
    }
}
