package com.draderix.pdfedit.bean.print;

/**
 * The text style chosen in FontStylePanel and applied by RichEditText. fontSize is in dp, 0 means
 * the editor's own size; color is an ARGB colour, 0 means the editor's own colour.
 */
public class FontStyle {
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
    public int fontSize;
    public int color;
}
