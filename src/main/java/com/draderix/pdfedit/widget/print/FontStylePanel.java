package com.draderix.pdfedit.widget.print;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.print.FontStyle;

/**
 * The text style panel: bold, italic, underline, strike-through, insert image, three sizes and
 * three colours. Each tap goes to the OnFontPanelListener, followed by onFontStyleChang with the
 * whole style.
 */
public class FontStylePanel extends LinearLayout implements View.OnClickListener {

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

    private static final int SIZE_SMALL = 14;
    private static final int SIZE_MEDIUM = 18;
    private static final int SIZE_LARGE = 24;

    private final FontStyle fontStyle = new FontStyle();
    private OnFontPanelListener onFontPanelListener;
    private View tvBold, tvItalic, tvUnderline, tvStreak, tvSmall, tvMedium, tvLarge;

    public FontStylePanel(Context context) {
        super(context);
        init(context);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widget_panel_bg));
        LayoutInflater.from(context).inflate(R.layout.view_font_style_panel, this, true);
        tvBold = findViewById(R.id.tv_font_panel_bold);
        tvItalic = findViewById(R.id.tv_font_panel_italic);
        tvUnderline = findViewById(R.id.tv_font_panel_underline);
        tvStreak = findViewById(R.id.tv_font_panel_streak);
        tvSmall = findViewById(R.id.tv_font_panel_size_small);
        tvMedium = findViewById(R.id.tv_font_panel_size_medium);
        tvLarge = findViewById(R.id.tv_font_panel_size_large);
        int[] ids = {R.id.tv_font_panel_bold, R.id.tv_font_panel_italic, R.id.tv_font_panel_underline,
                R.id.tv_font_panel_streak, R.id.tv_font_panel_image, R.id.tv_font_panel_size_small,
                R.id.tv_font_panel_size_medium, R.id.tv_font_panel_size_large, R.id.v_font_panel_color_black,
                R.id.v_font_panel_color_red, R.id.v_font_panel_color_blue};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnFontPanelListener(OnFontPanelListener listener) {
        onFontPanelListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_font_panel_image) {
            if (onFontPanelListener != null) {
                onFontPanelListener.insertImg();
            }
            return;
        }
        if (id == R.id.tv_font_panel_bold) {
            fontStyle.isBold = !fontStyle.isBold;
            if (onFontPanelListener != null) onFontPanelListener.setBold(fontStyle.isBold);
        } else if (id == R.id.tv_font_panel_italic) {
            fontStyle.isItalic = !fontStyle.isItalic;
            if (onFontPanelListener != null) onFontPanelListener.setItalic(fontStyle.isItalic);
        } else if (id == R.id.tv_font_panel_underline) {
            fontStyle.isUnderline = !fontStyle.isUnderline;
            if (onFontPanelListener != null) onFontPanelListener.setUnderline(fontStyle.isUnderline);
        } else if (id == R.id.tv_font_panel_streak) {
            fontStyle.isStreak = !fontStyle.isStreak;
            if (onFontPanelListener != null) onFontPanelListener.setStreak(fontStyle.isStreak);
        } else if (id == R.id.tv_font_panel_size_small || id == R.id.tv_font_panel_size_medium
                || id == R.id.tv_font_panel_size_large) {
            fontStyle.fontSize = id == R.id.tv_font_panel_size_small ? SIZE_SMALL
                    : id == R.id.tv_font_panel_size_medium ? SIZE_MEDIUM : SIZE_LARGE;
            if (onFontPanelListener != null) onFontPanelListener.setFontSize(fontStyle.fontSize);
        } else {
            int colorRes = id == R.id.v_font_panel_color_red ? R.color.widget_font_red
                    : id == R.id.v_font_panel_color_blue ? R.color.widget_font_blue : R.color.widget_font_black;
            fontStyle.color = ContextCompat.getColor(getContext(), colorRes);
            if (onFontPanelListener != null) onFontPanelListener.setFontColor(fontStyle.color);
        }
        refreshState();
        if (onFontPanelListener != null) {
            onFontPanelListener.onFontStyleChang(fontStyle);
        }
    }

    /** Marks the switched-on styles and the chosen size. */
    private void refreshState() {
        mark(tvBold, fontStyle.isBold);
        mark(tvItalic, fontStyle.isItalic);
        mark(tvUnderline, fontStyle.isUnderline);
        mark(tvStreak, fontStyle.isStreak);
        mark(tvSmall, fontStyle.fontSize == SIZE_SMALL);
        mark(tvMedium, fontStyle.fontSize == SIZE_MEDIUM);
        mark(tvLarge, fontStyle.fontSize == SIZE_LARGE);
    }

    private void mark(View view, boolean on) {
        view.setSelected(on);
        view.setBackgroundColor(on ? ContextCompat.getColor(getContext(), R.color.widget_panel_selected) : 0);
    }
}
