// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): the text input that
// goes with DTStoreKeyboard, a plain EditText.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DTStoreEditView extends EditText {
    public DTStoreEditView(Context context) {
        super(context);
    }

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
