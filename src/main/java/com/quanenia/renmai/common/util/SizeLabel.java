/*
 * Html.TagHandler that records where a size tag opens in the output. When the tag closes, it spans
 * that stretch of text with a fixed size in dp.
 */
package com.quanenia.renmai.common.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 的 &lt;size&gt; 标签：标签内的文字用给定的字号（dp）。
 */
public class SizeLabel implements Html.TagHandler {

    private final int size;
    /**
     * Offset in the output at which the last opening size tag was seen.
     */
    private int start;

    public SizeLabel(int size) {
        this.size = size;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"size".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else {
            // The true argument makes size a dp value. With size 12, "<size>ab</size>" gets a 12
            // dp span over the two characters.
            output.setSpan(new AbsoluteSizeSpan(size, true), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
