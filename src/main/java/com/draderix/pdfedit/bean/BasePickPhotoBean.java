package com.draderix.pdfedit.bean;

/**
 * A picked image and the text recognised on it.
 */
public class BasePickPhotoBean {

    private String path;
    private String text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
