package com.draderix.pdfedit.widget.print;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.draderix.pdfedit.bean.print.FontStyle;

/**
 * An EditText with rich text: bold, italic, underline, strike-through, size and colour. Each
 * setter changes the selected text and also the style of the text typed afterwards.
 */
public class RichEditText extends EditText {

    /** Told whenever the selection (or the cursor) moves. */
    public interface OnSelectChangeListener {
        void onSelect(int selStart, int selEnd);
    }

    private OnSelectChangeListener onSelectChangeListener;
    /** The style given to newly typed text. */
    private final FontStyle typingStyle = new FontStyle();
    private int insertStart = -1;
    private int insertEnd = -1;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    insertStart = start;
                    insertEnd = start + count;
                } else {
                    insertStart = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (insertStart >= 0 && insertEnd <= s.length()) {
                    int start = insertStart;
                    insertStart = -1;
                    applyTypingStyle(s, start, insertEnd);
                }
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the super constructor, before the fields of this class are set.
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelect(selStart, selEnd);
        }
    }

    public void setBold(boolean isBold) {
        typingStyle.isBold = isBold;
        changeSelection(StyleSpan.class, Typeface.BOLD, isBold ? new StyleSpan(Typeface.BOLD) : null);
    }

    public void setItalic(boolean isItalic) {
        typingStyle.isItalic = isItalic;
        changeSelection(StyleSpan.class, Typeface.ITALIC, isItalic ? new StyleSpan(Typeface.ITALIC) : null);
    }

    public void setUnderline(boolean isUnderline) {
        typingStyle.isUnderline = isUnderline;
        changeSelection(UnderlineSpan.class, 0, isUnderline ? new UnderlineSpan() : null);
    }

    public void setStreak(boolean isStreak) {
        typingStyle.isStreak = isStreak;
        changeSelection(StrikethroughSpan.class, 0, isStreak ? new StrikethroughSpan() : null);
    }

    /**
     * @param fontSize the size in dp; 0 or less gives the text back the editor's own size
     */
    public void setFontSize(int fontSize) {
        typingStyle.fontSize = Math.max(fontSize, 0);
        changeSelection(AbsoluteSizeSpan.class, 0, fontSize > 0 ? new AbsoluteSizeSpan(fontSize, true) : null);
    }

    /**
     * @param color an ARGB colour; 0 gives the text back the editor's own colour
     */
    public void setFontColor(int color) {
        typingStyle.color = color;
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

    private void applyTypingStyle(Editable text, int start, int end) {
        if (typingStyle.isBold) {
            setSpan(text, start, end, StyleSpan.class, Typeface.BOLD, new StyleSpan(Typeface.BOLD));
        }
        if (typingStyle.isItalic) {
            setSpan(text, start, end, StyleSpan.class, Typeface.ITALIC, new StyleSpan(Typeface.ITALIC));
        }
        if (typingStyle.isUnderline) {
            setSpan(text, start, end, UnderlineSpan.class, 0, new UnderlineSpan());
        }
        if (typingStyle.isStreak) {
            setSpan(text, start, end, StrikethroughSpan.class, 0, new StrikethroughSpan());
        }
        if (typingStyle.fontSize > 0) {
            setSpan(text, start, end, AbsoluteSizeSpan.class, 0, new AbsoluteSizeSpan(typingStyle.fontSize, true));
        }
        if (typingStyle.color != 0) {
            setSpan(text, start, end, ForegroundColorSpan.class, 0, new ForegroundColorSpan(typingStyle.color));
        }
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
