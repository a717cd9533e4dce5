package com.draderix.pdfedit.widget.print;

import com.draderix.pdfedit.bean.print.FontStyle;

/**
 * The text style panel's listener: bold, italic, underline, strike-through, insert image, size
 * and colour, then onFontStyleChang with the whole style. The conversion screens implement it.
 */
public class FontStylePanel {

    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderline);

        void setStreak(boolean isStreak);

        void insertImg();

        void setFontSize(int fontSize);

        void setFontColor(int color);

        void onFontStyleChang(FontStyle fontStyle);
    }
}
