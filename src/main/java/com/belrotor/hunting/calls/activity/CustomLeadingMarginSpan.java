package com.belrotor.hunting.calls.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first lines of a text by a margin and the rest not at all, so the text flows
 * around an icon that stands beside those first lines.
 */
public class CustomLeadingMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private int lines;
    private int margin;

    public CustomLeadingMarginSpan(int lines, int margin) {
        this.lines = lines;
        this.margin = margin;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // "first" is true for the first getLeadingMarginLineCount() lines of the paragraph.
        return first ? margin : 0;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lines;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
