package com.draderix.pdfedit.bean.print;

/**
 * The style that FontStylePanel.OnFontPanelListener.onFontStyleChang hands over. The conversion
 * screens take it and read nothing of it, so it has no fields.
 */
public class FontStyle {
}
