/*
 * Plain holder for one listed file. Pdf2WordFileListActivity gets lists of it from
 * MediaStoreHelper.getDocs, sorts them newest first by lastModifyTime and passes getPath() on to
 * the conversion screen.
 */
package com.draderix.pdfedit.bean;

/**
 * A document file found on the device.
 */
public class Document {

    private String path;
    private String title;
    // milliseconds
    private long lastModifyTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
