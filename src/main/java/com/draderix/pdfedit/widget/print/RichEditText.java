package com.draderix.pdfedit.widget.print;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText with rich text: each setter puts bold, italic, underline, strike-through, a size or
 * a colour on the selected text.
 */
public class RichEditText extends EditText {

    /** The conversion screens implement it. */
    public interface OnSelectChangeListener {
        void onSelect(int selStart, int selEnd);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBold(boolean isBold) {
        if (isBold) {
            setSpan(new StyleSpan(Typeface.BOLD));
        }
    }

    public void setItalic(boolean isItalic) {
        if (isItalic) {
            setSpan(new StyleSpan(Typeface.ITALIC));
        }
    }

    public void setUnderline(boolean isUnderline) {
        if (isUnderline) {
            setSpan(new UnderlineSpan());
        }
    }

    public void setStreak(boolean isStreak) {
        if (isStreak) {
            setSpan(new StrikethroughSpan());
        }
    }

    /**
     * @param fontSize the size in dp
     */
    public void setFontSize(int fontSize) {
        setSpan(new AbsoluteSizeSpan(fontSize, true));
    }

    /**
     * @param color an ARGB colour
     */
    public void setFontColor(int color) {
        setSpan(new ForegroundColorSpan(color));
    }

    private void setSpan(Object span) {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // no selection, or an empty one: nothing to style
        if (start >= 0 && start < end) {
            getText().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
