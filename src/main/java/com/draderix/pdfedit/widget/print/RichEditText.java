package com.draderix.pdfedit.widget.print;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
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
 * a colour on the selected text, or takes it off.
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
        changeSelection(StyleSpan.class, Typeface.BOLD, isBold ? new StyleSpan(Typeface.BOLD) : null);
    }

    public void setItalic(boolean isItalic) {
        changeSelection(StyleSpan.class, Typeface.ITALIC, isItalic ? new StyleSpan(Typeface.ITALIC) : null);
    }

    public void setUnderline(boolean isUnderline) {
        changeSelection(UnderlineSpan.class, 0, isUnderline ? new UnderlineSpan() : null);
    }

    public void setStreak(boolean isStreak) {
        changeSelection(StrikethroughSpan.class, 0, isStreak ? new StrikethroughSpan() : null);
    }

    /**
     * @param fontSize the size in dp; 0 or less gives the text back the editor's own size
     */
    public void setFontSize(int fontSize) {
        changeSelection(AbsoluteSizeSpan.class, 0, fontSize > 0 ? new AbsoluteSizeSpan(fontSize, true) : null);
    }

    /**
     * @param color an ARGB colour; 0 gives the text back the editor's own colour
     */
    public void setFontColor(int color) {
        changeSelection(ForegroundColorSpan.class, 0, color != 0 ? new ForegroundColorSpan(color) : null);
    }

    private void changeSelection(Class<?> type, int style, Object newSpan) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        Editable text = getText();
        if (text == null || start < 0 || start == end) {
            return;
        }
        setSpan(text, start, end, type, style, newSpan);
    }

    /**
     * Takes the spans of the type (for StyleSpan: of that style) off [start, end), keeping the
     * parts outside, then puts newSpan over [start, end) when it is not null.
     */
    private static void setSpan(Editable text, int start, int end, Class<?> type, int style, Object newSpan) {
        Object[] spans = text.getSpans(start, end, type);
        for (Object span : spans) {
            // Exact class only: input methods mark composing text with spans of subclasses.
            if (span.getClass() != type) {
                continue;
            }
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != style) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(copy(span), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copy(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (newSpan != null) {
            text.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static Object copy(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof AbsoluteSizeSpan) {
            AbsoluteSizeSpan s = (AbsoluteSizeSpan) span;
            return new AbsoluteSizeSpan(s.getSize(), s.getDip());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        }
        return new UnderlineSpan();
    }
}
