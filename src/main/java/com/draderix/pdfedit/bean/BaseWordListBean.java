package com.draderix.pdfedit.bean;

import java.util.List;

/**
 * The common server reply with a list: office entries, pay plans or VIP privileges. The screens
 * read only the list, not the reply's code and msg.
 */
public class BaseWordListBean {

    private List<OfficeDataBean> data;

    public List<OfficeDataBean> getData() {
        return data;
    }
}
