// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): shows a sticker
// message. A store sticker code is drawn as its picture at the sticker size; any other text is shown
// as text, its emoji enlarged by the span size ratio.
package com.dongtu.store.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dongtu.store.DongtuStore;

public class DTStoreMessageView extends TextView {
    private int stickerSize;
    private float unicodeEmojiSpanSizeRatio = 1f;

    public DTStoreMessageView(Context context) {
        this(context, null);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerSize = (int) (120 * getResources().getDisplayMetrics().density);
    }

    /** Width and height (px) a sticker is drawn at. */
    public void setStickerSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    /** Size of emoji relative to the text around them. */
    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        this.unicodeEmojiSpanSizeRatio = ratio;
    }

    public void showSticker(String code) {
        Drawable sticker = code == null ? null : DongtuStore.drawable(code, stickerSize);
        if (sticker != null) {
            setText(null);
            setCompoundDrawables(null, sticker, null, null);
            return;
        }
        setCompoundDrawables(null, null, null, null);
        SpannableString text = new SpannableString(code == null ? "" : code);
        for (int i = 0; i < text.length(); ) {
            int cp = Character.codePointAt(text, i);
            int len = Character.charCount(cp);
            if (len > 1 || Character.getType(cp) == Character.OTHER_SYMBOL) {
                text.setSpan(new RelativeSizeSpan(unicodeEmojiSpanSizeRatio), i, i + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += len;
        }
        setText(text);
    }
}
