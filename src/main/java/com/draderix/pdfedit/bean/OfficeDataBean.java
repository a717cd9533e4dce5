package com.draderix.pdfedit.bean;

/**
 * One list entry: a pay plan (planId, planName, planDescription, actualPrice, proposedPrice) or a
 * VIP privilege / text entry (content).
 */
public class OfficeDataBean {

    private int planId;
    private String planName;
    private String planDescription;
    private String actualPrice;
    private String proposedPrice;
    private String content;

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
