// Stand-in for lwjfork's CodeEditText (com.lwjfork.code, not served by the registry): a digits-only
// EditText for a verification code of a fixed length, drawn as one box per digit. The length is the
// layout's android:maxLength (6 if none). Every change is reported; once every box is filled,
// onInputCompleted gets the code.
package com.lwjfork.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that caps input at codeLength digits and hides its cursor and background. onDraw
 * draws square outlined boxes centred across the view, sized to fit both width and height, with
 * one digit in each. The box at the current text length is highlighted while the view has focus.
 * After each edit the view redraws, calls onCodeChanged, and calls onInputCompleted once the
 * length reaches codeLength.
 */
public class CodeEditText extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int codeLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangedListener onTextChangedListener;

    public interface OnTextChangedListener {
        void onCodeChanged(CharSequence changeText);

        void onInputCompleted(CharSequence text);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLength = attrs == null ? -1 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
        codeLength = maxLength > 0 ? maxLength : 6;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (onTextChangedListener == null) {
                    return;
                }
                onTextChangedListener.onCodeChanged(s);
                if (s.length() == codeLength) {
                    onTextChangedListener.onInputCompleted(s.toString());
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One box per digit across the width; the box to type into next is highlighted.
        float gap = 8 * getResources().getDisplayMetrics().density;
        float box = Math.min((getWidth() - gap * (codeLength - 1)) / codeLength, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - box * codeLength - gap * (codeLength - 1)) / 2;
        float top = (getHeight() - box) / 2;
        CharSequence text = getText();
        digitPaint.setTextSize(getTextSize());
        digitPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < codeLength; i++) {
            float x = left + i * (box + gap);
            boxPaint.setColor(i == text.length() && isFocused() ? Color.parseColor("#2A64F6") : Color.parseColor("#CCCCCC"));
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + box / 2, top + box / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2, digitPaint);
            }
        }
    }
}
